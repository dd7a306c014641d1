/*
 * Lists the member draws in a RecyclerView and hosts the navigation drawer used across the member
 * screens. onCreate fills the drawer header from SharedPreferences and shows the subscription
 * status. That status comes either from values cached in preferences or from a background POST
 * handled by processSubscriptionResult. onCreate then attaches an adapter that holds the same
 * memberDraws list and loads the draws from the application's request cache or the network. All
 * background work hands its result back with runOnUiThread. When a row's countdown ends, the
 * adapter calls makeDraw, which drops that draw and opens DrawActivity for it.
 */
package com.jaldador.ui.member_draws;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.jaldador.LmctApplication;
import com.jaldador.R;
import com.jaldador.data.impl.DataHelper;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.model.MemberDraw;
import com.jaldador.ui.MainActivity;
import com.jaldador.ui.current_entries.CurrentEntriesActivity;
import com.jaldador.ui.dashboard.DashboardActivity;
import com.jaldador.ui.mates_discounts.MatesDiscountsActivity;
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

public class MemberDrawsActivity extends AppCompatActivity {

    /**
     * Holds the "myPrefs" store, which keeps the login, profile fields, cached status texts and
     * avatar, all shared with other screens.
     */
    private SharedPreferences sPref;

    /**
     * The content root that Blurry blurs while the drawer is open and un-blurs when it closes.
     */
    private CoordinatorLayout CoordinatorLayout;
    private LinearLayout LoaderContainer;

    RecyclerView memberDrawsRecyclerView;

    String userLogin = "";
    String userPassword = "";

    /**
     * This list object is handed to the adapter. It is refreshed in place with clear and addAll,
     * never reassigned, so the adapter keeps seeing the current data.
     */
    ArrayList<MemberDraw> memberDraws = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_draws);

        sPref = getSharedPreferences("myPrefs", MODE_PRIVATE);

        CoordinatorLayout = findViewById(R.id.CoordinatorLayout);
        LoaderContainer = findViewById(R.id.LoaderContainer);
        memberDrawsRecyclerView = findViewById(R.id.memberDrawsRecyclerView);

        userLogin = sPref.getString("user_login", "");
        userPassword = sPref.getString("user_password", "");

        // Needs sPref assigned first, because the header name and avatar are read from it.
        loadNavigation();

        // An empty cached title means no status has been stored yet, so it is fetched. Once
        // processSubscriptionResult stores the texts, later creates take the else branch and skip
        // the request.
        if (sPref.getString("statusTitleText", "").isEmpty()) {
            new Thread(
                    () -> {

                        final OkHttpClass ohc = new OkHttpClass();
                        // The value returned for these credentials becomes the POST body of the
                        // access request.
                        final String login_data = ohc.requestJson(userLogin, userPassword);
                        final String result = ohc.post("https://members-portal.example/api/mobile/get_access", login_data);

                        runOnUiThread(
                                () -> processSubscriptionResult(result)
                        );
                    }
            )
            .start();
        } else {
            // Reuses the title and value saved by an earlier successful status fetch without a
            // network call.
            NavigationView navigationView = findViewById(R.id.navigation_view);
            View headerContainer = navigationView.getHeaderView(0);

            TextView StatusLabel = headerContainer.findViewById(R.id.StatusLabel);
            TextView OnceOfDays = headerContainer.findViewById(R.id.OnceOfDays);

            StatusLabel.setText(sPref.getString("statusTitleText", ""));
            OnceOfDays.setText(sPref.getString("statusValueText", ""));
        }

        // Recyclerview
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        memberDrawsRecyclerView.setLayoutManager(mLayoutManager);

        MemberDrawsAdapter adapter = new MemberDrawsAdapter(this, memberDraws, "activity");
        // The adapter must be attached before getMemberDraws runs at the end of onCreate, because
        // processDrawsResult calls getAdapter().notifyDataSetChanged().
        memberDrawsRecyclerView.setAdapter(adapter);

        // Get Draws
        getMemberDraws();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reads the preferences on each resume so a stored avatar is shown again when returning
        // to this screen.
        sPref = getSharedPreferences("myPrefs", MODE_PRIVATE);
        ImageView AccountImage = ((NavigationView) findViewById(R.id.navigation_view)).getHeaderView(0).findViewById(R.id.AccountImage);

        if (sPref.contains("userimage")) {
            // Decodes the Base64 avatar back into a Bitmap for the header image view.
            byte[] imageAsBytes = Base64.decode(sPref.getString("userimage", ""), Base64.NO_PADDING);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            AccountImage.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        }
    }

    /**
     * Fetches the draws list off the main thread. If the application already holds a cached
     * request for this URL, its stored result is delivered and no network call is made. Otherwise
     * the list is fetched with the stored credentials. Either way processDrawsResult receives the
     * body on the UI thread.
     */
    void getMemberDraws() {

        new Thread(
                () -> {

                    if (((LmctApplication) this.getApplicationContext()).getCachedRequest("https://members-portal.example/api/mobile/minidraws") != null) {
                        runOnUiThread(
                                () -> processDrawsResult(((LmctApplication) this.getApplicationContext()).getCachedRequest("https://members-portal.example/api/mobile/minidraws").getResult())
                        );
                    } else {
                        final OkHttpClass ohc = new OkHttpClass();
                        // Called before the GET with the stored credentials; its return value is
                        // not used here.
                        ohc.requestJson(userLogin, userPassword);

                        final String result = ohc.get("https://members-portal.example/api/mobile/minidraws");

                        runOnUiThread(
                                () -> processDrawsResult(result)
                        );
                    }
                }
        )
        .start();
    }


    /**
     * Hides the loader before checking the body, so a null or "login_incorrect" result leaves an
     * empty list with no spinner.
     */
    void processDrawsResult(String result) {
        Log.i("processDrawsResult", String.valueOf(result));

        LoaderContainer.setVisibility(View.GONE);

        if (result != null) {
            if (!result.equals("login_incorrect")) {
                Log.i("processCurrentEntriesResult", result);

                // Replaces the contents of the list the adapter already holds, then notifies it,
                // so the rows match the new body.
                memberDraws.clear();
                memberDraws.addAll(DataHelper.getMemberDraws(result));

                memberDrawsRecyclerView.getAdapter().notifyDataSetChanged();

                LoaderContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the membership sign-up page in whatever app handles ACTION_VIEW for web links.
     */
    public void joinNow(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.members-portal.example/loyaltymemberdraws#becomeamember"));
        startActivity(browserIntent);
    }

    /**
     * Opens the drawer and blurs the content behind it. Each click registers a fresh listener, and
     * that listener removes the blur and then unregisters itself when the drawer closes.
     */
    public void MenuButtonClick(View view) {

        DrawerLayout drawer = findViewById(R.id.drawer);
        drawer.open();
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                Blurry.delete(CoordinatorLayout);
                // Unregistering here stops listeners from piling up across repeated menu clicks.
                drawer.removeDrawerListener(this);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // Blurs with radius 25 on a bitmap downsampled by 2. The result stays drawn onto the
        // layout until Blurry.delete runs in onDrawerClosed.
        Blurry.with(this)
                .radius(25)
                .sampling(2)
                .onto(CoordinatorLayout);
    }

    /**
     * Sets the drawer's status label and value from the access response. Plain-string results are
     * matched first, and anything else is parsed as a JSON object. For example,
     * {"type":"Loyalty","status":"Gold"} shows "LOYALTY: Gold" with an empty value. Any other type
     * with "days":12 shows "ACCESS DAYS LEFT:" and "12". Only this JSON branch saves the texts to
     * preferences, so every other outcome repeats the request on the next create.
     */
    private void processSubscriptionResult(String result) {

        NavigationView navigationView = findViewById(R.id.navigation_view);
        View headerContainer = navigationView.getHeaderView(0);
        TextView StatusLabel = headerContainer.findViewById(R.id.StatusLabel);
        TextView OnceOfDays = headerContainer.findViewById(R.id.OnceOfDays);

        if (result != null && !result.equals("login_incorrect")) {
            switch (result) {
                case "expired_subscription":
                    // An expired subscription shows the split-days label followed by 0.
                    OnceOfDays.setText(getResources().getString(R.string.once_off_days_splitted) + " 0");
                    break;
                // An empty JSON array is taken to mean no active subscription; the value line is
                // hidden.
                case "[]":
                    OnceOfDays.setVisibility(View.GONE);
                    StatusLabel.setText(getResources().getString(R.string.no_active_subscription));
                    break;
                case "must_renew":
                case "no_subscription":
                    OnceOfDays.setVisibility(View.GONE);
                    break;
                // A missing "type", "status" or "days" key throws JSONException. That skips the
                // save below and leaves the default header texts.
                default:
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        if (jsonObject.getString("type").equals("Loyalty")) {
                            StatusLabel.setText("LOYALTY"+": "+jsonObject.getString("status"));
                            OnceOfDays.setText("");
                        } else {
                            StatusLabel.setText("ACCESS DAYS LEFT:");
                            OnceOfDays.setText(String.valueOf(jsonObject.getInt("days")));
                        }

                        SharedPreferences.Editor ed = sPref.edit();
                        ed.putString("statusTitleText", StatusLabel.getText().toString());
                        ed.putString("statusValueText", OnceOfDays.getText().toString());
                        ed.apply();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }
        } else {
            // A null body or a rejected login hides the value line and keeps the label as laid
            // out.
            OnceOfDays.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the stored login, profile fields, cached status texts and avatar, so the next user
     * starts with nothing cached. It then returns to MainActivity and finishes this screen.
     */
    public void LogOutButtonClick(View view) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.remove("user_id");
        ed.remove("user_login");
        ed.remove("user_password");
        ed.remove("user_nicename");
        ed.remove("user_display_name");
        ed.remove("user_address");
        ed.remove("user_phone");
        ed.remove("user_postcode");
        ed.remove("user_city");
        ed.remove("user_state");
        ed.remove("user_country");
        ed.remove("customer_id");
        ed.remove("statusTitleText");
        ed.remove("statusValueText");
        ed.remove("userimage");
        ed.apply();

        Intent intent = new Intent(view.getContext(), MainActivity.class);
        // CLEAR_TOP makes the system close any activities above an existing MainActivity in the
        // task instead of stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Fills the drawer header from preferences and wires each drawer entry. The account button
     * shows the user's initial until an avatar exists; then the initial is cleared and the image
     * shown.
     */
    private void loadNavigation() {

        View headerContainer = ((NavigationView) findViewById(R.id.navigation_view)).getHeaderView(0);

        TextView FullName = headerContainer.findViewById(R.id.FullName);
        Button AccountButton = headerContainer.findViewById(R.id.AccountButton);
        ImageView AccountImage = headerContainer.findViewById(R.id.AccountImage);

        String display_name = sPref.getString("user_display_name", "");

        FullName.setText(display_name);

        if (display_name.length() > 0) {
            // For example, "jane" becomes "J". Locale.ROOT keeps the upper-casing independent of
            // the device language.
            AccountButton.setText(display_name.substring(0, 1).toUpperCase(Locale.ROOT));
        }

        if (sPref.contains("userimage")) {
            byte[] imageAsBytes = Base64.decode(sPref.getString("userimage", ""), Base64.NO_PADDING);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            AccountButton.setText("");
            AccountImage.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        }

        // Select profile image
        AccountButton.setOnClickListener(
                view -> {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);

                    // Request code 1 opens a chooser for any image. The picked image is handled in
                    // onActivityResult.
                    startActivityForResult(Intent.createChooser(intent,getResources().getString(R.string.empty_text)), 1);
                }
        );

        // Menu
        LinearLayout nav_home = headerContainer.findViewById(R.id.nav_home);
        // Each drawer entry below starts its screen with CLEAR_TOP, so an instance already in the
        // back stack is brought back and the screens above it are closed.
        nav_home.setOnClickListener(view -> {
            Intent intent = new Intent(this, MenuActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        // Dashboard
        LinearLayout EditProfileButton = headerContainer.findViewById(R.id.EditProfileButton);
        EditProfileButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        // Upcoming Giveaways
        LinearLayout nav_upcoming_giveaways = headerContainer.findViewById(R.id.nav_upcoming_giveaways);
        nav_upcoming_giveaways.setOnClickListener(view -> {
            Intent intent = new Intent(this, UpcomingGiveawaysActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        // Mates
        LinearLayout nav_mates_rates_discounts = headerContainer.findViewById(R.id.nav_mates_rates_discounts);
        nav_mates_rates_discounts.setOnClickListener(view -> {
            Intent intent = new Intent(this, MatesDiscountsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        // Previous Winners
        LinearLayout nav_previous_winners = headerContainer.findViewById(R.id.nav_previous_winners);
        nav_previous_winners.setOnClickListener(view -> {
            Intent intent = new Intent(this, PreviousWinnersActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        // Current Entries
        LinearLayout nav_current_entries = headerContainer.findViewById(R.id.nav_current_entries);
        nav_current_entries.setOnClickListener(view -> {
            Intent intent = new Intent(this, CurrentEntriesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        // Special Offers
        LinearLayout nav_special_offers = headerContainer.findViewById(R.id.nav_special_offers);
        nav_special_offers.setOnClickListener(view -> {
            Intent intent = new Intent(this, SpecialOffersActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        // Member Draws
        LinearLayout nav_member_draws = headerContainer.findViewById(R.id.nav_member_draws);
        // This entry targets this same activity class.
        nav_member_draws.setOnClickListener(view -> {
            Intent intent = new Intent(this, MemberDrawsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        // Faq
        LinearLayout nav_faq = headerContainer.findViewById(R.id.nav_faq);
        nav_faq.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            // The FAQ entry opens a web page in an external viewer instead of an app screen.
            browserIntent.setData(Uri.parse("https://members-portal.example/general-and-legal-page.html"));
            startActivity(browserIntent);
        });

        // LogOut
        LinearLayout nav_logout = headerContainer.findViewById(R.id.nav_logout);
        // Drawer logout and the layout-bound handler share LogOutButtonClick, so both clear the
        // same keys.
        nav_logout.setOnClickListener(this::LogOutButtonClick);
    }

    /**
     * Stores a picked image as the avatar. The stream is decoded to a Bitmap, re-encoded as PNG,
     * where the quality value has no effect because PNG is lossless, and saved in Base64 under
     * "userimage". The header is updated at once. Any failure, including an undecodable image, is
     * logged before anything is stored.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick can return null data, which is ignored before resultCode is checked.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            Uri imageUri = data.getData();
            Bitmap bitmap = null;
            // Try-with-resources closes the picked image's stream even when decoding or encoding
            // throws.
            try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                bitmap = BitmapFactory.decodeStream(in);

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] imageAsBytes = byteArrayOutputStream.toByteArray();
                String encoded = Base64.encodeToString(imageAsBytes, Base64.DEFAULT);

                sPref.edit().putString("userimage", encoded).apply();

                View headerContainer = ((NavigationView) findViewById(R.id.navigation_view)).getHeaderView(0);
                Button AccountButton = headerContainer.findViewById(R.id.AccountButton);
                ImageView AccountImage = headerContainer.findViewById(R.id.AccountImage);

                AccountButton.setText("");
                AccountImage.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by the adapter when a row's countdown reaches zero. The draw is removed from the
     * list, the adapter is notified and DrawActivity is opened with the draw's id so it can poll
     * for the winner.
     */
    public void makeDraw(Integer draw_id) {
        for (int i = 0; i < memberDraws.size(); i++)
            if (memberDraws.get(i).id == draw_id) {
                memberDraws.remove(i);
                // Only the first match is removed; stopping also avoids iterating over indices
                // that shifted after removal.
                break;
            }

        memberDrawsRecyclerView.getAdapter().notifyDataSetChanged();

        Intent intent = new Intent(this, DrawActivity.class);
        intent.putExtra("id", draw_id);
        startActivity(intent);
    }
}
