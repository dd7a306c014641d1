package com.jaldador;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int AccountButton = 2131361793;
        public static final int AccountImage = 2131361794;
        public static final int Address = 2131361795;
        public static final int Amount = 2131361796;
        public static final int BigImage = 2131361799;
        public static final int CancelFilterButton = 2131361801;
        public static final int Categories = 2131361802;
        public static final int CategorySpinner = 2131361803;
        public static final int ChangeEmailSettingButton = 2131361804;
        public static final int ChangePasswordButton = 2131361805;
        public static final int ChangePasswordContainer = 2131361806;
        public static final int ChangeStripeContainer = 2131361807;
        public static final int CloseButton = 2131361808;
        public static final int ConfirmPassword = 2131361809;
        public static final int CoordinatorLayout = 2131361810;
        public static final int Country = 2131361811;
        public static final int CurrentEntriesTable = 2131361812;
        public static final int CurrentEntriesText = 2131361813;
        public static final int DashboardMenuContainer = 2131361814;
        public static final int DataTable = 2131361815;
        public static final int Date = 2131361816;
        public static final int Description = 2131361817;
        public static final int Discount = 2131361818;
        public static final int DisplayName = 2131361819;
        public static final int DrawImage = 2131361820;
        public static final int DrawName = 2131361821;
        public static final int EditEmail = 2131361822;
        public static final int EditProfileButton = 2131361823;
        public static final int EditProfileContainer = 2131361824;
        public static final int EmailSettingsContainer = 2131361825;
        public static final int EmailSubscribeButton = 2131361826;
        public static final int EmailText = 2131361827;
        public static final int EmailUnsubscribeButton = 2131361828;
        public static final int EntryCardView = 2131361829;
        public static final int EntryImage = 2131361830;
        public static final int EntryNumberLoyalty = 2131361831;
        public static final int EntryNumberOnceOff = 2131361832;
        public static final int EntryType = 2131361833;
        public static final int FacebookButton = 2131361835;
        public static final int FilterButton = 2131361836;
        public static final int FullName = 2131361837;
        public static final int GetEntriesButton = 2131361838;
        public static final int GiveawaysImage = 2131361839;
        public static final int HeaderText = 2131361840;
        public static final int Homepage = 2131361841;
        public static final int InstagramButton = 2131361842;
        public static final int LoaderContainer = 2131361843;
        public static final int LogOutButton = 2131361844;
        public static final int LoginContainer = 2131361845;
        public static final int LoginResultText = 2131361846;
        public static final int LoginTextContainer = 2131361847;
        public static final int MainContainer = 2131361849;
        public static final int MainResultText = 2131361850;
        public static final int ManageLoyaltyMembership = 2131361851;
        public static final int MatesRatesCategories = 2131361852;
        public static final int MatesRatesContact = 2131361853;
        public static final int MatesRatesContactButton = 2131361854;
        public static final int MatesRatesContactContainer = 2131361855;
        public static final int MatesRatesContent = 2131361856;
        public static final int MatesRatesDiscount = 2131361857;
        public static final int MatesRatesEmail = 2131361858;
        public static final int MatesRatesEmailButton = 2131361859;
        public static final int MatesRatesEmailContainer = 2131361860;
        public static final int MatesRatesImage = 2131361861;
        public static final int MatesRatesInfo = 2131361862;
        public static final int MatesRatesLocation = 2131361863;
        public static final int MatesRatesLocationContainer = 2131361864;
        public static final int MatesRatesOnlineShop = 2131361865;
        public static final int MatesRatesOnlineShopContainer = 2131361866;
        public static final int MatesRatesState = 2131361867;
        public static final int MatesRatesTable = 2131361868;
        public static final int MatesRatesTable111 = 2131361869;
        public static final int MatesRatesTags = 2131361870;
        public static final int MatesRatesText = 2131361871;
        public static final int MatesRatesText1 = 2131361872;
        public static final int MatesRatesTitle = 2131361873;
        public static final int MatesRatesWebsite = 2131361874;
        public static final int MatesRatesWebsiteButton = 2131361875;
        public static final int MatesRatesWebsiteContainer = 2131361876;
        public static final int MenuButton = 2131361877;
        public static final int MenuContainer = 2131361878;
        public static final int Name = 2131361880;
        public static final int NewPassword = 2131361881;
        public static final int NextButton = 2131361882;
        public static final int NothingFound = 2131361883;
        public static final int OnceOfDays = 2131361884;
        public static final int PackageName = 2131361885;
        public static final int PasswordText = 2131361886;
        public static final int PayNowButton = 2131361887;
        public static final int PayNowText = 2131361888;
        public static final int PhoneNumber = 2131361889;
        public static final int Postcode = 2131361890;
        public static final int PreviousWinnersContent = 2131361891;
        public static final int PreviousWinnersImage = 2131361892;
        public static final int PreviousWinnersInfo = 2131361893;
        public static final int PreviousWinnersTable = 2131361894;
        public static final int PreviousWinnersText = 2131361895;
        public static final int PreviousWinnersTitle = 2131361896;
        public static final int Price = 2131361897;
        public static final int PurchaseHistoryButton = 2131361898;
        public static final int PurchaseHistoryContainer = 2131361899;
        public static final int PurchaseHistoryTable = 2131361900;
        public static final int SearchButton = 2131361906;
        public static final int SearchTable = 2131361907;
        public static final int SearchText = 2131361908;
        public static final int SearchText1 = 2131361909;
        public static final int ShowDiscountsButton = 2131361910;
        public static final int ShowHidePasswordButton = 2131361911;
        public static final int SignInButton = 2131361912;
        public static final int SpinnerContainer = 2131361913;
        public static final int State = 2131361914;
        public static final int StateSpinner = 2131361915;
        public static final int Status = 2131361916;
        public static final int StatusLabel = 2131361917;
        public static final int TagSpinner = 2131361920;
        public static final int TagTable = 2131361921;
        public static final int Tags = 2131361922;
        public static final int Title = 2131361923;
        public static final int UpcomingGiveawaysTable = 2131361924;
        public static final int UpcomingGiveawaysText = 2131361925;
        public static final int UpcomingGiveawaysText1 = 2131361926;
        public static final int UpdateAccountButton = 2131361927;
        public static final int UpdateAccountText = 2131361928;
        public static final int UpdatePasswordButton = 2131361929;
        public static final int UpdatePasswordText = 2131361930;
        public static final int UpdateStripeButton = 2131361931;
        public static final int UpdateStripeText = 2131361932;
        public static final int WinnersImage = 2131361933;
        public static final int YoutubeButton = 2131361934;
        public static final int action_faq = 2131361983;
        public static final int action_settings = 2131361990;
        public static final int amountTextView = 2131362002;
        public static final int animation_view = 2131362006;
        public static final int app_bar_navigation = 2131362009;
        public static final int backgroundImageView = 2131362018;
        public static final int button = 2131362030;
        public static final int button2 = 2131362031;
        public static final int button3 = 2131362032;
        public static final int cancelButton = 2131362036;
        public static final int cardView = 2131362039;
        public static final int cardView2 = 2131362040;
        public static final int cardView3 = 2131362041;
        public static final int cardView4 = 2131362042;
        public static final int checkinButton = 2131362054;
        public static final int clearCategory = 2131362057;
        public static final int clearSearch = 2131362058;
        public static final int clearSearch1 = 2131362059;
        public static final int clearState = 2131362060;
        public static final int clearTags = 2131362061;
        public static final int closeButton = 2131362066;
        public static final int coordinatorLayout = 2131362078;
        public static final int countdownView = 2131362080;
        public static final int dateTextView = 2131362088;
        public static final int day1ImageView = 2131362090;
        public static final int day1TextView = 2131362091;
        public static final int day2ImageView = 2131362092;
        public static final int day2TextView = 2131362093;
        public static final int day3ImageView = 2131362094;
        public static final int day3TextView = 2131362095;
        public static final int day4ImageView = 2131362096;
        public static final int day4TextView = 2131362097;
        public static final int day5ImageView = 2131362098;
        public static final int day5TextView = 2131362099;
        public static final int day6ImageView = 2131362100;
        public static final int day6TextView = 2131362101;
        public static final int day7ImageView = 2131362102;
        public static final int day7TextView = 2131362103;
        public static final int descriptionTextView = 2131362110;
        public static final int drawImageView = 2131362132;
        public static final int drawTypeRadioGroup = 2131362133;
        public static final int drawer = 2131362134;
        public static final int drawer_layout = 2131362135;
        public static final int emailTextView = 2131362143;
        public static final int eventTextView = 2131362150;
        public static final int expandButton = 2131362152;
        public static final int exploreButton = 2131362155;
        public static final int explorePopup = 2131362156;
        public static final int faqRecyclerView = 2131362158;
        public static final int featuredMatesRatesDiscount = 2131362159;
        public static final int featuredMatesRatesState = 2131362160;
        public static final int featuredMatesRatesTitle = 2131362161;
        public static final int filterCardView = 2131362166;
        public static final int forTodayTextView = 2131362175;
        public static final int getEntriesButton = 2131362180;
        public static final int getEntriesPopupButton = 2131362181;
        public static final int historyRecyclerView = 2131362199;
        public static final int hrsLeftTextView = 2131362204;
        public static final int imageCardView = 2131362212;
        public static final int imageView = 2131362213;
        public static final int imageView10 = 2131362214;
        public static final int imageView11 = 2131362215;
        public static final int imageView2 = 2131362216;
        public static final int imageView3 = 2131362217;
        public static final int imageView4 = 2131362218;
        public static final int imageView5 = 2131362219;
        public static final int imageView6 = 2131362220;
        public static final int imageView7 = 2131362221;
        public static final int imageView8 = 2131362222;
        public static final int imageView9 = 2131362223;
        public static final int image_view = 2131362224;
        public static final int inactiveDisclaimer = 2131362226;
        public static final int itemCardView = 2131362233;
        public static final int itemDateTextView = 2131362234;
        public static final int itemDescriptionTextView = 2131362235;
        public static final int itemImageView = 2131362236;
        public static final int itemStatusTextView = 2131362237;
        public static final int itemTitleTextView = 2131362238;
        public static final int joinButtonBottom = 2131362240;
        public static final int joinButtonTop = 2131362241;
        public static final int joinTextBottom = 2131362242;
        public static final int joinTextTop = 2131362243;
        public static final int lessButton = 2131362251;
        public static final int levelProgressTextView = 2131362252;
        public static final int levelTextView = 2131362253;
        public static final int levelUpProgressBar = 2131362254;
        public static final int levelUpShieldImageView = 2131362255;
        public static final int levelUpTextView = 2131362256;
        public static final int linearLayout = 2131362261;
        public static final int lmctButton = 2131362264;
        public static final int lmctDescription = 2131362265;
        public static final int lmctImageView = 2131362266;
        public static final int luxeButton = 2131362270;
        public static final int luxeDescription = 2131362271;
        public static final int luxeImageView = 2131362272;
        public static final int majorOption = 2131362273;
        public static final int memberDrawsDescription = 2131362298;
        public static final int memberDrawsRecyclerView = 2131362299;
        public static final int memberOption = 2131362300;
        public static final int mobile_navigation = 2131362304;
        public static final int moreButton = 2131362311;
        public static final int nameTextView = 2131362337;
        public static final int nav_back = 2131362338;
        public static final int nav_current_entries = 2131362340;
        public static final int nav_dashboard = 2131362341;
        public static final int nav_faq = 2131362342;
        public static final int nav_home = 2131362343;
        public static final int nav_home1 = 2131362344;
        public static final int nav_host_fragment_content_navigation = 2131362346;
        public static final int nav_logout = 2131362347;
        public static final int nav_mates_rates = 2131362348;
        public static final int nav_mates_rates_discounts = 2131362349;
        public static final int nav_member_draws = 2131362350;
        public static final int nav_membership = 2131362351;
        public static final int nav_placeholder = 2131362352;
        public static final int nav_previous_winners = 2131362353;
        public static final int nav_promotions = 2131362354;
        public static final int nav_special_offers = 2131362355;
        public static final int nav_support = 2131362356;
        public static final int nav_tokens = 2131362357;
        public static final int nav_upcoming_giveaways = 2131362358;
        public static final int nav_view = 2131362359;
        public static final int navigation_view = 2131362367;
        public static final int nestedScrollView = 2131362368;
        public static final int nextPageButton = 2131362372;
        public static final int noDrawsTextView = 2131362373;
        public static final int notification_email_textview = 2131362380;
        public static final int pageTextView = 2131362390;
        public static final int perEntryTextView = 2131362400;
        public static final int planTextView = 2131362403;
        public static final int plansRecyclerView = 2131362404;
        public static final int prevPageButton = 2131362408;
        public static final int redeemButton = 2131362414;
        public static final int redeemCardView = 2131362415;
        public static final int redeemPopup = 2131362416;
        public static final int redeemTokensButton = 2131362417;
        public static final int selectPlanButton = 2131362448;
        public static final int settings_button = 2131362452;
        public static final int settings_frame = 2131362453;
        public static final int shieldImageView = 2131362456;
        public static final int signUpButton = 2131362461;
        public static final int skipButton = 2131362463;
        public static final int statusCardView = 2131362493;
        public static final int statusTextView = 2131362494;
        public static final int stripeStatus = 2131362498;
        public static final int subscriptionRecyclerView = 2131362501;
        public static final int switch_email_notifications = 2131362503;
        public static final int switch_on_device_notifications = 2131362504;
        public static final int textView = 2131362526;
        public static final int textView17 = 2131362527;
        public static final int textView18 = 2131362528;
        public static final int textView19 = 2131362529;
        public static final int textView2 = 2131362530;
        public static final int textView20 = 2131362531;
        public static final int textView3 = 2131362532;
        public static final int textView4 = 2131362533;
        public static final int textView5 = 2131362534;
        public static final int textView6 = 2131362535;
        public static final int textView7 = 2131362536;
        public static final int textView8 = 2131362537;
        public static final int text_gallery = 2131362538;
        public static final int text_slideshow = 2131362542;
        public static final int text_view = 2131362543;
        public static final int titleImageView = 2131362553;
        public static final int titleTextView = 2131362554;
        public static final int tokensCardView = 2131362557;
        public static final int tokensTextView = 2131362558;
        public static final int toolbar = 2131362559;
        public static final int totalTextView = 2131362562;
        public static final int totalWeeksTextView = 2131362563;
        public static final int updateStripeButton = 2131362577;
        public static final int upgradePlanButton = 2131362578;
        public static final int view = 2131362581;
        public static final int watchNowButton = 2131362590;

        private id() {
        }
    }

    public static final class drawable {
        public static final int accept = 2131230834;
        public static final int arrow_sort = 2131230835;
        public static final int backgroundlv1 = 2131230838;
        public static final int backgroundlv2 = 2131230839;
        public static final int backgroundlv3 = 2131230840;
        public static final int backgroundlv4 = 2131230841;
        public static final int backgroundlv5 = 2131230842;
        public static final int baseline_add_circle_outline_24 = 2131230843;
        public static final int baseline_arrow_back_24 = 2131230844;
        public static final int baseline_arrow_forward_24 = 2131230845;
        public static final int baseline_check_circle_outline_24 = 2131230846;
        public static final int baseline_circle_24 = 2131230847;
        public static final int baseline_info_24 = 2131230848;
        public static final int baseline_keyboard_arrow_down_24 = 2131230849;
        public static final int baseline_keyboard_arrow_up_24 = 2131230850;
        public static final int baseline_question_mark_24 = 2131230851;
        public static final int baseline_radio_button_checked_24 = 2131230852;
        public static final int baseline_remove_circle_outline_24 = 2131230853;
        public static final int bg_change_password = 2131230854;
        public static final int bg_current_entries = 2131230855;
        public static final int bg_dashboard = 2131230856;
        public static final int bg_mates_rates_discount = 2131230857;
        public static final int bg_menu = 2131230858;
        public static final int bg_onboarding_1_login = 2131230859;
        public static final int bg_onboarding_2 = 2131230860;
        public static final int bg_onboarding_3_mates_discount_2 = 2131230861;
        public static final int bg_personal_info_manage_loyalty = 2131230862;
        public static final int bg_previous_winners = 2131230863;
        public static final int bg_upcoming_giveaways = 2131230864;
        public static final int broom_icon = 2131230865;
        public static final int checkin = 2131230874;
        public static final int checkininactive = 2131230875;
        public static final int envelope_fill = 2131230900;
        public static final int fire = 2131230901;
        public static final int ic_address = 2131230904;
        public static final int ic_angle_left = 2131230905;
        public static final int ic_arrow_left = 2131230906;
        public static final int ic_arrow_right_blue = 2131230907;
        public static final int ic_arrow_up_right_from_square = 2131230908;
        public static final int ic_badge_percent = 2131230909;
        public static final int ic_badge_winner = 2131230910;
        public static final int ic_baseline_arrow_back_24 = 2131230911;
        public static final int ic_calendar = 2131230912;
        public static final int ic_calendar_days = 2131230913;
        public static final int ic_cart_plus = 2131230914;
        public static final int ic_chevron_right = 2131230915;
        public static final int ic_circle_info = 2131230916;
        public static final int ic_circle_user_solid = 2131230917;
        public static final int ic_dashboard = 2131230919;
        public static final int ic_diamond = 2131230920;
        public static final int ic_dollar_circle = 2131230921;
        public static final int ic_dollar_sign = 2131230922;
        public static final int ic_envelope = 2131230923;
        public static final int ic_eye = 2131230924;
        public static final int ic_eye_slash = 2131230925;
        public static final int ic_facebook_f = 2131230926;
        public static final int ic_gearshape_fill = 2131230927;
        public static final int ic_gift_solid = 2131230928;
        public static final int ic_globe = 2131230929;
        public static final int ic_home_new = 2131230930;
        public static final int ic_house = 2131230931;
        public static final int ic_instagram = 2131230932;
        public static final int ic_items = 2131230933;
        public static final int ic_launcher_background = 2131230935;
        public static final int ic_launcher_foreground = 2131230936;
        public static final int ic_list = 2131230937;
        public static final int ic_list_alt = 2131230938;
        public static final int ic_list_big = 2131230939;
        public static final int ic_location = 2131230940;
        public static final int ic_location_dot = 2131230941;
        public static final int ic_lock = 2131230942;
        public static final int ic_magnifying_glass = 2131230946;
        public static final int ic_magnifying_glass1 = 2131230947;
        public static final int ic_map = 2131230948;
        public static final int ic_medal_solid = 2131230949;
        public static final int ic_menu_camera = 2131230950;
        public static final int ic_menu_gallery = 2131230951;
        public static final int ic_menu_slideshow = 2131230952;
        public static final int ic_message_solid = 2131230953;
        public static final int ic_money_bill_1_wave_solid = 2131230954;
        public static final int ic_money_check_dollar = 2131230955;
        public static final int ic_pencil = 2131230960;
        public static final int ic_person = 2131230961;
        public static final int ic_phone = 2131230962;
        public static final int ic_right_from_bracket = 2131230963;
        public static final int ic_tag = 2131230964;
        public static final int ic_tag_black = 2131230965;
        public static final int ic_ticket_solid = 2131230966;
        public static final int ic_ticket_win = 2131230967;
        public static final int ic_title_marker = 2131230968;
        public static final int ic_tokens = 2131230969;
        public static final int ic_trophy = 2131230970;
        public static final int ic_user = 2131230971;
        public static final int ic_user_new = 2131230972;
        public static final int ic_user_small = 2131230973;
        public static final int ic_xmark = 2131230974;
        public static final int ic_youtube = 2131230975;
        public static final int icon_notification = 2131230976;
        public static final int loader_gradient = 2131230977;
        public static final int logo = 2131230978;
        public static final int menu_navigation_selector = 2131230997;
        public static final int outline_circle_24 = 2131231048;
        public static final int rounded = 2131231049;
        public static final int rounded_borders_gray_blue = 2131231050;
        public static final int rounded_borders_white_blue = 2131231051;
        public static final int rounded_borders_white_gray = 2131231052;
        public static final int rounded_corners_dark_black_10 = 2131231053;
        public static final int rounded_corners_dark_black_20 = 2131231054;
        public static final int rounded_corners_dark_blue_10 = 2131231055;
        public static final int rounded_corners_dark_blue_15 = 2131231056;
        public static final int rounded_corners_dark_blue_20 = 2131231057;
        public static final int rounded_corners_dark_green_20 = 2131231058;
        public static final int rounded_corners_dark_red_10 = 2131231059;
        public static final int rounded_corners_light_black_10 = 2131231060;
        public static final int rounded_corners_light_black_15 = 2131231061;
        public static final int rounded_corners_light_blue_15 = 2131231062;
        public static final int rounded_corners_light_gray_10 = 2131231063;
        public static final int rounded_corners_light_green_15 = 2131231064;
        public static final int rounded_corners_light_orange_15 = 2131231065;
        public static final int rounded_corners_light_red_15 = 2131231066;
        public static final int rounded_corners_white_20 = 2131231067;
        public static final int separator = 2131231068;
        public static final int separator1 = 2131231069;
        public static final int shadow = 2131231070;
        public static final int shield1 = 2131231071;
        public static final int shield2 = 2131231072;
        public static final int shield3 = 2131231073;
        public static final int shield4 = 2131231074;
        public static final int shield5 = 2131231075;
        public static final int side_nav_bar = 2131231076;
        public static final int specialoffers = 2131231077;

        private drawable() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int blue_gradient = 2131099682;
        public static final int colorBackground = 2131099695;
        public static final int dark_black = 2131099707;
        public static final int dark_blue = 2131099708;
        public static final int dark_gray = 2131099709;
        public static final int dark_green = 2131099710;
        public static final int dark_orange = 2131099711;
        public static final int dark_red = 2131099712;
        public static final int dim = 2131099751;
        public static final int drawer_item_color = 2131099756;
        public static final int light_black = 2131099763;
        public static final int light_black_07 = 2131099764;
        public static final int light_blue = 2131099765;
        public static final int light_gray = 2131099766;
        public static final int light_green = 2131099767;
        public static final int light_orange = 2131099768;
        public static final int light_red = 2131099769;
        public static final int line_color = 2131099770;
        public static final int purple_200 = 2131100268;
        public static final int purple_500 = 2131100269;
        public static final int purple_700 = 2131100270;
        public static final int teal_200 = 2131100283;
        public static final int teal_700 = 2131100284;
        public static final int white = 2131100287;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165925;
        public static final int activity_vertical_margin = 2131165926;
        public static final int big_title_size = 2131165928;
        public static final int body_size = 2131165929;
        public static final int fab_margin = 2131165992;
        public static final int header_size = 2131165996;
        public static final int nav_header_height = 2131166446;
        public static final int nav_header_vertical_spacing = 2131166447;
        public static final int small_size = 2131166464;
        public static final int title_size = 2131166469;

        private dimen() {
        }
    }

    public static final class font {
        public static final int montserrat_alternates = 2131296256;
        public static final int roboto = 2131296257;
        public static final int sf_pro = 2131296258;

        private font() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131820544;

        private navigation() {
        }
    }

    public static final class layout {
        public static final int activity_current_entries = 2131558428;
        public static final int activity_dashboard = 2131558429;
        public static final int activity_draw = 2131558430;
        public static final int activity_filter = 2131558431;
        public static final int activity_gamification_faq = 2131558432;
        public static final int activity_main = 2131558433;
        public static final int activity_mates_discounts = 2131558434;
        public static final int activity_mates_discounts_details = 2131558435;
        public static final int activity_member_draws = 2131558436;
        public static final int activity_menu = 2131558437;
        public static final int activity_navigation = 2131558438;
        public static final int activity_onboard = 2131558439;
        public static final int activity_overdue_invoices = 2131558440;
        public static final int activity_previous_winner = 2131558441;
        public static final int activity_previous_winner_details = 2131558442;
        public static final int activity_special_offers = 2131558443;
        public static final int activity_upcoming_giveaways = 2131558444;
        public static final int activity_upcoming_giveaways_details = 2131558445;
        public static final int app_bar_navigation = 2131558446;
        public static final int big_image_dialog = 2131558447;
        public static final int content_navigation = 2131558448;
        public static final int current_entry_item = 2131558449;
        public static final int current_entry_item_narrow = 2131558450;
        public static final int fragment_current_entries = 2131558468;
        public static final int fragment_gallery = 2131558469;
        public static final int fragment_gamification = 2131558470;
        public static final int fragment_home = 2131558471;
        public static final int fragment_mates_rates = 2131558472;
        public static final int fragment_member_draws = 2131558473;
        public static final int fragment_membership = 2131558474;
        public static final int fragment_placeholder = 2131558475;
        public static final int fragment_previous_winners = 2131558476;
        public static final int fragment_slideshow = 2131558477;
        public static final int fragment_special_offers = 2131558478;
        public static final int fragment_upcoming_giveaways = 2131558479;
        public static final int giveaways_item = 2131558480;
        public static final int giveaways_item_narrow = 2131558481;
        public static final int mates_rates_item = 2131558500;
        public static final int mates_rates_item_narrow = 2131558501;
        public static final int member_draw_item = 2131558502;
        public static final int nav_filter = 2131558533;
        public static final int nav_header = 2131558534;
        public static final int nav_header_navigation = 2131558535;
        public static final int password_updated_alert = 2131558551;
        public static final int plan_item = 2131558552;
        public static final int previous_winner_item = 2131558553;
        public static final int previous_winner_item_narrow = 2131558554;
        public static final int profile_updated_alert = 2131558555;
        public static final int purchase_history_item = 2131558556;
        public static final int search_item = 2131558558;
        public static final int subscription_item = 2131558562;
        public static final int tokens_faq_item = 2131558564;
        public static final int tokens_history_item = 2131558565;

        private layout() {
        }
    }

    public static final class menu {
        public static final int activity_main_drawer = 2131689472;
        public static final int menu_mates_rates = 2131689473;
        public static final int menu_navigation = 2131689474;
        public static final int menu_navigation_profile = 2131689475;
        public static final int menu_tokens = 2131689476;
        public static final int navigation = 2131689477;

        private menu() {
        }
    }

    public static final class raw {
        public static final int smoking_wheel = 2131951617;
        public static final int smoking_wheel1 = 2131951618;
        public static final int smoking_wheel_backup = 2131951619;

        private raw() {
        }
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static final int preloaded_fonts = 2130903043;

        private array() {
        }
    }

    public static final class string {
        public static final int a_text = 2132017152;
        public static final int action_settings = 2132017180;
        public static final int address = 2132017181;
        public static final int all_categories = 2132017182;
        public static final int all_states = 2132017183;
        public static final int all_tags = 2132017184;
        public static final int all_text = 2132017185;
        public static final int amount = 2132017186;
        public static final int app_name = 2132017188;
        public static final int cancel = 2132017196;
        public static final int categories_with_colon = 2132017197;
        public static final int change_password_edit_text = 2132017198;
        public static final int change_password_text = 2132017199;
        public static final int change_stripe_button_text = 2132017200;
        public static final int change_stripe_edit_text = 2132017201;
        public static final int change_stripe_text = 2132017202;
        public static final int city = 2132017206;
        public static final int confirm = 2132017226;
        public static final int contact_with_colon = 2132017227;
        public static final int country = 2132017228;
        public static final int created = 2132017229;
        public static final int current_entries_content_text = 2132017230;
        public static final int current_entries_text = 2132017231;
        public static final int dashboard_content_text = 2132017232;
        public static final int dashboard_menu_text = 2132017233;
        public static final int dashboard_text = 2132017234;
        public static final int date = 2132017235;
        public static final int day1 = 2132017236;
        public static final int day2 = 2132017237;
        public static final int day3 = 2132017238;
        public static final int day4 = 2132017239;
        public static final int day5 = 2132017240;
        public static final int day6 = 2132017241;
        public static final int day7 = 2132017242;
        public static final int days = 2132017243;
        public static final int default_notification_channel_id = 2132017244;
        public static final int default_web_client_id = 2132017245;
        public static final int display_name = 2132017246;
        public static final int dont_have_account_text = 2132017247;
        public static final int draw_name = 2132017248;
        public static final int drawn_date = 2132017249;
        public static final int email = 2132017250;
        public static final int email_description = 2132017251;
        public static final int email_text = 2132017252;
        public static final int empty_email = 2132017253;
        public static final int empty_password = 2132017254;
        public static final int empty_text = 2132017255;
        public static final int enter_confirm_password_text = 2132017256;
        public static final int enter_email_text = 2132017257;
        public static final int enter_new_password_text = 2132017258;
        public static final int enter_password_text = 2132017259;
        public static final int entry_number_loyalty = 2132017260;
        public static final int entry_number_once_off = 2132017261;
        public static final int entry_type = 2132017262;
        public static final int event = 2132017265;
        public static final int explore = 2132017266;
        public static final int explore_text = 2132017267;
        public static final int facebook = 2132017271;
        public static final int faq = 2132017272;
        public static final int faq_content_text = 2132017273;
        public static final int faq_text = 2132017274;
        public static final int featured_text = 2132017276;
        public static final int filter = 2132017277;
        public static final int for_today_checkin = 2132017278;
        public static final int forgot_password_text = 2132017279;
        public static final int full_name = 2132017280;
        public static final int gcm_defaultSenderId = 2132017281;
        public static final int get_entries_text = 2132017282;
        public static final int get_started = 2132017283;
        public static final int giveaway_text = 2132017284;
        public static final int google_api_key = 2132017285;
        public static final int google_app_id = 2132017286;
        public static final int google_crash_reporting_api_key = 2132017287;
        public static final int google_storage_bucket = 2132017288;
        public static final int grab_package_text = 2132017289;
        public static final int home_text = 2132017291;
        public static final int hours = 2132017292;
        public static final int hrs_left = 2132017293;
        public static final int image = 2132017295;
        public static final int in_text = 2132017296;
        public static final int inactive_membership_disclaimer = 2132017297;
        public static final int incorrect_login = 2132017298;
        public static final int instagram = 2132017299;
        public static final int introducing_tokens = 2132017300;
        public static final int introducing_tokens_description = 2132017301;
        public static final int join_now = 2132017303;
        public static final int level = 2132017304;
        public static final int location_with_colon = 2132017305;
        public static final int log_in_to_get_started = 2132017306;
        public static final int log_out_text = 2132017307;
        public static final int log_text = 2132017308;
        public static final int luxeplus = 2132017309;
        public static final int luxeplus_sign_up = 2132017310;
        public static final int major_draws = 2132017322;
        public static final int major_draws_description = 2132017323;
        public static final int mates_rates_content_text = 2132017344;
        public static final int mates_rates_discounts_text = 2132017345;
        public static final int mates_rates_filter_text = 2132017346;
        public static final int maxLevelAchieved = 2132017347;
        public static final int member_draws = 2132017348;
        public static final int member_draws_description = 2132017349;
        public static final int member_draws_text = 2132017350;
        public static final int member_giveaways = 2132017351;
        public static final int menu = 2132017352;
        public static final int menu_back = 2132017353;
        public static final int menu_gallery = 2132017354;
        public static final int menu_home = 2132017355;
        public static final int menu_slideshow = 2132017356;
        public static final int min_length_password_text = 2132017357;
        public static final int minutes = 2132017358;
        public static final int mismatch_password_text = 2132017359;
        public static final int nav_header_desc = 2132017418;
        public static final int nav_header_subtitle = 2132017419;
        public static final int nav_header_title = 2132017420;
        public static final int navigation_drawer_close = 2132017421;
        public static final int navigation_drawer_open = 2132017422;
        public static final int next_level = 2132017423;
        public static final int next_text = 2132017424;
        public static final int noDraws = 2132017425;
        public static final int no_active_subscription = 2132017426;
        public static final int nothing_found_text = 2132017427;
        public static final int offerLmctButton = 2132017428;
        public static final int offerLmctDescription = 2132017429;
        public static final int offerLuxeButton = 2132017430;
        public static final int offerLuxeDescription = 2132017431;
        public static final int onboard_1_content = 2132017432;
        public static final int onboard_1_title = 2132017433;
        public static final int onboard_2_content = 2132017434;
        public static final int onboard_2_title = 2132017435;
        public static final int onboard_3_content = 2132017436;
        public static final int onboard_3_title = 2132017437;
        public static final int once_off_days = 2132017438;
        public static final int once_off_days_splitted = 2132017439;
        public static final int online_shop_with_colon = 2132017440;
        public static final int or_text = 2132017441;
        public static final int overdue_subscription = 2132017442;
        public static final int package_name = 2132017443;
        public static final int page = 2132017444;
        public static final int password_text = 2132017445;
        public static final int pending_payment = 2132017451;
        public static final int personal_information_edit_text = 2132017452;
        public static final int personal_information_text = 2132017453;
        public static final int phone = 2132017454;
        public static final int please_wait = 2132017455;
        public static final int please_wait_account_info = 2132017456;
        public static final int postcode = 2132017457;
        public static final int previous_winners_content_text = 2132017458;
        public static final int previous_winners_text = 2132017459;
        public static final int profile_text = 2132017460;
        public static final int project_id = 2132017461;
        public static final int promotions_arrow_text = 2132017462;
        public static final int promotions_text = 2132017463;
        public static final int purchase_history_text = 2132017464;
        public static final int redeemDescription = 2132017465;
        public static final int redeem_tokens = 2132017466;
        public static final int search = 2132017467;
        public static final int search_by_category = 2132017468;
        public static final int search_by_state = 2132017469;
        public static final int search_by_tag = 2132017470;
        public static final int search_hint = 2132017471;
        public static final int seconds = 2132017473;
        public static final int sign_in_text = 2132017474;
        public static final int sign_in_to_continue_text = 2132017475;
        public static final int sign_up_text = 2132017476;
        public static final int skip = 2132017477;
        public static final int something_went_wrong = 2132017478;
        public static final int special_offers_text = 2132017479;
        public static final int state = 2132017480;
        public static final int state_with_colon = 2132017481;
        public static final int status = 2132017482;
        public static final int subscribe = 2132017484;
        public static final int success_text = 2132017485;
        public static final int tags_hint = 2132017486;
        public static final int tags_with_colon = 2132017487;
        public static final int title_activity_navigation = 2132017488;
        public static final int tokens = 2132017489;
        public static final int tokens_faq_description = 2132017490;
        public static final int tokens_history = 2132017491;
        public static final int tokens_per_entry = 2132017492;
        public static final int tokens_received_redeemed = 2132017493;
        public static final int total = 2132017494;
        public static final int unsubscribe = 2132017495;
        public static final int upcoming_giveaways_content_text = 2132017496;
        public static final int upcoming_giveaways_text = 2132017497;
        public static final int update_please_wait = 2132017498;
        public static final int update_text = 2132017499;
        public static final int user_not_active = 2132017500;
        public static final int valued_at = 2132017501;
        public static final int watch_now = 2132017502;
        public static final int website = 2132017503;
        public static final int weekly_streak = 2132017504;
        public static final int welcome_text = 2132017505;
        public static final int winner = 2132017506;
        public static final int yearly_discount_text = 2132017507;
        public static final int youtube = 2132017508;

        private string() {
        }
    }

    public static final class style {
        public static final int MenuMultilineItem = 2132082980;
        public static final int MySpinnerBackgroundTheme = 2132082981;
        public static final int Theme_Jaldador = 2132083208;
        public static final int Theme_Jaldador_ActionBarStyle = 2132083210;
        public static final int Theme_Jaldador_ActionBarStyle_Button = 2132083211;
        public static final int Theme_Jaldador_ActionBar_TitleTextStyle = 2132083209;
        public static final int Theme_Jaldador_AppBarOverlay = 2132083212;
        public static final int Theme_Jaldador_NoActionBar = 2132083213;
        public static final int Theme_Jaldador_PopupOverlay = 2132083214;
        public static final int switch_theme = 2132083753;

        private style() {
        }
    }
}
