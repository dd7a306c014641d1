/*
 * Shows a searchable two-column grid of partner discounts that can be narrowed by location,
 * category, tag and title text, and sorted by title or discount. onCreate binds the views and
 * fills the drawer header. It also starts a background request for subscription status, unless
 * status text is already stored in preferences, and calls checkOverdueInvoices. Partners load only
 * after that check finds no invoices, or after the invoice screen returns without cancelling; they
 * come from the application cache or the network and reach processPartnerResult on the UI thread.
 * processPartnerResult fills allPartners and the filter name/count arrays. From then on every
 * filter change runs makeSearch, which rebuilds filteredPartners, the same list the adapter draws.
 * It then calls sortResults, which notifies the adapter. The "myPrefs" SharedPreferences carries
 * the login, the cached status text and the Base64 account image between these methods.
 */
package com.jaldador.ui.mates_discounts;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.google.android.material.navigation.NavigationView;
import com.jaldador.LmctApplication;
import com.jaldador.R;
import com.jaldador.data.impl.DataHelper;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.model.Partner;
import com.jaldador.ui.MainActivity;
import com.jaldador.ui.current_entries.CurrentEntriesActivity;
import com.jaldador.ui.dashboard.DashboardActivity;
import com.jaldador.ui.member_draws.MemberDrawsActivity;
import com.jaldador.ui.menu.MenuActivity;
import com.jaldador.ui.overdue_invoices.OverdueInvoicesActivity;
import com.jaldador.ui.previous_winners.PreviousWinnersActivity;
import com.jaldador.ui.specialoffers.SpecialOffersActivity;
import com.jaldador.ui.upcoming_giveaways.UpcomingGiveawaysActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import jp.wasabeef.blurry.Blurry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own item listener for the grid adapter, so taps on partner cards arrive in
 * onItemClick, which opens the details screen for that partner.
 */
public class MatesDiscountsActivity extends AppCompatActivity implements MatesDiscountsAdapter.ItemClickListener {

    //Views
    private TextView MainResultText, MatesRatesState, MatesRatesCategories, MatesRatesDiscount,
            MatesRatesTitle, MatesRatesContent, MatesRatesWebsite, MatesRatesEmail, MatesRatesContact,
            MatesRatesOnlineShop, MatesRatesLocation, MatesRatesTags;
    private ConstraintLayout MatesRatesWebsiteContainer, MatesRatesEmailContainer,
            MatesRatesContactContainer, MatesRatesOnlineShopContainer, MatesRatesLocationContainer;
    private LinearLayout LoaderContainer, SpinnerContainer;
    private ScrollView MatesRatesInfo;
    private RecyclerView DataTable;
    private ListView SearchTable, TagTable;
    private ImageView MatesRatesImage;
    private Button MenuButton, FacebookButton, InstagramButton,
            YoutubeButton, CloseButton, ShowDiscountsButton;
    /**
     * SearchText and SearchText1 hold the same query, one in the top bar and one in the filter
     * card. The open and close paths copy text from one to the other, and either watcher updates
     * search. The three "Spinner" fields are EditTexts used as click targets that fill
     * SearchTable; they are not Spinner widgets.
     */
    private EditText SearchText, SearchText1, StateSpinner, CategorySpinner, TagSpinner;
    private Button upgradePlanButton;
    private CoordinatorLayout CoordinatorLayout;

    private SharedPreferences sPref;
    /**
     * These are parallel arrays from DataHelper.getPartners: index i of a names array matches
     * index i of its count array. The item click relies on a SearchTable position being that same
     * index.
     */
    private String[] stateNames, categoryNames, tagNames, stateCount, categoryCount, tagCount;
    /**
     * "Location", "Categories" and "" (or "All tags" for tags) are the values that mean no filter
     * on that field. makeSearch compares against these exact strings, so every reset must restore
     * them. searchType records which picker last filled SearchTable.
     */
    private String selectedCategory = "Categories", selectedTag = "", selectedState = "Location", search = "",
            selectedWebsite = "", selectedPhone = "", selectedEmail = "", searchType = "";

    private boolean searchVisible = false;
    /**
     * processPartnerResult replaces this list as a whole; filtering only reads it.
     */
    private ArrayList<Partner> allPartners = new ArrayList<>();
    /**
     * Final because the adapter is built on this very list object. makeSearch clears and refills
     * it in place, so notifyDataSetChanged shows the new contents without a new adapter.
     */
    private final ArrayList<Partner> filteredPartners = new ArrayList<>();
    private MatesDiscountsAdapter matesDiscountsAdapter;
    private ArrayAdapter<String> tagAdapter;

    @Override
    public void onBackPressed() {
        // Back first closes the filter card when it is showing, and leaves the screen only when it
        // is not.
        CardView filterCardView = findViewById(R.id.filterCardView);
        if(filterCardView.getVisibility() == View.VISIBLE) {
            //prepare transition
            Transition slide = new Slide(Gravity.BOTTOM);
            slide.setDuration(300);
            slide.addTarget(R.id.filterCardView);

            // The delayed transition has to start before the visibility change so the Slide
            // animates the card out through the bottom edge over 300 ms.
            TransitionManager.beginDelayedTransition((ViewGroup)filterCardView.getParent(), slide);

            filterCardView.setVisibility(View.GONE);
            // Copies the card's query back to the top bar; SearchText's watcher then reruns
            // makeSearch with the same text.
            SearchText.setText(SearchText1.getText().toString());
        } else finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate only wires the UI and starts requests. The grid stays empty, with
        // MainResultText showing, until processPartnerResult runs.
        setContentView(R.layout.activity_mates_discounts);

        CoordinatorLayout = findViewById(R.id.CoordinatorLayout);

        //database
        sPref = getSharedPreferences("myPrefs", MODE_PRIVATE);
        // Credentials are read once and captured by the background requests; a missing key becomes
        // "" and is still sent.
        final String login = sPref.getString("user_login", "");
        final String password = sPref.getString("user_password", "");

        MainResultText = findViewById(R.id.MainResultText);
        MainResultText.setText(R.string.empty_text);
        MainResultText.setVisibility(View.VISIBLE);

        MatesRatesWebsiteContainer = findViewById(R.id.MatesRatesWebsiteContainer);
        MatesRatesEmailContainer = findViewById(R.id.MatesRatesEmailContainer);
        MatesRatesContactContainer = findViewById(R.id.MatesRatesContactContainer);
        MatesRatesLocationContainer = findViewById(R.id.MatesRatesLocationContainer);
        MatesRatesOnlineShopContainer = findViewById(R.id.MatesRatesOnlineShopContainer);

        LoaderContainer = findViewById(R.id.LoaderContainer);
        DataTable = findViewById(R.id.DataTable);
        SpinnerContainer = findViewById(R.id.SpinnerContainer);
        MenuButton = findViewById(R.id.MenuButton);
        CloseButton = findViewById(R.id.CloseButton);
        ShowDiscountsButton = findViewById(R.id.ShowDiscountsButton);

        MatesRatesInfo = findViewById(R.id.MatesRatesInfo);
        MatesRatesCategories = findViewById(R.id.MatesRatesCategories);
        MatesRatesTags = findViewById(R.id.MatesRatesTags);
        MatesRatesState = findViewById(R.id.MatesRatesState);
        MatesRatesDiscount = findViewById(R.id.MatesRatesDiscount);
        MatesRatesImage = findViewById(R.id.MatesRatesImage);
        MatesRatesTitle = findViewById(R.id.MatesRatesTitle);
        MatesRatesContent = findViewById(R.id.MatesRatesContent);
        MatesRatesWebsite = findViewById(R.id.MatesRatesWebsite);
        MatesRatesEmail = findViewById(R.id.MatesRatesEmail);
        MatesRatesContact = findViewById(R.id.MatesRatesContact);
        MatesRatesLocation = findViewById(R.id.MatesRatesLocation);
        MatesRatesOnlineShop = findViewById(R.id.MatesRatesOnlineShop);

        FacebookButton = findViewById(R.id.FacebookButton);
        InstagramButton = findViewById(R.id.InstagramButton);
        YoutubeButton = findViewById(R.id.YoutubeButton);

        upgradePlanButton = findViewById(R.id.upgradePlanButton);
        // Enabled or disabled later by processPartnerResult, according to the active-subscription
        // flag in the partner data.
        upgradePlanButton.setOnClickListener(v -> {
            Intent i = new Intent(MatesDiscountsActivity.this, DashboardActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        });

        // loadNavigation reads sPref, so it has to run after sPref is assigned above.
        loadNavigation();

        //подписка
        if(sPref.getString("statusTitleText", "").isEmpty()) {
            // The request runs off the main thread. The result comes back through runOnUiThread
            // because processSubscriptionResult changes views. Status is fetched only while no
            // title is stored; once an active subscription's text is saved, later launches show
            // the stored strings and skip the request.
            new Thread(() -> {
                OkHttpClass ohc = new OkHttpClass();
                String result = ohc.post("https://portal.example/api/mobile/get_access", ohc.requestJson(login, password));
                runOnUiThread(() -> processSubscriptionResult(result));
            }).start();
        }
        else {
            // Cached branch: shows the title and value strings saved by processSubscriptionResult,
            // with no network call.
            View navHeaderView = ((NavigationView) findViewById(R.id.navigation_view)).getHeaderView(0);
            TextView StatusLabel = navHeaderView.findViewById(R.id.StatusLabel);
            TextView OnceOfDays = navHeaderView.findViewById(R.id.OnceOfDays);

            StatusLabel.setText(sPref.getString("statusTitleText", ""));
            OnceOfDays.setText(sPref.getString("statusValueText", ""));
        }

        //Проверка заказов на просрочку
        checkOverdueInvoices(login, password);

        // SearchTable is one shared list for all three pickers, refilled on each picker tap; a
        // pick is read back through searchType.
        SearchTable = findViewById(R.id.SearchTable);
        TagTable = findViewById(R.id.TagTable);

        SearchText = findViewById(R.id.SearchText);
        SearchText1 = findViewById(R.id.SearchText1);
        SearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is lowercased because makeSearch lowercases each title before its
                // contains check, which makes the match case-insensitive. For example, typing
                // "AUTO" matches a title "Best Autos". Each edit reruns the whole filter.
                search = SearchText.getText().toString().toLowerCase();
                makeSearch();
            }
        });
        SearchText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same handling as the top field, so the query behaves the same whichever field is
                // edited.
                search = SearchText1.getText().toString().toLowerCase();
                makeSearch();
            }
        });

        StateSpinner = findViewById(R.id.StateSpinner);
        StateSpinner.setOnClickListener(v -> {
            // Tapping before processPartnerResult has filled the arrays does nothing.
            if (stateNames == null) return;
            searchType = "state";
            SearchTable.setVisibility(View.VISIBLE);

            ArrayList<String> list = new ArrayList<>();
            // Builds display labels: with stateNames ["A","B"] and stateCount ["12",""], the list
            // shows "A (12)" and "B". List order equals array order, which the item click depends
            // on.
            for(int i = 0; i < stateNames.length; i++) list.add(stateCount[i].isEmpty() ? stateNames[i] : stateNames[i]+" ("+stateCount[i]+")");

            ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(this, R.layout.search_item, list);
            SearchTable.setAdapter(stateAdapter);
        });
        CategorySpinner = findViewById(R.id.CategorySpinner);
        CategorySpinner.setOnClickListener(v -> {
            // The loop runs over categoryCount and reads categoryNames at the same index, so both
            // arrays must be the same length.
            if (categoryCount == null) return;
            searchType = "category";
            SearchTable.setVisibility(View.VISIBLE);

            ArrayList<String> list = new ArrayList<>();
            for(int i = 0; i < categoryCount.length; i++) list.add(categoryCount[i].isEmpty() ? categoryNames[i] : categoryNames[i]+" ("+categoryCount[i]+")");

            ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(this, R.layout.search_item, list);
            SearchTable.setAdapter(categoryAdapter);
        });
        TagSpinner = findViewById(R.id.TagSpinner);
        TagSpinner.setOnClickListener(v -> {
            // Same guard and label format as the state picker, applied to the tag arrays.
            if (tagCount == null) return;
            searchType = "tag";
            SearchTable.setVisibility(View.VISIBLE);

            ArrayList<String> list = new ArrayList<>();
            for(int i = 0; i < tagCount.length; i++) list.add(tagCount[i].isEmpty() ? tagNames[i] : tagNames[i]+" ("+tagCount[i]+")");

            ArrayAdapter<String> tagAdapter = new ArrayAdapter<>(this, R.layout.search_item, list);
            SearchTable.setAdapter(tagAdapter);
        });

        // Hides the list and stores the plain name, without the count suffix, taken from the array
        // that matches searchType at the tapped position. makeSearch then applies it.
        SearchTable.setOnItemClickListener((parent, view, position, id) -> {
            SearchTable.setVisibility(View.GONE);
            switch (searchType) {
                case "state":
                    this.selectedState = stateNames[position];
                    StateSpinner.setText(stateNames[position]);
                    break;
                case "category":
                    this.selectedCategory = categoryNames[position];
                    CategorySpinner.setText(categoryNames[position]);
                    break;
                case "tag":
                    this.selectedTag = tagNames[position];
                    TagSpinner.setText(tagNames[position]);
                    break;
            }

            // Runs even when searchType matches no case, which re-filters with unchanged
            // selections.
            makeSearch();
        });
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, so an account image saved since onCreate is shown.
        super.onResume();

        sPref = getSharedPreferences("myPrefs", MODE_PRIVATE);

        View navHeaderView = ((NavigationView) findViewById(R.id.navigation_view)).getHeaderView(0);
        ImageView AccountImage = navHeaderView.findViewById(R.id.AccountImage);

        // Only decodes when the key exists; without it the header keeps the initial shown by
        // loadNavigation.
        if (sPref.contains("userimage")) {
            byte[] bytes = Base64.decode(sPref.getString("userimage", ""), Base64.NO_PADDING);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            AccountImage.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        }
    }

    /**
     * One onClick handler for all the clear icons, chosen by view id.
     */
    public void clearFilterFieldClick(View v) {
        switch (v.getId()) {
            case R.id.clearSearch:
            case R.id.clearSearch1:
                Log.i("clearSearch", "OK");
                // Emptying the search fields fires both watchers, which run makeSearch, so this
                // case needs no direct call.
                SearchText.setText("");
                SearchText1.setText("");
                break;
            case R.id.clearState:
                // On an EditText, setSelection(0) only moves the cursor; the visible reset comes
                // from the setText that follows.
                StateSpinner.setSelection(0);
                StateSpinner.setText("Location");
                selectedState = "Location";
                makeSearch();
                break;
            case R.id.clearCategory:
                CategorySpinner.setSelection(0);
                CategorySpinner.setText("Categories");
                selectedCategory = "Categories";
                makeSearch();
                break;
            case R.id.clearTags:
                TagSpinner.setText("");
                selectedTag = "";
                // Clearing the tag also hides TagTable, then re-filters with the tag at its
                // no-filter value.
                TagTable.setVisibility(View.GONE);
                makeSearch();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void makeSearch() {
        // Cleared in place because the adapter holds this same list.
        filteredPartners.clear(); //обнуляем список
        // Fast path: with all four filters at their no-filter values, every partner is kept in
        // allPartners order.
        if (selectedState.equals("Location") && selectedCategory.equals("Categories") && (selectedTag.equals("") || selectedTag.equals("All tags")) && search.equals("")) {
            //добавили ссех
            filteredPartners.addAll(allPartners);
        }
        else { //сохраняем стейты и категории, найденые в массиве, разделим поиск по стейтам, категориям и поиску
            ArrayList<String> statePartners = new ArrayList<>(); //будем хранить все индексы партнеров с нужным стейтом
            // Each active filter collects the IDs of matching partners. An inactive filter leaves
            // its list empty and is skipped by the final pass.
            if(!selectedState.equals("Location")) { //если есть фильтры - найдем их id, иначе пропнорим эту часть фильтра
                for(int i = 0; i < allPartners.size(); i++) {
                    // The state must equal the selected name exactly, case included.
                    if(allPartners.get(i).state.equals(selectedState))
                        statePartners.add(allPartners.get(i).ID);
                }
            }
            ArrayList<String> categoryPartners = new ArrayList<>(); //будем хранить все индексы партнеров с нужным category
            if(!selectedCategory.equals("Categories")) { //если есть фильтры - найдем их id, иначе пропнорим эту часть фильтра
                for(int i = 0; i < allPartners.size(); i++) {
                    // A partner matches when its categories contains the selected category name;
                    // the tag check below works the same way.
                    if(allPartners.get(i).categories.contains(selectedCategory))
                        categoryPartners.add(allPartners.get(i).ID);
                }
            }
            ArrayList<String> tagPartners = new ArrayList<>(); //будем хранить все индексы партнеров с нужным tag
            if(!selectedTag.equals("") && !selectedTag.equals("All tags")) { //если есть фильтры - найдем их id, иначе пропнорим эту часть фильтра
                for(int i = 0; i < allPartners.size(); i++) {
                    if(allPartners.get(i).tags.contains(selectedTag))
                        tagPartners.add(allPartners.get(i).ID);
                }
            }
            ArrayList<String> searchPartners = new ArrayList<>(); //будем хранить все индексы партнеров с нужным поиском
            if(!search.equals("")) { //если есть фильтры - найдем их id, иначе пропнорим эту часть фильтра
                for(int i = 0; i < allPartners.size(); i++) {
                    // Title match is a lowercase substring test against the already lowercased
                    // query.
                    if(allPartners.get(i).title.toLowerCase().contains(search))
                        searchPartners.add(allPartners.get(i).ID);
                }
            }

            // Keeps a partner only when each filter is either inactive or lists its ID. For
            // example, with state "A" and query "pizza", a partner in A titled "Pizza Place" is
            // kept and one in A titled "Burgers" is dropped. Matching is by ID, so partners
            // sharing an ID pass or fail together.
            for(int i = 0; i < allPartners.size(); i++) {
                if((selectedState.equals("Location") || statePartners.contains(allPartners.get(i).ID)) &&
                        (selectedCategory.equals("Categories") || categoryPartners.contains(allPartners.get(i).ID)) &&
                        (selectedTag.equals("") || selectedTag.equals("All tags") || tagPartners.contains(allPartners.get(i).ID)) &&
                        (search.equals("") || searchPartners.contains(allPartners.get(i).ID))) {
                    filteredPartners.add(allPartners.get(i));
                }
            }
        }
        // The button shows the match count; 7 matches gives "Search (7) Discounts". It is set
        // before sorting, which does not change the count.
        ShowDiscountsButton.setText("Search (" + filteredPartners.size() +") Discounts");
        // Every filter change goes through sortResults, so the chosen order is reapplied to each
        // new result.
        sortResults();
    }

    void sortResults() {
        // sortDirection -1 leaves the filter order. String compareTo compares by char code, so
        // uppercase titles sort before lowercase ones: "Zoo" comes before "apple".
        if(sortDirection == 0) { //sort by title, (A-Z)
            filteredPartners.sort((p1, p2) -> p1.title.compareTo(p2.title));
        }
        else if(sortDirection == 1) { //sort by title desc (Z-A)
            filteredPartners.sort((p1, p2) -> p2.title.compareTo(p1.title));
        }
        else if(sortDirection == 2) { //sort by discount, asc(0-100)
            // Discount sorts use the compareTo of discount_numeric's own type.
            filteredPartners.sort((p1, p2) -> p1.discount_numeric.compareTo(p2.discount_numeric));
        }
        else if(sortDirection == 3) { //sort by discount, desc(100-0)
            filteredPartners.sort((p1, p2) -> p2.discount_numeric.compareTo(p1.discount_numeric));
        }

        // The adapter is null until processPartnerResult creates it, so a filter change before
        // then only updates the list and the button text.
        if(matesDiscountsAdapter != null) matesDiscountsAdapter.notifyDataSetChanged();
    }

    public void MenuButtonClick(View v) {
        DrawerLayout drawer = findViewById(R.id.drawer);
        // Opens the drawer and blurs the content behind it.
        drawer.open();

        // A one-shot listener removes the blur when the drawer closes and then removes itself, so
        // repeated opens don't pile up listeners.
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {}

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {}

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                Blurry.delete(MatesDiscountsActivity.this.CoordinatorLayout);
                drawer.removeDrawerListener(this);
            }

            @Override
            public void onDrawerStateChanged(int newState) {}
        });

        // Blurry draws a blurred copy onto CoordinatorLayout (radius 25, sampling 2);
        // Blurry.delete in onDrawerClosed takes it away.
        Blurry.with(this).radius(25).sampling(2).onto(CoordinatorLayout);
    }

    public void SearchButtonClick(View v) {
        Log.i("filterCardView", "SearchButtonClick");
        // Copying the query into the card field fires SearchText1's watcher, so results are
        // re-filtered before the card appears.
        SearchText1.setText(SearchText.getText().toString());

        CardView filterCardView = findViewById(R.id.filterCardView);

        //prepare transition
        Transition slide = new Slide(Gravity.BOTTOM);
        slide.setDuration(300);
        slide.addTarget(R.id.filterCardView);

        // As in onBackPressed, the transition starts before the visibility change so the card
        // slides in from the bottom.
        TransitionManager.beginDelayedTransition((ViewGroup)filterCardView.getParent(), slide);

        filterCardView.setVisibility(View.VISIBLE);
    }

    /**
     * -1 means no sort; 0 to 3 follow the order of the dialog choices and are read by sortResults.
     */
    int sortDirection = -1;
    public void FilterButtonClick(View v) {
        String[] choiceItems = { "Title ascending (A-Z)",
                                 "Title descending (Z-A)",
                                 "Sale ascending (0-100)",
                                 "Sale descending (100-0)",
                                 "Cancel"};

        new AlertDialog.Builder(this).setTitle("Sort").setItems(choiceItems, (dialog, which) -> {
            // Index 4 is "Cancel", which resets to unsorted. This calls makeSearch rather than
            // sortResults because -1 performs no sort, and only rebuilding the list restores the
            // filter order.
            if(which == 4) sortDirection = -1;
            else sortDirection = which;

            makeSearch();
        }).create().show();
    }

    public void CancelFilterButtonClick(View v) {
        // Each setText fires a watcher that runs makeSearch with selections not yet reset. The
        // final makeSearch call applies the full reset, the sort reset included.
        SearchText.setText("");
        SearchText1.setText("");

        StateSpinner.setSelection(0);
        StateSpinner.setText("Location");
        selectedState = "Location";

        CategorySpinner.setSelection(0);
        CategorySpinner.setText("Categories");
        selectedCategory = "Categories";

        TagSpinner.setText("");
        selectedTag = "";
        TagTable.setVisibility(View.GONE);

        sortDirection = -1;

        makeSearch();
    }

    public void CloseMatesRatesInfoClick(View v) {
        // A first press closes an open picker list; only when none is showing does it close the
        // filter card, the same way as onBackPressed.
        if(SearchTable.getVisibility() == View.VISIBLE) SearchTable.setVisibility(View.GONE);
        else {
            CardView filterCardView = findViewById(R.id.filterCardView);

            //prepare transition
            Transition slide = new Slide(Gravity.BOTTOM);
            slide.setDuration(300);
            slide.addTarget(R.id.filterCardView);

            TransitionManager.beginDelayedTransition((ViewGroup)filterCardView.getParent(), slide);

            filterCardView.setVisibility(View.GONE);
            SearchText.setText(SearchText1.getText().toString());
        }
    }

    @SuppressLint("SetTextI18n")
    private void processPartnerResult(String result) {
        Log.i("processPartnerResult", String.valueOf(result));
        // The loader is hidden for every outcome, errors included.
        LoaderContainer.setVisibility(View.GONE);
        // Known server error strings map to messages and leave the grid empty. Any other text is
        // treated as partner data.
        if(result == null) MainResultText.setText(R.string.something_went_wrong);
        else if(result.equals("login_incorrect")) MainResultText.setText(R.string.incorrect_login);
        else if(result.equals("user_not_active")) MainResultText.setText(R.string.user_not_active);
        else if(result.equals("must_renew")) MainResultText.setText(R.string.pending_payment);
        else { //обработка принятых данных
            //Формируем список
            Object[] partners = DataHelper.getPartners(result);
            // The casts depend on the fixed slot order of DataHelper.getPartners: 0 is the partner
            // list, 1 to 3 are state, category and tag names, 4 to 6 their counts, and 7 the
            // active-subscription flag.
            allPartners = (ArrayList<Partner>) partners[0];
            stateNames = (String[]) partners[1];
            categoryNames = (String[]) partners[2];
            tagNames = (String[]) partners[3];
            stateCount = (String[]) partners[4];
            categoryCount = (String[]) partners[5];
            tagCount = (String[]) partners[6];

            boolean activeSubscription = (boolean) partners[7];
            if (activeSubscription) {
                upgradePlanButton.setEnabled(true);
                upgradePlanButton.setBackground(getResources().getDrawable(R.drawable.rounded_corners_dark_blue_10));
            }
            else {
                upgradePlanButton.setEnabled(false);
                upgradePlanButton.setBackground(getResources().getDrawable(R.drawable.rounded_corners_light_gray_10));
            }

            // Two columns. Predictive item animations are turned off for this grid.
            DataTable.setLayoutManager(new GridLayoutManager(this, 2){
                @Override
                public boolean supportsPredictiveItemAnimations() {
                    return false;
                }
            });

            // Starts with every partner in allPartners order, the same result makeSearch gives
            // with no filters. The adapter receives this list object.
            filteredPartners.addAll(allPartners); //сохраняем в другой, чтобы поиск работал через один список

            //адаптер для активити
            matesDiscountsAdapter = new MatesDiscountsAdapter(this, filteredPartners, "activity", new MatesDiscountsAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                }
            });
            // Card taps are sent to this activity's onItemClick.
            matesDiscountsAdapter.setClickListener(this);
            DataTable.setAdapter(matesDiscountsAdapter);
            // Hides the placeholder text once the grid has data.
            MainResultText.setVisibility(View.GONE);
        }
    }

    public void OpenLinkClick(View v) {
        String link = selectedWebsite.startsWith("http") ? selectedWebsite : "https://" + selectedWebsite;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(browserIntent);
    }
    public void EmailClick(View view) {
        // Opens a chooser of apps that handle plain-text sends, with selectedEmail as the only
        // recipient. If none is installed, the catch shows a toast instead of crashing.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { selectedEmail });
        try {
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_LONG).show();
        }
    }
    public void CallClick(View view) {
        // Without CALL_PHONE, asks for it with request code 1. The call is then placed in
        // onRequestPermissionsResult if granted, so the user doesn't have to tap again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            // ACTION_CALL dials straight away rather than opening the dialer, which is why the
            // permission check comes first.
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + selectedPhone));
            startActivity(intent);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // grantResults can be empty when the request is interrupted, so the length is checked
            // before reading index 0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + selectedPhone));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent details = new Intent(this, MatesDiscountsDetailsActivity.class);
        // position indexes filteredPartners, the adapter's own list, so it points at the card that
        // was tapped even after filtering or sorting.
        details.putExtra("id", filteredPartners.get(position).ID);
        startActivity(details);
    }

    // *************************************
    // Подключения сопутствующих данной активити
    // *************************************
    //Проверка подписки
    @SuppressLint("SetTextI18n")
    private void processSubscriptionResult(String result) {
        // Turns the subscription response into the drawer header's status texts.
        View navHeaderView = ((NavigationView) findViewById(R.id.navigation_view)).getHeaderView(0);
        TextView StatusLabel = navHeaderView.findViewById(R.id.StatusLabel);
        TextView OnceOfDays = navHeaderView.findViewById(R.id.OnceOfDays);

        try {
            // A null or "login_incorrect" result only hides the value field; StatusLabel keeps its
            // text.
            if(result == null || result.equals("login_incorrect")) OnceOfDays.setVisibility(View.GONE);
            else {
                switch (result) {
                    case "no_subscription":
                    case "must_renew":
                        OnceOfDays.setVisibility(View.GONE);
                        break;
                    case "expired_subscription":
                        // An expired subscription shows the label followed by 0 days.
                        OnceOfDays.setText(getResources().getString(R.string.once_off_days_splitted) + " 0");
                        break;
                    // "[]" is matched as a literal string and shows the no-subscription label.
                    case "[]":
                        OnceOfDays.setVisibility(View.GONE);
                        StatusLabel.setText(getResources().getString(R.string.no_active_subscription));
                        break;
                    default: //активная подписка
                        // Any other text is parsed as a JSON object. Type "Loyalty" shows its
                        // status with an empty value; any other type shows the remaining days, so
                        // {"type":"X","days":12} displays "ACCESS DAYS LEFT:" and "12". A missing
                        // field throws JSONException, which the catch below logs, leaving the
                        // texts set so far.
                        JSONObject obj = new JSONObject(result);
                        if (obj.getString("type").equals("Loyalty")) {
                            StatusLabel.setText("LOYALTY: " + obj.getString("status"));
                            OnceOfDays.setText("");
                        } else {
                            StatusLabel.setText("ACCESS DAYS LEFT:");
                            OnceOfDays.setText(String.valueOf(obj.getInt("days")));
                        }

                        // Only this branch saves the status text, so onCreate skips the status
                        // request on later launches only after an active subscription has been
                        // seen.
                        SharedPreferences.Editor editor = sPref.edit();
                        editor.putString("statusTitleText", StatusLabel.getText().toString());
                        editor.putString("statusValueText", OnceOfDays.getText().toString());
                        editor.apply();
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void LogOutButtonClick(View v) {
        //удаление созданных в процессе работы приложения
        SharedPreferences.Editor editor = sPref.edit();
        // Removes the account keys along with the cached status and image, so the next sign-in
        // fetches fresh status and shows no old picture.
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

        //Возвращаемся к авторизации
        Intent signIn = new Intent(v.getContext(), MainActivity.class);
        // Returns to sign-in with CLEAR_TOP, then finishes this screen so back does not return to
        // it.
        signIn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(signIn);

        //Завершаем текущую сессию
        finish();
    }

    private void loadNavigation() { //перемещение по приложению с помощью бокового меню
        // Fills the drawer header and attaches the navigation handlers; it is called once from
        // onCreate.
        View navHeaderView = ((NavigationView) findViewById(R.id.navigation_view)).getHeaderView(0);
        TextView fullName = navHeaderView.findViewById(R.id.FullName);
        Button accountButton = navHeaderView.findViewById(R.id.AccountButton);
        ImageView accountImage = navHeaderView.findViewById(R.id.AccountImage);

        String displayName = sPref.getString("user_display_name", "");
        fullName.setText(displayName);
        // The account button shows the display name's first letter in upper case, so "example"
        // gives "E". An empty name leaves the button text unchanged.
        if(displayName.length() > 0) accountButton.setText(displayName.substring(0, 1).toUpperCase(Locale.ROOT));

        if (sPref.contains("userimage")) {
            byte[] bytes = Base64.decode(sPref.getString("userimage", ""), Base64.NO_PADDING);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // A stored image replaces the initial.
            accountButton.setText("");
            accountImage.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        }
        accountButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Opens an image picker with request code 1. The chosen image is handled in the
                // else-if branch of onActivityResult, which accepts any code other than 400 that
                // comes back with RESULT_OK and data.
                startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.empty_text)), 1);
            }
        });

        LinearLayout nav_home = navHeaderView.findViewById(R.id.nav_home);
        nav_home.setOnClickListener(v -> {
            Intent intent = new Intent(MatesDiscountsActivity.this, MenuActivity.class);
            // Each menu entry starts its screen with CLEAR_TOP.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        LinearLayout EditProfileButton = navHeaderView.findViewById(R.id.EditProfileButton);
        EditProfileButton.setOnClickListener(v -> {
            Intent intent = new Intent(MatesDiscountsActivity.this, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        LinearLayout nav_upcoming_giveaways = navHeaderView.findViewById(R.id.nav_upcoming_giveaways);
        nav_upcoming_giveaways.setOnClickListener(v -> {
            Intent intent = new Intent(MatesDiscountsActivity.this, UpcomingGiveawaysActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        LinearLayout nav_mates_rates_discounts = navHeaderView.findViewById(R.id.nav_mates_rates_discounts);
        nav_mates_rates_discounts.setOnClickListener(v -> {
            Intent intent = new Intent(MatesDiscountsActivity.this, MatesDiscountsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        LinearLayout nav_previous_winners = navHeaderView.findViewById(R.id.nav_previous_winners);
        nav_previous_winners.setOnClickListener(v -> {
            Intent intent = new Intent(MatesDiscountsActivity.this, PreviousWinnersActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        LinearLayout nav_current_entries = navHeaderView.findViewById(R.id.nav_current_entries);
        nav_current_entries.setOnClickListener(v -> {
            Intent intent = new Intent(MatesDiscountsActivity.this, CurrentEntriesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        LinearLayout nav_special_offers = navHeaderView.findViewById(R.id.nav_special_offers);
        nav_special_offers.setOnClickListener(v -> {
            Intent intent = new Intent(MatesDiscountsActivity.this, SpecialOffersActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        LinearLayout nav_member_draws = navHeaderView.findViewById(R.id.nav_member_draws);
        nav_member_draws.setOnClickListener(v -> {
            Intent intent = new Intent(MatesDiscountsActivity.this, MemberDrawsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        LinearLayout nav_faq = navHeaderView.findViewById(R.id.nav_faq);
        nav_faq.setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/general-and-legal-page.html"));
            startActivity(browserIntent);
        });

        LinearLayout nav_logout = navHeaderView.findViewById(R.id.nav_logout);
        // Logout from the drawer runs the same code as the logout button.
        nav_logout.setOnClickListener(this::LogOutButtonClick);
    }

    // =================================================================================================
    // Закрытие клавиатуры при нажатии за пределами строки ввода
    // =================================================================================================
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On finger-up outside the focused EditText, clears focus and hides the keyboard, unless
        // the touch lands on another EditText. Both rectangles shrink by 25 px on every side, so a
        // field spanning x 100 to 400 counts only 125 to 375 as inside.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();

            if (v instanceof EditText) {
                final int touchTargetOffset = 25;
                int x = (int) ev.getRawX();
                int y = (int) ev.getRawY();

                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);

                // Shrink the touch target box
                outRect.inset(touchTargetOffset, touchTargetOffset);
                if (!outRect.contains(x, y)) {
                    v.clearFocus();

                    boolean touchTargetIsEditText = false;
                    // Scans every touchable view in the window for an EditText under the touch,
                    // using the same shrunk bounds.
                    for (View vi : v.getRootView().getTouchables()) {
                        if (vi instanceof EditText) {
                            Rect userViewRect = new Rect();
                            vi.getGlobalVisibleRect(userViewRect);

                            // Shrink the touch target box
                            userViewRect.inset(touchTargetOffset, touchTargetOffset);
                            if (userViewRect.contains(x, y)) {
                                touchTargetIsEditText = true;
                                break;
                            }
                        }
                    }

                    if (!touchTargetIsEditText) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        }
        // The event is always passed to super, so normal click and scroll handling still happens.
        return super.dispatchTouchEvent(ev);
    }
    // =================================================================================================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 400 comes from the overdue-invoice screen. Cancelling closes this screen, while any
        // other result loads partners the same way as the no-invoice path.
        if (requestCode == 400) {
            if(resultCode == RESULT_CANCELED) finish();
            else {
                final String login = sPref.getString("user_login", "");
                final String password = sPref.getString("user_password", "");

                new Thread(() -> {
                    // The application-level cache is keyed by URL; a cached entry skips the
                    // network request.
                    if(((LmctApplication)getApplicationContext()).getCachedRequest("https://portal.example/api/mobile/partners_mobile") != null) {
                        runOnUiThread(() -> processPartnerResult(((LmctApplication)getApplicationContext()).getCachedRequest("https://portal.example/api/mobile/partners_mobile").getResult()));
                    }
                    else {
                        OkHttpClass ohc = new OkHttpClass();
                        String result = ohc.post("https://portal.example/api/mobile/partners_mobile", ohc.requestPartners(login, password, "9999"));
                        ((LmctApplication)getApplicationContext()).addRequestCache("https://portal.example/api/mobile/partners_mobile", result);
                        runOnUiThread(() -> processPartnerResult(result));
                    }
                }).start();
            }
        }
        else if (data != null && resultCode == RESULT_OK) {
            // Any other code with RESULT_OK and data is the account image chosen from the drawer.
            Uri uri = data.getData();
            Bitmap bitmap;
            // try-with-resources closes the stream. An image that can't be read or decoded leaves
            // bitmap null or throws, and the exception is caught below and shown as a toast.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
                String encodedImage;

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // For PNG, the quality value of 100 has no effect because the format is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bytes = baos.toByteArray();
                encodedImage = Base64.encodeToString(bytes, Base64.DEFAULT);
                // The image is saved as Base64 so loadNavigation and onResume can restore it on
                // later launches.
                sPref.edit().putString("userimage", encodedImage).apply();

                View navHeaderView = ((NavigationView) findViewById(R.id.navigation_view)).getHeaderView(0);
                Button accountButton = navHeaderView.findViewById(R.id.AccountButton);
                ImageView accountImage = navHeaderView.findViewById(R.id.AccountImage);

                accountButton.setText("");
                accountImage.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
            }
            catch (Exception e) {
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }
    }
    // *************************************
    // /Подключения сопутствующих данной активити
    // *************************************

    void checkOverdueInvoices(String login, String password) {
        // Starts the partner-loading chain: the overdue-invoice check runs first, and
        // processOverdueInvoicesResult decides what happens next.
        new Thread(()-> {
            OkHttpClass ohc = new OkHttpClass();
            String result = ohc.post("https://portal.example/api/mobile/overdue-invoices", ohc.requestJson(login, password));

            runOnUiThread(()->processOverdueInvoicesResult(result, login, password));
        }).start();
    }

    private void processOverdueInvoicesResult(String result, String login, String password) {
        // A null response is shown as the generic error through processPartnerResult, and partners
        // are never requested.
        if (result == null) {
            processPartnerResult(null);
            return;
        }
        try {
            JSONArray invoices = new JSONObject(result).getJSONArray("invoices");
            Log.i("processOverdueInvoicesResult", result);
            // When invoices exist, only the first one's URL and ID are passed on. Launching with
            // code 400 sends the outcome back to onActivityResult, which continues or closes this
            // screen.
            if (invoices.length() > 0) {
                Intent intent = new Intent(MatesDiscountsActivity.this, OverdueInvoicesActivity.class);
                intent.putExtra("invoice_url", invoices.getJSONObject(0).getString("invoice_url"));
                intent.putExtra("invoice_id", invoices.getJSONObject(0).getString("invoice_id"));
                startActivityForResult(intent, 400);
            }
            else {
                // No invoices: loads partners from the cache or the network, the same way as
                // onActivityResult.
                new Thread(() -> {
                    if(((LmctApplication)getApplicationContext()).getCachedRequest("https://portal.example/api/mobile/partners_mobile") != null) {
                        runOnUiThread(() -> processPartnerResult(((LmctApplication)getApplicationContext()).getCachedRequest("https://portal.example/api/mobile/partners_mobile").getResult()));
                    }
                    else {
                        OkHttpClass ohc = new OkHttpClass();
                        String partnersResult = ohc.post("https://portal.example/api/mobile/partners_mobile", ohc.requestPartners(login, password, "9999"));
                        ((LmctApplication)getApplicationContext()).addRequestCache("https://portal.example/api/mobile/partners_mobile", partnersResult);
                        runOnUiThread(() -> processPartnerResult(partnersResult));
                    }
                }).start();
            }
        }
        catch (JSONException e) {
            // A response that isn't the expected JSON is handled like a null one: the error text
            // shows and the grid stays empty.
            processPartnerResult(null);
        }
    }
    // *************************************
    // /Проверка заказов на просрочку
    // *************************************
}
