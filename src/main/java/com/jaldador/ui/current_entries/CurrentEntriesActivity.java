/*
 * Shows the member's current draw entries in a list, with a radio group that narrows it to major
 * or mini draws and a navigation drawer for the account and the other screens. onCreate reads the
 * stored login and password and posts them on background threads. One request fetches the entries.
 * A second fetches the subscription status, unless a status is already stored. Each response comes
 * back to the UI thread through runOnUiThread, for processCurrentEntriesResult or
 * processSubscriptionResult. The full parsed list is kept in currentEntries, while
 * filteredCurrentEntries is the list the adapter draws, so it is refilled from currentEntries
 * before every applyFilter call. The myPrefs preferences hold the credentials, the cached status
 * texts and the Base64 account picture, and logout and image picking share them.
 */
package com.jaldador.ui.current_entries;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.jaldador.LmctApplication;
import com.jaldador.R;
import com.jaldador.data.current_entries.CurrentEntriesRepository;
import com.jaldador.data.impl.DataHelper;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.model.CurrentEntry;
import com.jaldador.ui.MainActivity;
import com.jaldador.ui.dashboard.DashboardActivity;
import com.jaldador.ui.mates_discounts.MatesDiscountsActivity;
import com.jaldador.ui.member_draws.MemberDrawsActivity;
import com.jaldador.ui.menu.MenuActivity;
import com.jaldador.ui.previous_winners.PreviousWinnersActivity;
import com.jaldador.ui.specialoffers.SpecialOffersActivity;
import com.jaldador.ui.upcoming_giveaways.UpcomingGiveawaysActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import jp.wasabeef.blurry.Blurry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives row clicks from CurrentEntriesAdapter through its ItemClickListener and opens the draw
 * page of the clicked entry.
 */
public class CurrentEntriesActivity extends AppCompatActivity implements CurrentEntriesAdapter.ItemClickListener {

    private CurrentEntriesRepository currentEntriesRepository;
    private CoordinatorLayout CoordinatorLayout;
    private SharedPreferences sPref;
    RecyclerView DataTable;
    RadioGroup drawTypeRadioGroup;
    /**
     * Full result of the last successful parse; stays null until the first entries response is
     * processed, which the radio listener checks before copying it.
     */
    ArrayList<CurrentEntry> currentEntries;
    /**
     * The same list object is handed to the adapter, so it is only cleared and refilled in place;
     * assigning a new list here would leave the adapter drawing the old one.
     */
    ArrayList<CurrentEntry> filteredCurrentEntries = new ArrayList<>();
    int drawType = 0;

    private TextView MainResultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_entries);

        currentEntriesRepository = LmctApplication.currentEntriesRepository;

        CoordinatorLayout = findViewById(R.id.CoordinatorLayout);
        DataTable = findViewById(R.id.DataTable);

        drawTypeRadioGroup = findViewById(R.id.drawTypeRadioGroup);
        // Credentials are read once here and captured by the background requests below; an empty
        // string is sent when nothing is stored.
        sPref = getSharedPreferences("myPrefs",MODE_PRIVATE);
        String user_login = sPref.getString("user_login", "");
        String user_password = sPref.getString("user_password", "");
        MainResultText = findViewById(R.id.MainResultText);
        memberDrawsDescription = findViewById(R.id.memberDrawsDescription);
        // Starts with the placeholder text visible; it is hidden only after a successful entries
        // parse, so an error message replaces it in place.
        MainResultText.setText(R.string.empty_text);
        MainResultText.setVisibility(View.VISIBLE);
        LoaderContainer = findViewById(R.id.LoaderContainer);

        // applyFilter only removes rows, so the filtered list is first rebuilt from the full list;
        // otherwise switching from major to mini would filter an already-filtered list and leave
        // it empty.
        drawTypeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            filteredCurrentEntries.clear();
            if (currentEntries != null) {
                filteredCurrentEntries.addAll(currentEntries);
            }
            applyFilter();
        });

        loadNavigation();

        // Only a JSON status response is ever written to statusTitleText, so the request is
        // skipped only after one has succeeded and before logout clears it.
        if (sPref.getString("statusTitleText", "").isEmpty()){
            new Thread(() -> {
                OkHttpClass okHttpClass = new OkHttpClass();
                String response = okHttpClass.post("https://portal.example/api/mobile/get_access", okHttpClass.requestJson(user_login, user_password));
                runOnUiThread(() -> {
                    processSubscriptionResult(response);
                });
            }).start();
        } else {
            NavigationView navigationView = findViewById(R.id.navigation_view);
            View headerView = navigationView.getHeaderView(0);
            TextView StatusLabel = headerView.findViewById(R.id.StatusLabel);
            TextView OnceOfDays = headerView.findViewById(R.id.OnceOfDays);
            StatusLabel.setText(sPref.getString("statusTitleText", ""));
            OnceOfDays.setText(sPref.getString("statusValueText", ""));
        }
        // Turning off predictive item animations keeps the layout manager from animating the
        // whole-list changes that notifyDataSetChanged reports.
        DataTable.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false){
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        // The listener passed here is replaced by setClickListener just below, so row clicks reach
        // this activity's onItemClick.
        CurrentEntriesAdapter adapter = new CurrentEntriesAdapter(this, filteredCurrentEntries, "activity", new CurrentEntriesAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        DataTable.setAdapter(adapter);
        adapter.setClickListener(this);

        // Network work runs off the main thread, and the result is handed back through
        // runOnUiThread because views may only be touched on the UI thread.
        new Thread(() -> {
            OkHttpClass okHttpClass = new OkHttpClass();
            String response = okHttpClass.post("https://portal.example/api/mobile/current_entries_new", okHttpClass.requestJson(user_login, user_password));
            Log.i("current_entries_response", String.valueOf(response));
            ((LmctApplication) getApplicationContext()).addRequestCache("https://portal.example/api/mobile/current_entries_new", response);
            runOnUiThread(() -> {
                processCurrentEntriesResult(response);
            });
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The account picture is reloaded on every resume, so a picture changed on another screen
        // shows here on return.
        sPref = getSharedPreferences("myPrefs",MODE_PRIVATE);
        NavigationView navigationView = findViewById(R.id.navigation_view);
        View headerView = navigationView.getHeaderView(0);
        ImageView AccountImage = headerView.findViewById(R.id.AccountImage);
        if (sPref.contains("userimage")){
            byte[] encodeByte = Base64.decode(sPref.getString("userimage", ""), Base64.NO_PADDING);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);

            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            AccountImage.setImageDrawable(drawable);

        }
        // An empty list skips the refresh, whether it is not loaded yet or filtered down to
        // nothing. On the first resume after onCreate it is normally still empty, so the onCreate
        // request is not repeated.
        if (!filteredCurrentEntries.isEmpty()){
            String user_login = sPref.getString("user_login", "");
            String user_password = sPref.getString("user_password", "");
            new Thread(() -> {
                OkHttpClass okHttpClass = new OkHttpClass();
                String response = okHttpClass.post("https://portal.example/api/mobile/current_entries_new", okHttpClass.requestJson(user_login, user_password));
                Log.i("current_entries_response", String.valueOf(response));
                ((LmctApplication) getApplicationContext()).addRequestCache("https://portal.example/api/mobile/current_entries_new", response);
                runOnUiThread(() -> {
                    processCurrentEntriesResult(response);
                });
            }).start();
        }
    }

    /**
     * Opens the drawer and blurs the content behind it; the blur stays until the drawer closes.
     */
    public void MenuButtonClick(View view){
        DrawerLayout drawerLayout =  findViewById(R.id.drawer);
        drawerLayout.open();

        // The listener deletes the blur on close and then unregisters itself, so repeated menu
        // clicks do not pile up listeners on the drawer.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                Blurry.delete(CoordinatorLayout);
                drawerLayout.removeDrawerListener(this);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Blurry draws a blurred copy over the coordinator layout with radius 25, sampling the
        // view at a reduced scale of 2.
        Blurry.with(CurrentEntriesActivity.this)
                .radius(25)
                .sampling(2)
                .onto(CoordinatorLayout);
    }


    private LinearLayout LoaderContainer;
    private TextView memberDrawsDescription;
    /**
     * Trims filteredCurrentEntries in place to one draw type and swaps the description text to
     * match. The caller must refill the list first. The major option keeps entries whose drawType
     * is "major"; any other checked id, including no selection, keeps "mini".
     */
    void applyFilter(){
        Log.i("applyFilter", "ok");
        if (drawTypeRadioGroup.getCheckedRadioButtonId() == R.id.majorOption){
            filteredCurrentEntries.removeIf(entry -> !entry.drawType.equals("major"));
            memberDrawsDescription.setText(getResources().getString(R.string.major_draws_description));
        } else {
            filteredCurrentEntries.removeIf(entry -> !entry.drawType.equals("mini"));
            memberDrawsDescription.setText(getResources().getString(R.string.member_draws_description));
        }
        // One whole-list change notice is needed because rows were removed in bulk with no per-row
        // positions.
        DataTable.getAdapter().notifyDataSetChanged();
    }

    /**
     * Runs on the UI thread. The loader is hidden in every case. A null response shows the generic
     * error, and "login_incorrect" shows the login message; in both cases the old list and the
     * visible message text stay as they are.
     */
    private void processCurrentEntriesResult(String response) {
        LoaderContainer.setVisibility(View.GONE);
        if (response == null) {
            MainResultText.setText(R.string.something_went_wrong);
        } else if (response.equals("login_incorrect")) {
            MainResultText.setText(R.string.incorrect_login);
        } else {
            Log.i("processCurrentEntriesResult", response);
            // The full list is replaced, then copied and filtered by the current radio choice, so
            // the shown rows match the selected tab.
            currentEntries = DataHelper.getCurrentEntriesNew(response);
            filteredCurrentEntries.clear();
            filteredCurrentEntries.addAll(currentEntries);
            applyFilter();

            MainResultText.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the drawer header status from the access response. "expired_subscription" shows zero
     * days, "[]" hides the value and shows the no-subscription label, and "must_renew" or
     * "no_subscription" only hide the value. Any other text is parsed as JSON. For example
     * {"type":"Loyalty","status":"Gold"} shows "LOYALTY: Gold" with an empty value, and another
     * type with "days":12 shows "ACCESS DAYS LEFT:" and "12".
     */
    private void processSubscriptionResult(String response) {
        NavigationView navigationView = findViewById(R.id.navigation_view);
        View headerView = navigationView.getHeaderView(0);
        TextView StatusLabel = headerView.findViewById(R.id.StatusLabel);
        TextView OnceOfDays = headerView.findViewById(R.id.OnceOfDays);
        if (response != null && !response.equals("login_incorrect")) {
            switch (response) {
                case "expired_subscription":
                    OnceOfDays.setText(getResources().getString(R.string.once_off_days_splitted) + " 0");
                    break;
                case "[]":
                    OnceOfDays.setVisibility(View.GONE);
                    StatusLabel.setText(getResources().getString(R.string.no_active_subscription));
                    break;
                case "must_renew":
                case "no_subscription":
                    OnceOfDays.setVisibility(View.GONE);
                    break;
                default:
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("type").equals("Loyalty")) {
                            StatusLabel.setText("LOYALTY: " + jsonObject.getString("status"));
                            OnceOfDays.setText("");
                        } else {
                            StatusLabel.setText("ACCESS DAYS LEFT:");
                            OnceOfDays.setText(String.valueOf(jsonObject.getInt("days")));
                        }
                        // Only this JSON branch stores the header texts, which lets onCreate reuse
                        // them next time; a JSON parse failure is only printed and nothing is
                        // stored.
                        SharedPreferences.Editor editor = sPref.edit();
                        editor.putString("statusTitleText", StatusLabel.getText().toString());
                        editor.putString("statusValueText", OnceOfDays.getText().toString());
                        editor.apply();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            OnceOfDays.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the stored account fields, the account picture and the cached status, so the next
     * login fetches its own status. MainActivity is then opened with CLEAR_TOP and this screen
     * finished.
     */
    public void LogOutButtonClick(View view){
        // Removing statusTitleText is what makes onCreate fetch the status again for the next
        // account.
        SharedPreferences.Editor editor = sPref.edit();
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
        // CLEAR_TOP removes activities above an existing MainActivity in the task, and finish()
        // closes this screen as well.
        Intent intent = new Intent(view.getContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Builds the drawer header from stored account data and wires each navigation row. Every
     * screen link uses CLEAR_TOP, so returning to a screen already in the task removes the
     * activities above it.
     */
    private void loadNavigation(){
        NavigationView navigationView = findViewById(R.id.navigation_view);
        View headerView = navigationView.getHeaderView(0);
        TextView FullName = headerView.findViewById(R.id.FullName);
        Button AccountButton = headerView.findViewById(R.id.AccountButton);

        String user_displayname = sPref.getString("user_display_name", "");
        FullName.setText(user_displayname);
        // The button shows the first letter of the display name upper-cased with the root locale,
        // for example "alice" gives "A"; an empty name leaves the button text unchanged.
        if (user_displayname.length() > 0){
            AccountButton.setText(user_displayname.substring(0, 1).toUpperCase(Locale.ROOT));
        }

        ImageView AccountImage = headerView.findViewById(R.id.AccountImage);

        if (sPref.contains("userimage")){
            byte[] encodeByte = Base64.decode(sPref.getString("userimage", ""), Base64.NO_PADDING);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            // A stored picture replaces the initial, so the button text is cleared to keep the
            // letter from drawing over the image.
            AccountButton.setText("");
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            AccountImage.setImageDrawable(drawable);

        }

        AccountButton.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Request code 1 marks the image chooser, whose result arrives in onActivityResult.
            startActivityForResult(Intent.createChooser(intent,getResources().getString(R.string.empty_text)), 1);
        });

        LinearLayout nav_home = headerView.findViewById(R.id.nav_home);
        nav_home.setOnClickListener(v -> {
            Intent intent = new Intent (this, MenuActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        LinearLayout EditProfileButton = headerView.findViewById(R.id.EditProfileButton);
        EditProfileButton.setOnClickListener(v -> {
            Intent intent = new Intent (this, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        LinearLayout nav_upcoming_giveaways = headerView.findViewById(R.id.nav_upcoming_giveaways);
        nav_upcoming_giveaways.setOnClickListener(v -> {
            Intent intent = new Intent (this, UpcomingGiveawaysActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        LinearLayout nav_mates_rates_discounts = headerView.findViewById(R.id.nav_mates_rates_discounts);
        nav_mates_rates_discounts.setOnClickListener(v -> {
            Intent intent = new Intent (this, MatesDiscountsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        LinearLayout nav_previous_winners = headerView.findViewById(R.id.nav_previous_winners);
        nav_previous_winners.setOnClickListener(v -> {
            Intent intent = new Intent (this, PreviousWinnersActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        // Includes a link back to this screen; with CLEAR_TOP it brings up the existing instance
        // and removes the activities above it.
        LinearLayout nav_current_entries = headerView.findViewById(R.id.nav_current_entries);
        nav_current_entries.setOnClickListener(v -> {
            Intent intent = new Intent (this, CurrentEntriesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        LinearLayout nav_special_offers = headerView.findViewById(R.id.nav_special_offers);
        nav_special_offers.setOnClickListener(v -> {
            Intent intent = new Intent (this, SpecialOffersActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        LinearLayout nav_member_draws = headerView.findViewById(R.id.nav_member_draws);
        nav_member_draws.setOnClickListener(v -> {
            Intent intent = new Intent (this, MemberDrawsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        LinearLayout nav_faq = headerView.findViewById(R.id.nav_faq);
        nav_faq.setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/general-and-legal-page.html"));
            startActivity(browserIntent);
        });

        LinearLayout LogOutButton = headerView.findViewById(R.id.nav_logout);
        LogOutButton.setOnClickListener(this::LogOutButtonClick);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result that carries data is treated as a picked image; the chooser in
        // loadNavigation is the only result-returning launch here.
        if (data != null && resultCode == Activity.RESULT_OK) {
            // Get the url of the image from data
            Uri selectedImageUri = data.getData();
            // try-with-resources closes the picked content's stream even when decoding fails. Any
            // exception, including a null bitmap from an unreadable file, ends in the error toast
            // with nothing stored.
            try (InputStream in = getContentResolver().openInputStream(selectedImageUri)) {
                Bitmap yourSelectedImage = BitmapFactory.decodeStream(in);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                yourSelectedImage.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] b = baos.toByteArray();
                // The picture is stored as PNG bytes in Base64 so onResume and loadNavigation can
                // rebuild it from preferences.
                String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);

                sPref.edit().putString("userimage", encodedImage).apply();

                NavigationView navigationView = findViewById(R.id.navigation_view);
                View headerView = navigationView.getHeaderView(0);
                Button AccountButton = headerView.findViewById(R.id.AccountButton);
                ImageView AccountImage = headerView.findViewById(R.id.AccountImage);
                AccountButton.setText("");
                Drawable drawable = new BitmapDrawable(getResources(), yourSelectedImage);
                AccountImage.setImageDrawable(drawable);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onItemClick(View view, int position){
        if (filteredCurrentEntries != null && filteredCurrentEntries.get(position) != null) {
            String drawLink = filteredCurrentEntries.get(position).drawLink;
            if (drawLink != null) {
                if (!drawLink.startsWith("http")) {
                    drawLink = "https://" + drawLink;
                }
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(drawLink));
                startActivity(browserIntent);
            }
        }
    }
}
