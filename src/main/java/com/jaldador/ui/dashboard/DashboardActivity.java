/*
 * Runs the member account screen: it fills the profile fields and the navigation drawer header
 * from values cached in the "myPrefs" preferences. It then starts background threads that post
 * credential JSON built by OkHttpClass to server endpoints for access status, purchase history,
 * payment session, email preference and membership plans. Each thread hands its raw reply back
 * through runOnUiThread to a process or result method, which parses it, updates views and in some
 * cases writes values back to the preferences. Menu icons route through DashboardMenuButtonClick,
 * which shows one content panel at a time and keeps the remembered tab in lastButtonId for the
 * settings bottom sheet. The user_login and user_password fields authenticate every request and
 * are replaced after a successful account or password update, so later requests use the new
 * values.
 */
package com.jaldador.ui.dashboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.jaldador.R;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.model.Plan;
import com.jaldador.model.PurchaseHistory;
import com.jaldador.ui.MainActivity;
import com.jaldador.ui.current_entries.CurrentEntriesActivity;
import com.jaldador.ui.mates_discounts.MatesDiscountsActivity;
import com.jaldador.ui.member_draws.MemberDrawsActivity;
import com.jaldador.ui.menu.MenuActivity;
import com.jaldador.ui.previous_winners.PreviousWinnersActivity;
import com.jaldador.ui.specialoffers.SpecialOffersActivity;
import com.jaldador.ui.upcoming_giveaways.UpcomingGiveawaysActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import jp.wasabeef.blurry.Blurry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View references are found once in onCreate and changed only on the UI thread, while every
 * network call runs on a plain thread that posts its view work back with runOnUiThread.
 */
public class DashboardActivity extends AppCompatActivity {

    private CoordinatorLayout CoordinatorLayout;
    private ConstraintLayout Homepage;
    /**
     * These panels are toggled together by DashboardMenuButtonClick, which leaves at most one tab
     * panel visible, plus LoaderContainer alongside the history panel while history is still
     * loading.
     */
    private LinearLayout LoaderContainer;
    private ScrollView EditProfileContainer;
    private LinearLayout ChangePasswordContainer;
    private LinearLayout PurchaseHistoryContainer;
    private LinearLayout ChangeStripeContainer;
    private LinearLayout EmailSettingsContainer;
    /**
     * Tab icons; the selected one is tinted dark_blue and the rest dark_gray, together with the
     * settings button.
     */
    private ImageButton EditProfileButton;
    private ImageButton ChangePasswordButton;
    private ImageButton ChangeEmailSettingButton;
    private ImageButton ManageLoyaltyMembership;
    private ImageButton PurchaseHistoryButton;
    private Button UpdateAccountButton;
    private Button UpdatePasswordButton;
    private Button UpdateStripeButton;

    private TextView stripeStatus;
    private Button PayNowButton;
    private ImageButton settingsButton;
    private Button EmailSubscribeButton;
    private Button EmailUnsubscribeButton;

    private TextView UpdateAccountText;
    private TextView UpdatePasswordText;
    private TextView UpdateStripeText;
    private TextView OnceOfDays;
    private TextView PayNowText;
    private TextView HeaderText;
    private TextView notificationEmailText;

    private Button AccountButton;
    private ImageView AccountImage;
    private TextView FullName;
    private EditText DisplayName;
    private EditText EditEmail;
    private EditText PhoneNumber;
    private EditText Address;
    private EditText Postcode;
    private EditText Country;
    private EditText NewPassword;

    /**
     * Opened with MODE_PRIVATE in onCreate and reopened in onResume; it caches credentials,
     * profile fields, the access status texts and the Base64 profile picture.
     */
    private SharedPreferences sPref;

    /**
     * Read from the preferences but not shown in any field here, so account updates send them back
     * exactly as loaded.
     */
    String user_city;
    String user_state;

    /**
     * Credentials posted with every request; they are empty strings when nothing is cached.
     */
    private String user_login = "";
    private String user_password = "";
    /**
     * Starts from the cached value and is replaced by the first customer key of the purchase
     * history reply; PayNowButtonClick refuses to start a session while it is empty.
     */
    private String customer_id = "";

    /**
     * Written by the session thread in onCreate, once per array item, so the last item's url is
     * the one kept; UpdateStripeButtonClick opens it.
     */
    private String stripeURL = "";

    /**
     * Set once a history reply has been parsed, so the loader is not shown again on the history
     * tab even when the list came back empty.
     */
    private Boolean history_loaded = false;

    private BottomSheetBehavior<View> settingsViewBehavior;
    private FrameLayout settingFrame;

    /**
     * Filled by processPurchaseHistoryResult and handed to PurchaseHistoryAdapter; items are only
     * ever appended to it.
     */
    private final ArrayList<PurchaseHistory> purchaseHistories = new ArrayList<>();

    RecyclerView plansRecyclerView;

    /**
     * Shared by reference with PlanAdapter, so getPlans, getCurrentPlan and selectPlan change it
     * in place and then notify the adapter instead of creating a new one.
     */
    ArrayList<Plan> plans = new ArrayList<>();
    /**
     * Taken from the first item of the membership reply; empty until then, and sent with every
     * plan change.
     */
    String subscription_id = "";
    /**
     * Id of the last tab chosen other than the settings button. It is 0 until a tab is picked, and
     * 0 matches no view, so replaying it hides every panel and grays every icon.
     */
    private int lastButtonId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // findViewById returns null for an id missing from activity_dashboard, so each id here
        // must exist in that layout before the fields are used.
        this.CoordinatorLayout = findViewById(R.id.CoordinatorLayout);
        this.Homepage = findViewById(R.id.Homepage);
        this.LoaderContainer = findViewById(R.id.LoaderContainer);
        this.EditProfileContainer = findViewById(R.id.EditProfileContainer);
        this.ChangePasswordContainer = findViewById(R.id.ChangePasswordContainer);
        this.PurchaseHistoryContainer = findViewById(R.id.PurchaseHistoryContainer);
        this.ChangeStripeContainer = findViewById(R.id.ChangeStripeContainer);
        this.EmailSettingsContainer = findViewById(R.id.EmailSettingsContainer);
        this.EditProfileButton = findViewById(R.id.EditProfileButton);
        this.ChangePasswordButton = findViewById(R.id.ChangePasswordButton);
        this.ChangeEmailSettingButton = findViewById(R.id.ChangeEmailSettingButton);
        this.ManageLoyaltyMembership = findViewById(R.id.ManageLoyaltyMembership);
        this.PurchaseHistoryButton = findViewById(R.id.PurchaseHistoryButton);
        this.UpdateAccountButton = findViewById(R.id.UpdateAccountButton);
        this.UpdatePasswordButton = findViewById(R.id.UpdatePasswordButton);
        this.UpdateStripeButton = findViewById(R.id.UpdateStripeButton);
        this.PayNowButton = findViewById(R.id.PayNowButton);
        this.settingsButton = findViewById(R.id.settings_button);
        this.EmailSubscribeButton = findViewById(R.id.EmailSubscribeButton);
        this.EmailUnsubscribeButton = findViewById(R.id.EmailUnsubscribeButton);
        this.UpdateAccountText = findViewById(R.id.UpdateAccountText);
        this.UpdatePasswordText = findViewById(R.id.UpdatePasswordText);
        this.UpdateStripeText = findViewById(R.id.UpdateStripeText);
        this.OnceOfDays = findViewById(R.id.OnceOfDays);
        this.PayNowText = findViewById(R.id.PayNowText);
        this.HeaderText = findViewById(R.id.HeaderText);
        this.notificationEmailText = findViewById(R.id.notification_email_textview);
        this.AccountButton = findViewById(R.id.AccountButton);
        this.AccountImage = findViewById(R.id.AccountImage);
        this.FullName = findViewById(R.id.FullName);
        this.DisplayName = findViewById(R.id.DisplayName);
        this.EditEmail = findViewById(R.id.EditEmail);
        this.PhoneNumber = findViewById(R.id.PhoneNumber);
        this.Address = findViewById(R.id.Address);
        this.Postcode = findViewById(R.id.Postcode);
        this.Country = findViewById(R.id.Country);
        this.NewPassword = findViewById(R.id.NewPassword);
        this.stripeStatus = findViewById(R.id.stripeStatus);
        // BottomSheetBehavior.from throws IllegalArgumentException unless settings_frame is a
        // child of a CoordinatorLayout and carries a BottomSheetBehavior, so the layout must keep
        // that arrangement.
        settingsViewBehavior = BottomSheetBehavior.from(findViewById(R.id.settings_frame));
        settingFrame = findViewById(R.id.settings_frame);
        plansRecyclerView = findViewById(R.id.plansRecyclerView);
        // A tap on a plan shows its HTML description with the price appended. The select control
        // asks for confirmation before selectPlan gets that plan's id. Both index plans by adapter
        // position, so the list must match what the adapter shows.
        PlanAdapter adapter = new PlanAdapter(DashboardActivity.this, plans, new PlanAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                new AlertDialog.Builder(DashboardActivity.this)
                        .setTitle(plans.get(position).name)
                        .setMessage(Html.fromHtml(plans.get(position).description + "\n\nPrice: $" + plans.get(position).price, Html.FROM_HTML_MODE_LEGACY))
                        .setPositiveButton("OK", null)
                        .show();
            }

            @Override
            public void onSelectClick(View v, int position) {
                new AlertDialog.Builder(DashboardActivity.this)
                        .setTitle(getResources().getString(R.string.confirm))
                        .setMessage(plans.get(position).name)
                        .setNegativeButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                selectPlan(plans.get(position).plan_id);
                            }
                        })
                        .setPositiveButton(getResources().getString(R.string.cancel), null)
                        .show();
            }
        });
        plansRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        plansRecyclerView.setAdapter(adapter);

        // Configures the sheet before the tab extra below can change its state, so a tab opened
        // from the intent finds the sheet collapsed with its callback attached.
        setupSettingsView();

        // Every cached value defaults to an empty string when its key is missing, as on a launch
        // with no stored login data.
        sPref = getSharedPreferences("myPrefs", MODE_PRIVATE);
        this.user_login = sPref.getString("user_login", "");
        this.user_password = sPref.getString("user_password", "");
        this.customer_id = sPref.getString("customer_id", "");

        String user_display_name = sPref.getString("user_display_name", "");
        String user_phone = sPref.getString("user_phone", "");
        String user_address = sPref.getString("user_address", "");
        String user_postcode = sPref.getString("user_postcode", "");
        this.user_city = sPref.getString("user_city", "");
        this.user_state = sPref.getString("user_state", "");
        String user_country = sPref.getString("user_country", "");

        this.FullName.setText(user_display_name);

        // The "tab" extra carries a view id from this layout, and a nonzero value opens that tab
        // as if its icon had been tapped. An id not found here gives a null view, which makes
        // DashboardMenuButtonClick(View) throw.
        Intent intent = getIntent();
        if (intent.getIntExtra("tab", 0) != 0)
            DashboardMenuButtonClick(findViewById(intent.getIntExtra("tab", 0)));

        // Shows the upper-cased first character as the avatar letter, e.g. "sam" gives "S"; an
        // empty name leaves the button text as the layout set it.
        if (user_display_name.length() > 0) {
            this.AccountButton.setText(user_display_name.substring(0, 1).toUpperCase(Locale.ROOT));
        }

        // A stored picture replaces the letter; onActivityResult writes this string as Base64 of a
        // PNG.
        if (sPref.contains("userimage")) {
            byte[] decodedString = Base64.decode(sPref.getString("userimage", ""), Base64.NO_PADDING);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            this.AccountButton.setText("");
            this.AccountImage.setImageDrawable(new BitmapDrawable(getResources(), decodedByte));
        }
        // Opens a chooser for any image type; the pick comes back to onActivityResult with request
        // code 1.
        this.AccountButton.setOnClickListener(v -> {
            Intent intent1 = new Intent();
            //Only images
            intent1.setType("image/*");
            //To get image from gallery
            intent1.setAction(Intent.ACTION_GET_CONTENT);
            //Pass it to chooser
            startActivityForResult(Intent.createChooser(intent1, getResources().getString(R.string.empty_text)), 1);
        });

        this.DisplayName.setText(user_display_name);
        this.EditEmail.setText(this.user_login);
        this.PhoneNumber.setText(user_phone);
        this.Address.setText(user_address);
        this.Postcode.setText(user_postcode);
        this.Country.setText(user_country);

        // Fills the drawer header with the same cached name and picture and wires its navigation
        // entries.
        loadNavigation();

        setupNotificationsSettings();

        // The access status is fetched only when no status text is cached.
        // processSubscriptionResult caches only a JSON reply, so any other reply causes a new
        // fetch on each creation, and logging out clears the cache.
        if (sPref.getString("statusTitleText", "").isEmpty()) {
            new Thread(() -> {
                OkHttpClass okhttpInstance = new OkHttpClass();
                String json = okhttpInstance.requestJson(this.user_login, this.user_password);
                String response = okhttpInstance.post("https://club-portal.example/api/mobile/get_access", json);

                DashboardActivity.this.runOnUiThread(() -> processSubscriptionResult(response));
            }).start();
        }else{
            // Shows the cached label and value instead of asking the server again.
            View headerView = ((NavigationView) findViewById(R.id.navigation_view)).getHeaderView(0);
            TextView statusLabel = headerView.findViewById(R.id.StatusLabel);
            TextView onceOfDays = headerView.findViewById(R.id.OnceOfDays);

            statusLabel.setText(sPref.getString("statusTitleText", ""));
            onceOfDays.setText(sPref.getString("statusValueText", ""));
        }

        // Fetches purchase history; the reply is parsed on the UI thread because parsing builds
        // the list views and writes customer_id.
        new Thread(() -> {
            OkHttpClass okhttpInstance = new OkHttpClass();
            String json = okhttpInstance.requestJson(this.user_login, this.user_password);
            Log.i("PURCHASE_HISTORY", "started");
            String response = okhttpInstance.post("https://club-portal.example/api/mobile/purchase_history", json);

            DashboardActivity.this.runOnUiThread(() -> {
                Log.i("PURCHASE_HISTORY", "response retrieved");
                processPurchaseHistoryResult(response);
            });
        }).start();

        // Asks for a payment session with the customer_id read from the preferences at start. On a
        // first run that id may still be empty, since processPurchaseHistoryResult stores it only
        // when its own reply arrives. A null reply stops here and leaves the status view as the
        // layout set it.
        new Thread(() -> {
            OkHttpClass okhttpInstance = new OkHttpClass();
            String json = okhttpInstance.stripeSessionJson(this.user_login, this.user_password, this.customer_id);
            String response = okhttpInstance.post("https://club-portal.example/api/mobile/create_stripe_session_new", json);
            if (response == null) return;
            try {
                JSONArray sessionArray = new JSONArray(response);
                // Status stays "active" unless an item reports something else, and the last such
                // item wins: items active, canceled, active give "canceled".
                String status = "active";
                for (int i = 0; i < sessionArray.length(); i++) {
                    JSONObject json_data = sessionArray.getJSONObject(i);
                    stripeURL = json_data.getString("stripe_url");
                    Log.i("STRIPE", json_data.getString("status"));
                    if (!json_data.getString("status").equals("active")) {
                        status = json_data.getString("status");
                    }
                }
                final String finalStatus = status;
                // Views are only touched back on the UI thread; the status text turns green for
                // active and red otherwise.
                DashboardActivity.this.runOnUiThread(() -> {
                    stripeStatus.setText(finalStatus);
                    if (finalStatus.equals("active")) {
                        stripeStatus.setTextColor(getResources().getColor(R.color.dark_green));
                    } else {
                        stripeStatus.setTextColor(getResources().getColor(R.color.dark_red));
                    }
                    // The update button is enabled here when a url came back; with no url the
                    // status text is hidden instead.
                    if (!stripeURL.isEmpty()) {
                        UpdateStripeButton.setBackground(getResources().getDrawable(R.drawable.rounded_corners_dark_blue_10));
                        UpdateStripeButton.setEnabled(true);
                    } else {
                        stripeStatus.setVisibility(View.GONE);
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }).start();

        // Both start their own threads; getPlans chains to getCurrentPlan once the plan list is
        // parsed.
        getCurrentEmailStatus();
        getPlans();
    }

    /**
     * The email settings panel shows the login address that the preference applies to.
     */
    private void setupNotificationsSettings() {
        notificationEmailText.setText(user_login);
    }

    /**
     * Keeps the settings sheet almost hidden with a 1 px peek height while collapsed, and places
     * the frame at a fixed y of 100 px.
     */
    private void setupSettingsView() {
        settingsViewBehavior.setPeekHeight(1);
        settingsViewBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        settingFrame.setY(100);
        settingsViewBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Whenever the sheet reaches the collapsed state, by a drag or by code, the
                // remembered tab is applied again, so the settings icon goes back to gray and that
                // tab's panel returns.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    DashboardMenuButtonClick(lastButtonId);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the preferences and the header picture each time the screen comes back, so a
        // picture stored while away is shown; the body views and the other header fields are not
        // refreshed here.
        this.sPref = getSharedPreferences("myPrefs",
                MODE_PRIVATE);
        View headerView = ((NavigationView) findViewById(R.id.navigation_view)).getHeaderView(0);
        ImageView accountImage = headerView.findViewById(R.id.AccountImage);

        if (sPref.contains("userimage")) {
            byte[] decodedString = Base64.decode(sPref.getString("userimage", ""), Base64.NO_PADDING);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            accountImage.setImageDrawable(new BitmapDrawable(getResources(), decodedByte));
        }
    }

    /**
     * Opens the drawer and blurs the content behind it. Each call adds a listener that deletes the
     * blur and then removes itself on the next close, so no listener outlives that close.
     */
    public void MenuButtonClick(View view) {
        DrawerLayout drawer = findViewById(R.id.drawer);
        drawer.open();

        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                Blurry.delete(CoordinatorLayout);
                drawer.removeDrawerListener(this);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Radius 25 with sampling 2; the blur stays until onDrawerClosed deletes it.
        Blurry.with(this).radius(25).sampling(2).onto(this.CoordinatorLayout);
    }

    /**
     * Entry point for icons wired in the layout; it forwards the view's id.
     */
    public void DashboardMenuButtonClick(View view) {
        DashboardMenuButtonClick(view.getId());
    }

    /**
     * Selects a tab by view id: it tints the matching icon dark_blue and every other icon
     * dark_gray, shows only that id's panel and collapses the settings sheet. For example, the
     * password icon's id makes ChangePasswordContainer the single visible panel. The settings id
     * instead toggles the sheet and leaves lastButtonId and the panels as they were.
     */
    private void DashboardMenuButtonClick(int viewId) {
        // Settings is an overlay rather than a tab, so its id is never remembered.
        if (viewId != R.id.settings_button)
            lastButtonId = viewId;

        this.EditProfileButton.setImageTintList(this.EditProfileButton.getId() == viewId ? ColorStateList.valueOf(ContextCompat.getColor(this, R.color.dark_blue)) : ColorStateList.valueOf(ContextCompat.getColor(this, R.color.dark_gray)));
        this.settingsButton.setImageTintList(this.settingsButton.getId() == viewId ? ColorStateList.valueOf(ContextCompat.getColor(this, R.color.dark_blue)) : ColorStateList.valueOf(ContextCompat.getColor(this, R.color.dark_gray)));
        this.ChangePasswordButton.setImageTintList(this.ChangePasswordButton.getId() == viewId ? ColorStateList.valueOf(ContextCompat.getColor(this, R.color.dark_blue)) : ColorStateList.valueOf(ContextCompat.getColor(this, R.color.dark_gray)));
        this.ChangeEmailSettingButton.setImageTintList(this.ChangeEmailSettingButton.getId() == viewId ? ColorStateList.valueOf(ContextCompat.getColor(this, R.color.dark_blue)) : ColorStateList.valueOf(ContextCompat.getColor(this, R.color.dark_gray)));
        this.ManageLoyaltyMembership.setImageTintList(this.ManageLoyaltyMembership.getId() == viewId ? ColorStateList.valueOf(ContextCompat.getColor(this, R.color.dark_blue)) : ColorStateList.valueOf(ContextCompat.getColor(this, R.color.dark_gray)));
        this.PurchaseHistoryButton.setImageTintList(this.PurchaseHistoryButton.getId() == viewId ? ColorStateList.valueOf(ContextCompat.getColor(this, R.color.dark_blue)) : ColorStateList.valueOf(ContextCompat.getColor(this, R.color.dark_gray)));

        if (viewId != R.id.settings_button) {
            this.EditProfileContainer.setVisibility(viewId == R.id.EditProfileButton ? View.VISIBLE : View.GONE);
            this.ChangePasswordContainer.setVisibility(viewId == R.id.ChangePasswordButton ? View.VISIBLE : View.GONE);
            this.PurchaseHistoryContainer.setVisibility(viewId == R.id.PurchaseHistoryButton ? View.VISIBLE : View.GONE);
            this.ChangeStripeContainer.setVisibility(viewId == R.id.ManageLoyaltyMembership ? View.VISIBLE : View.GONE);
            // The loader appears with the history panel only while no history item exists and no
            // reply has been parsed yet.
            this.LoaderContainer.setVisibility(viewId == R.id.PurchaseHistoryButton && this.purchaseHistories.size() == 0 && !this.history_loaded ? View.VISIBLE : View.GONE);
            this.EmailSettingsContainer.setVisibility(viewId == R.id.ChangeEmailSettingButton ? View.VISIBLE : View.GONE);

            // Choosing a tab always closes the settings sheet; reaching the collapsed state fires
            // the sheet callback, which applies the remembered tab, now this one.
            settingsViewBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        if (viewId == R.id.settings_button) {
            // Tapping settings while the sheet is open closes it and applies the remembered tab
            // again; otherwise the tap opens the sheet, and the tint above has already turned the
            // settings icon blue.
            if (settingsViewBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                settingsViewBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                settingsViewBehavior.setPeekHeight(1);

                DashboardMenuButtonClick(lastButtonId);
            } else {
                settingsViewBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    /**
     * Reads every field on the UI thread before the worker starts. The request authenticates with
     * the stored login and also carries the edited address as the new login, while city and state
     * go back as loaded.
     */
    public void UpdateAccountButtonClick(View view) {
        // The status text is shown at once, and the button stays disabled until
        // updateAccountResult enables it again, so a second submit cannot start mid-request.
        this.UpdateAccountText.setVisibility(View.VISIBLE);
        this.UpdateAccountButton.setEnabled(false);

        String user_display_name = this.DisplayName.getText().toString();
        // This local shadows the field: inside the lambda, this.user_login is the old login and
        // the bare user_login is the edited one.
        String user_login = this.EditEmail.getText().toString();
        String user_phone = this.PhoneNumber.getText().toString();
        String user_address = this.Address.getText().toString();
        String user_postcode = this.Postcode.getText().toString();
        String user_country = this.Country.getText().toString();

        new Thread(() -> {
            OkHttpClass okhttpInstance = new OkHttpClass();
            String json = okhttpInstance.updateAccountJson(this.user_login, this.user_password, user_display_name, user_login, user_phone, user_address, user_postcode, this.user_city, this.user_state, user_country);
            String response = okhttpInstance.post("https://club-portal.example/api/mobile/update_account", json);

            DashboardActivity.this.runOnUiThread(() -> updateAccountResult(response));
        }).start();
    }

    /**
     * Checks length first, then equality, before anything is sent: "abc1234" (7 characters) fails
     * on length even when both boxes match, while "abc12345" in both boxes passes and is posted
     * with the old password for authentication.
     */
    public void UpdatePasswordButtonClick(View view) {
        EditText confirmPassword = findViewById(R.id.ConfirmPassword);
        String password = this.NewPassword.getText().toString();
        String confirm_password = confirmPassword.getText().toString();

        if (password.length() < 8)
            this.UpdatePasswordText.setText(R.string.min_length_password_text);
        else if (!password.equals(confirm_password)) {
            this.UpdatePasswordText.setText(R.string.mismatch_password_text);
        } else {
            // Clears any earlier message and disables the button until updatePasswordResult runs.
            this.UpdatePasswordText.setText(R.string.empty_text);
            this.UpdatePasswordButton.setEnabled(false);

            new Thread(() -> {
                OkHttpClass okhttpInstance = new OkHttpClass();
                String json = okhttpInstance.updatePasswordJson(this.user_login, this.user_password, password);
                String response = okhttpInstance.post("https://club-portal.example/api/mobile/update_password", json);

                DashboardActivity.this.runOnUiThread(() -> updatePasswordResult(response));
            }).start();
        }
    }

    /**
     * Opens the session url in any app that handles ACTION_VIEW; the session thread in onCreate
     * enables this button once a url has arrived.
     */
    public void UpdateStripeButtonClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(this.stripeURL));
        startActivity(intent);
    }

    /**
     * Starts a payment session only once a customer id is known, whether cached or taken from the
     * purchase history reply; until then the message asks the user to wait.
     */
    public void PayNowButtonClick(View view) {
        this.PayNowText.setVisibility(View.VISIBLE);

        if (this.customer_id.equals(""))
            this.PayNowText.setText(R.string.please_wait_account_info);
        else {
            this.PayNowText.setText(R.string.empty_text);
            this.PayNowButton.setEnabled(false);

            new Thread(() -> {
                OkHttpClass okhttpInstance = new OkHttpClass();
                String json = okhttpInstance.stripeSessionJson(this.user_login, this.user_password, this.customer_id);
                // payNowResult treats the plain-text reply of this request as the address to open.
                String response = okhttpInstance.post("https://club-portal.example/api/mobile/create_stripe_session", json);

                DashboardActivity.this.runOnUiThread(() -> payNowResult(response));
            }).start();
        }
    }


    /**
     * Reads the current email preference. This method and the two click handlers below send the
     * same credential JSON and all feed processEmailSettingsResult, so each reply decides which of
     * the two buttons is visible.
     */
    public void getCurrentEmailStatus() {
        new Thread(() -> {
            OkHttpClass okhttpInstance = new OkHttpClass();
            String json = okhttpInstance.requestJson(this.user_login, this.user_password);
            String response = okhttpInstance.post("https://club-portal.example/api/mobile/check-preference", json);

            DashboardActivity.this.runOnUiThread(() -> {
                Log.i("EMAIL_SETTINGS", String.valueOf(response));
                processEmailSettingsResult(response);
            });
        }).start();
    }

    /**
     * The buttons switch only if the reply reports subscribed as 1; a failed or unexpected reply
     * leaves them as they were.
     */
    public void SubscribeClick(View view) {
        new Thread(() -> {
            OkHttpClass okhttpInstance = new OkHttpClass();
            String json = okhttpInstance.requestJson(this.user_login, this.user_password);
            String response = okhttpInstance.post("https://club-portal.example/api/mobile/subscribe-preference", json);

            DashboardActivity.this.runOnUiThread(() -> {
                Log.i("EMAIL_SETTINGS SUBSCRIBE", String.valueOf(response));
                processEmailSettingsResult(response);
            });
        }).start();
    }

    /**
     * Mirrors SubscribeClick; the subscribe button returns only when the reply reports subscribed
     * as 0.
     */
    public void UnsubscribeClick(View view) {
        Log.i("EMAIL_SETTINGS UNSUBSCRIBE", "click");
        new Thread(() -> {
            OkHttpClass okhttpInstance = new OkHttpClass();
            String json = okhttpInstance.requestJson(this.user_login, this.user_password);
            String response = okhttpInstance.post("https://club-portal.example/api/mobile/unsubscribe-preference", json);

            DashboardActivity.this.runOnUiThread(() -> {
                Log.i("EMAIL_SETTINGS UNSUBSCRIBE", String.valueOf(response));
                processEmailSettingsResult(response);
            });
        }).start();
    }

    /**
     * Parses a JSON object whose keys are customer ids and whose values are arrays of purchases
     * with amount, title, status and created. The first key becomes customer_id and is cached for
     * later sessions. The plain replies login_incorrect and user_not_active, like null, change
     * nothing, so history_loaded stays false and the loader remains on the history tab.
     */
    private void processPurchaseHistoryResult(String result) {
        if (result != null && !result.equals("login_incorrect") && !result.equals("user_not_active")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray jsonArray = jsonObject.names();
                // An object with no keys skips the loop but still falls through to attach the
                // empty list and mark history as loaded.
                if (jsonArray != null && jsonArray.length() > 0) {
                    this.customer_id = jsonArray.getString(0);
                    SharedPreferences.Editor editor = this.sPref.edit();
                    editor.putString("customer_id", this.customer_id);
                    editor.apply();

                    // Every customer key contributes its purchases, and each purchase is tagged
                    // with that key.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String customerId = jsonArray.getString(i);
                        // A value that is not an array, or an item missing a field, throws
                        // JSONException, which abandons the rest of the reply while keeping the
                        // items already added.
                        JSONArray historyArray = jsonObject.getJSONArray(customerId);

                        for (int j = 0; j < historyArray.length(); j++) {
                            JSONObject historyItem = historyArray.getJSONObject(j);
                            PurchaseHistory purchaseHistory = new PurchaseHistory(customerId);
                            purchaseHistory.amount = historyItem.getString("amount");
                            purchaseHistory.title = historyItem.getString("title");
                            purchaseHistory.status = historyItem.getString("status");
                            // created holds seconds, and appending three zeros turns it into
                            // milliseconds: "1700000000" becomes 1700000000000, which is then
                            // formatted in the device's default time zone.
                            purchaseHistory.date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(historyItem.getString("created") + "000")));
                            // Items are appended, so each parsed reply grows the list by its own
                            // size.
                            this.purchaseHistories.add(purchaseHistory);
                        }
                    }
                }

                // A new layout manager and adapter are attached each time a reply is parsed, and
                // predictive item animations are turned off for this list.
                RecyclerView recyclerView = findViewById(R.id.PurchaseHistoryTable);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
                    @Override
                    public boolean supportsPredictiveItemAnimations() {
                        return false;
                    }
                };
                recyclerView.setLayoutManager(layoutManager);
                PurchaseHistoryAdapter adapter = new PurchaseHistoryAdapter(this, this.purchaseHistories);
                recyclerView.setAdapter(adapter);
                // Once history has arrived, the result text, the pay-now message and the loader
                // are hidden.
                findViewById(R.id.MainResultText).setVisibility(View.GONE);
                this.PayNowText.setVisibility(View.GONE);
                this.LoaderContainer.setVisibility(View.GONE);
                this.history_loaded = true;
                Log.i("PURCHASE_HISTORY", "ready");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Expects {"subscribed": 1} or {"subscribed": 0}: 1 shows only the unsubscribe button and 0
     * only the subscribe button. Any other number, a missing key or non-JSON text leaves both
     * buttons as they were.
     */
    private void processEmailSettingsResult(String result) {
        if (result == null) return;
        try {
            JSONObject jsonObject = new JSONObject(result);
            Integer subscribed = jsonObject.getInt("subscribed");

            if (subscribed == 1) {
                this.EmailSubscribeButton.setVisibility(View.GONE);
                this.EmailUnsubscribeButton.setVisibility(View.VISIBLE);
            } else if (subscribed == 0) {
                this.EmailSubscribeButton.setVisibility(View.VISIBLE);
                this.EmailUnsubscribeButton.setVisibility(View.GONE);
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * Updates the drawer header status from the access reply. Plain replies are matched first:
     * no_subscription and must_renew hide the value, "[]" hides it and shows the no-subscription
     * label, and expired_subscription shows the days label with 0. Anything else is parsed as
     * JSON: a Loyalty type shows "LOYALTY: " plus its status with an empty value, and any other
     * type shows "ACCESS DAYS LEFT:" and its days, e.g. days 12 shows "12".
     */
    private void processSubscriptionResult(String result) {
        NavigationView navigationView = findViewById(R.id.navigation_view);
        View headerView = navigationView.getHeaderView(0);
        TextView statusLabel = headerView.findViewById(R.id.StatusLabel);
        TextView onceOfDays = headerView.findViewById(R.id.OnceOfDays);
        // A null or login_incorrect reply only hides the value; the label keeps its layout text.
        if (result != null && !result.equals("login_incorrect")) {
            switch (result) {
                case "no_subscription":
                case "must_renew":
                    onceOfDays.setVisibility(View.GONE);
                    break;
                case "[]":
                    onceOfDays.setVisibility(View.GONE);
                    statusLabel.setText(getResources().getString(R.string.no_active_subscription));
                    break;
                case "expired_subscription":
                    onceOfDays.setText(getResources().getString(R.string.once_off_days_splitted) + " 0");
                    break;
                default:
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        if (jsonObject.getString("type").equals("Loyalty")) {
                            statusLabel.setText("LOYALTY: " + jsonObject.getString("status"));
                            onceOfDays.setText("");
                        } else {
                            statusLabel.setText("ACCESS DAYS LEFT:");
                            onceOfDays.setText(String.valueOf(jsonObject.getInt("days")));
                        }

                        // Only this branch caches the two texts, which makes onCreate skip the
                        // request next time.
                        SharedPreferences.Editor editor = sPref.edit();
                        editor.putString("statusTitleText", statusLabel.getText().toString());
                        editor.putString("statusValueText", onceOfDays.getText().toString());

                        editor.apply();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            onceOfDays.setVisibility(View.GONE);
        }

    }

    /**
     * Any non-null reply other than "error" counts as success. On success the edited name goes to
     * both name views and the avatar letter, and the edited profile fields are cached. user_login
     * is replaced so that later requests authenticate with the new address.
     */
    private void updateAccountResult(String result) {
        this.UpdateAccountButton.setEnabled(true);
        if (result == null || result.equals("error"))
            this.UpdateAccountText.setText(R.string.something_went_wrong);
        else {
            this.UpdateAccountText.setVisibility(View.GONE);
            this.FullName.setText(this.DisplayName.getText().toString());

            View headerView = ((NavigationView) findViewById(R.id.navigation_view)).getHeaderView(0);
            TextView navTextView = headerView.findViewById(R.id.FullName);
            navTextView.setText(this.DisplayName.getText().toString());

            if (this.DisplayName.getText().toString().length() > 0) {
                this.AccountButton.setText(this.DisplayName.getText().toString().substring(0, 1));
            }

            SharedPreferences.Editor editor = this.sPref.edit();
            editor.putString("user_display_name", this.DisplayName.getText().toString());
            editor.putString("user_login", this.EditEmail.getText().toString());
            this.user_login = this.EditEmail.getText().toString();
            editor.putString("user_phone", this.PhoneNumber.getText().toString());
            editor.putString("user_address", this.Address.getText().toString());
            editor.putString("user_postcode", this.Postcode.getText().toString());
            editor.putString("user_country", this.Country.getText().toString());
            editor.apply();

            // Confirms with a custom layout and an OK button that only closes the dialog.
            AlertDialog.Builder successUpdate = new AlertDialog.Builder(this)
                    .setPositiveButton("OK", null);
            successUpdate.setView(R.layout.profile_updated_alert);
            successUpdate.show();
        }
    }

    /**
     * Uses the same success rule as the account update. On success the new password is cached and
     * kept in user_password, so later requests keep authenticating.
     */
    private void updatePasswordResult(String result) {
        this.UpdatePasswordButton.setEnabled(true);
        if (result == null || result.equals("error"))
            this.UpdatePasswordText.setText(R.string.something_went_wrong);
        else {
            this.UpdatePasswordText.setVisibility(View.GONE);

            SharedPreferences.Editor editor = this.sPref.edit();
            editor.putString("user_password", this.NewPassword.getText().toString());
            this.user_password = this.NewPassword.getText().toString();
            editor.apply();

            AlertDialog.Builder successUpdate = new AlertDialog.Builder(this)
                    .setPositiveButton("OK", null);
            successUpdate.setView(R.layout.password_updated_alert);
            successUpdate.show();
        }
    }

    /**
     * Shares the success rule of the other result handlers: it enables the update button again,
     * shows an error on null or "error", and otherwise opens the reply as an address.
     */
    private void updateStripeResult(String result) {
        this.UpdateStripeButton.setEnabled(true);
        if (result == null || result.equals("error"))
            this.UpdateStripeText.setText(R.string.something_went_wrong);
        else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(result));
            startActivity(intent);
        }
    }

    /**
     * Enables the button again first, so a failure leaves it usable; on success both the button
     * and its message are hidden before the reply is opened as an address.
     */
    private void payNowResult(String result) {
        this.PayNowButton.setEnabled(true);
        if (result == null || result.equals("error"))
            this.PayNowText.setText(R.string.something_went_wrong);
        else {
            this.PayNowText.setVisibility(View.GONE);
            this.PayNowButton.setVisibility(View.GONE);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(result));
            startActivity(intent);
        }
    }

    /**
     * Loads every membership plan. Parsing runs on the UI thread because plans is shared with the
     * adapter. A null or non-JSON reply leaves the old list in place.
     */
    public void getPlans() {
        new Thread(() -> {
            OkHttpClass okhttpInstance = new OkHttpClass();
            String json = okhttpInstance.requestJson(this.user_login, this.user_password);
            String response = okhttpInstance.post("https://club-portal.example/api/mobile/get-membership-plans", json);
            DashboardActivity.this.runOnUiThread(() -> {
                Log.i("ALL_PLANS", String.valueOf(response));
                if (response == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("plans");

                    // The list is rebuilt from new Plan objects, replacing the ones that
                    // selectPlan and getCurrentPlan flagged. The adapter is notified only after
                    // getCurrentPlan has handled its reply.
                    plans.clear();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject plan_obj = jsonArray.getJSONObject(i);
                        plans.add(new Plan(plan_obj.getString("plan_id"),
                                plan_obj.getString("name"),
                                plan_obj.getString("price"),
                                plan_obj.getString("description")));
                    }
                    // Chained here so that the membership flags are applied to the freshly built
                    // list.
                    getCurrentPlan();
                } catch (JSONException e) {
                }
            });
        }).start();
    }

    /**
     * Marks the plan of the first membership as current and not selectable, marks every other plan
     * as selectable, and then refreshes the list. With no memberships, the flags and
     * subscription_id are left as they were, but the adapter is still notified.
     */
    public void getCurrentPlan() {
        Log.i("MY_MEMBERSHIP", "start");
        new Thread(() -> {
            OkHttpClass okhttpInstance = new OkHttpClass();
            String json = okhttpInstance.requestJson(this.user_login, this.user_password);
            String response = okhttpInstance.post("https://club-portal.example/api/mobile/my-memberships", json);
            DashboardActivity.this.runOnUiThread(() -> {
                Log.i("MY_MEMBERSHIP", String.valueOf(response));
                if (response == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("memberships");

                    if (jsonArray.length() > 0) {
                        JSONObject subscribed_item = jsonArray.getJSONObject(0);
                        subscription_id = subscribed_item.getString("subscription_id");
                        for (int i = 0; i < plans.size(); i++) {
                            plans.get(i).setSelectable(!plans.get(i).plan_id.equals(subscribed_item.getString("plan_id")));
                            plans.get(i).setCurrent(plans.get(i).plan_id.equals(subscribed_item.getString("plan_id")));
                        }
                    }
                    // This is the PlanAdapter set in onCreate; notifying it redraws every row with
                    // the new flags.
                    plansRecyclerView.getAdapter().notifyDataSetChanged();
                } catch (JSONException e) {
                }
            });
        }).start();
    }

    /**
     * Posts the chosen plan with the current subscription_id, which is empty if no membership has
     * been read, and ignores the reply. getPlans then rebuilds the list, and getCurrentPlan marks
     * the current plan again.
     */
    void selectPlan(String plan_id) {
        for (int i = 0; i < plans.size(); i++) {
            plans.get(i).setReloading();
        }
        // Redraws before the request so that every row shows its reloading state while the update
        // runs.
        plansRecyclerView.getAdapter().notifyDataSetChanged();
        new Thread(() -> {
            OkHttpClass okhttpInstance = new OkHttpClass();
            String json = okhttpInstance.UpdatePlanJson(this.user_login, this.user_password, plan_id, subscription_id);
            okhttpInstance.post("https://club-portal.example/api/mobile/update-membership", json);
            DashboardActivity.this.runOnUiThread(() -> {
                getPlans();
            });
        }).start();
    }

    /**
     * Removes the cached credentials, profile, customer id, status texts and picture, including
     * user_id and user_nicename, which this screen never reads, then returns to MainActivity.
     * FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity, and finish
     * closes this one in any case.
     */
    public void LogOutButtonClick(View view) {
        SharedPreferences.Editor editor = this.sPref.edit();
        editor.remove("user_id");
        editor.remove("user_login");
        editor.remove("user_password");
        editor.remove("user_nicename");
        editor.remove("user_display_name");
        editor.remove("user_address");
        editor.remove("user_phone");
        editor.remove("user_postcode");
        editor.remove("user_city");
        editor.remove("user_state");
        editor.remove("user_country");
        editor.remove("customer_id");
        editor.remove("statusTitleText");
        editor.remove("statusValueText");
        editor.remove("userimage");
        editor.apply();

        Intent intent = new Intent(view.getContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * Mirrors the cached name, initial and picture into the drawer header and wires each
     * navigation entry. Its views are looked up inside the header view, not the activity layout.
     */
    private void loadNavigation() {
        View headerView = ((NavigationView) findViewById(R.id.navigation_view)).getHeaderView(0);
        TextView navTextView = headerView.findViewById(R.id.FullName);
        Button navButtonView = headerView.findViewById(R.id.AccountButton);
        ImageView navAccountImage = headerView.findViewById(R.id.AccountImage);

        String user_display_name = this.sPref.getString("user_display_name", "");

        navTextView.setText(user_display_name);

        if (user_display_name.length() > 0) {
            navButtonView.setText(user_display_name.substring(0, 1).toUpperCase(Locale.ROOT));
        }

        if (sPref.contains("userimage")) {
            byte[] decodedString = Base64.decode(sPref.getString("userimage", ""), Base64.NO_PADDING);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            navButtonView.setText("");
            navAccountImage.setImageDrawable(new BitmapDrawable(getResources(), decodedByte));
        }

        // Uses the same image picker as the body avatar, with request code 1.
        navButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                //Only images
                intent.setType("image/*");
                //To get image from gallery
                intent.setAction(Intent.ACTION_GET_CONTENT);
                //Pass it to chooser
                DashboardActivity.this.startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.empty_text)), 1);
            }
        });


        DrawerLayout drawer = findViewById(R.id.drawer);

        // Each entry opens its screen with FLAG_ACTIVITY_CLEAR_TOP, so an instance already in the
        // task comes to the front after the activities above it are finished.
        LinearLayout navHome = headerView.findViewById(R.id.nav_home);
        navHome.setOnClickListener(v -> {
            Intent intent = new Intent(DashboardActivity.this, MenuActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        // Points back at this activity; under a standard launch mode, CLEAR_TOP finishes and
        // recreates the running dashboard, which reloads everything through onCreate.
        LinearLayout navAccount = headerView.findViewById(R.id.EditProfileButton);
        navAccount.setOnClickListener(v -> {
            Intent intent = new Intent(DashboardActivity.this, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        LinearLayout navUpcomingGiveaway = headerView.findViewById(R.id.nav_upcoming_giveaways);
        navUpcomingGiveaway.setOnClickListener(v -> {
            Intent intent = new Intent(DashboardActivity.this, UpcomingGiveawaysActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        LinearLayout navMatesRatesDiscounts = headerView.findViewById(R.id.nav_mates_rates_discounts);
        navMatesRatesDiscounts.setOnClickListener(v -> {
            Intent intent = new Intent(DashboardActivity.this, MatesDiscountsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        LinearLayout navPreviousWinners = headerView.findViewById(R.id.nav_previous_winners);
        navPreviousWinners.setOnClickListener(v -> {
            Intent intent = new Intent(DashboardActivity.this, PreviousWinnersActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        LinearLayout navCurrentEntries = headerView.findViewById(R.id.nav_current_entries);
        navCurrentEntries.setOnClickListener(v -> {
            Intent intent = new Intent(DashboardActivity.this, CurrentEntriesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        LinearLayout navSpecialOffers = headerView.findViewById(R.id.nav_special_offers);
        navSpecialOffers.setOnClickListener(v -> {
            Intent intent = new Intent(DashboardActivity.this, SpecialOffersActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        LinearLayout nav_member_draws = headerView.findViewById(R.id.nav_member_draws);
        nav_member_draws.setOnClickListener(v -> {
            Intent intent = new Intent(DashboardActivity.this, MemberDrawsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        // Opens the general and legal page in an external viewer.
        LinearLayout navFAQ = headerView.findViewById(R.id.nav_faq);
        navFAQ.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://club-portal.example/general-and-legal-page.html"));
            startActivity(intent);
        });
        // Reuses the logout handler; the context of the tapped header view starts MainActivity.
        LinearLayout navLogOutButton = headerView.findViewById(R.id.nav_logout);
        navLogOutButton.setOnClickListener(this::LogOutButtonClick);
    }

    /**
     * Both field rectangles are shrunk by 25 px per side before testing: a field spanning 0,100 to
     * 500,200 counts as 25,125 to 475,175, so a lift at 300,190 is treated as outside. Focus is
     * cleared whenever the lift falls outside the focused field, and the event always continues to
     * normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Hide the keyboard when a tap lands outside every text field
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();

            if (v instanceof EditText) {
                // Raw coordinates are screen-based, which matches the global visible rectangles
                // used below.
                int x = (int) ev.getRawX();
                int y = (int) ev.getRawY();

                Rect focusableViewLocation = new Rect();
                v.getGlobalVisibleRect(focusableViewLocation);
                focusableViewLocation.inset(25, 25);
                if (!focusableViewLocation.contains(x, y)) {
                    v.clearFocus();
                    boolean touchTargetIsEditText = false;
                    // getTouchables walks the whole window, so lifting on any other text field
                    // keeps the keyboard up for that field.
                    for (View touchable : v.getRootView().getTouchables()) {
                        if (touchable instanceof EditText) {
                            Rect touchableViewLocation = new Rect();
                            touchable.getGlobalVisibleRect(touchableViewLocation);
                            touchableViewLocation.inset(25, 25);
                            if (touchableViewLocation.contains(x, y)) {
                                touchTargetIsEditText = true;
                                break;
                            }
                        }
                    }
                    if (!touchTargetIsEditText) {
                        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Treats any OK result that carries data as the picked image, whatever the request code. The
     * image is encoded again as PNG, where the quality of 100 is ignored for this lossless format.
     * It is stored as Base64 under userimage and shown in both the header and body avatars with
     * their letters cleared. An unreadable stream or an undecodable image ends in the catch with a
     * short toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null && resultCode == RESULT_OK) {
            Uri imageUri = data.getData();
            // try-with-resources closes the stream even when decoding or compressing throws.
            try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] byteArray = baos.toByteArray();

                String userimage = Base64.encodeToString(byteArray, Base64.DEFAULT);
                sPref.edit().putString("userimage", userimage).apply();

                View headerView = ((NavigationView) findViewById(R.id.navigation_view)).getHeaderView(0);
                Button navButtonView = headerView.findViewById(R.id.AccountButton);
                ImageView navAccountImage = headerView.findViewById(R.id.AccountImage);

                navButtonView.setText("");
                navAccountImage.setImageDrawable(new BitmapDrawable(getResources(), bitmap));

                AccountButton.setText("");
                AccountImage.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
            } catch (Exception e) {
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }

        }

    }
}
