/*
 * Runs the special-offers screen inside a navigation drawer whose header shows the user's name,
 * avatar and subscription status. onCreate reads stored credentials from the "myPrefs"
 * SharedPreferences and wires the drawer through loadNavigation. It then either shows the cached
 * status texts or fetches the status on a background thread and passes the reply to
 * processSubscriptionResult on the UI thread, which writes the parsed texts back to the same
 * preferences. An avatar picked through the system chooser is stored there as Base64 PNG and
 * redrawn in onResume; logout clears these keys and returns to MainActivity.
 */
package com.jaldador.ui.specialoffers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.jaldador.R;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.ui.MainActivity;
import com.jaldador.ui.current_entries.CurrentEntriesActivity;
import com.jaldador.ui.dashboard.DashboardActivity;
import com.jaldador.ui.mates_discounts.MatesDiscountsActivity;
import com.jaldador.ui.member_draws.MemberDrawsActivity;
import com.jaldador.ui.menu.MenuActivity;
import com.jaldador.ui.previous_winners.PreviousWinnersActivity;
import com.jaldador.ui.upcoming_giveaways.UpcomingGiveawaysActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Locale;

import jp.wasabeef.blurry.Blurry;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialOffersActivity extends AppCompatActivity {

    /**
     * Root content view that MenuButtonClick blurs while the drawer is open and the drawer
     * listener un-blurs on close.
     */
    private CoordinatorLayout CoordinatorLayout;
    /**
     * Loading overlay, hidden at the end of onCreate without waiting for the background status
     * request.
     */
    private LinearLayout LoaderContainer;
    /**
     * The "myPrefs" store used by every method here: credentials, profile fields, cached status
     * texts and the avatar image.
     */
    private SharedPreferences sPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_offers);

        CoordinatorLayout = findViewById(R.id.CoordinatorLayout);
        LoaderContainer = findViewById(R.id.LoaderContainer);
        sPref = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        // Empty strings are the fallback when nothing is stored, and they are still sent in the
        // status request below.
        String user_login = sPref.getString("user_login", "");
        String user_password = sPref.getString("user_password", "");

        // loadNavigation reads sPref, so it has to run after sPref is assigned above.
        loadNavigation();

        // An empty cached title means no status is stored yet, or it was removed at logout, so the
        // status is fetched; otherwise the header is filled from the cache with no network call.
        if (sPref.getString("statusTitleText", "").isEmpty()) {
            // Network I/O runs on a separate thread because Android rejects it on the main thread.
            new Thread(() -> {
                OkHttpClass oHttp = new OkHttpClass();
                String postBody = oHttp.requestJson(user_login, user_password);
                final String statusResult = oHttp.post("https://members.example/api/mobile/get_access", postBody);

                // Header views may only be changed on the UI thread, so the reply is handled
                // there.
                runOnUiThread(() -> {

                    processSubscriptionResult(statusResult);
                });
            }).start();
        }
        else {
            NavigationView nav_view = findViewById(R.id.navigation_view);
            View header = nav_view.getHeaderView(0);
            TextView StatusLabel = header.findViewById(R.id.StatusLabel);
            TextView OnceOfDays = header.findViewById(R.id.OnceOfDays);

            StatusLabel.setText(sPref.getString("statusTitleText", ""));
            OnceOfDays.setText(sPref.getString("statusValueText", ""));
        }

        Button signUpButton = findViewById(R.id.signUpButton);
        // Hands the offer page to whichever app handles ACTION_VIEW for that URI, usually a
        // browser.
        signUpButton.setOnClickListener(v -> {
            Intent openWebPageIntent = new Intent(Intent.ACTION_VIEW);
            openWebPageIntent.setData(Uri.parse("https://giveaway.example/50-off"));
            startActivity(openWebPageIntent);
        });

        LoaderContainer.setVisibility(View.GONE);
    }

    /**
     * The avatar is decoded again on every resume, so a picture stored while this activity was in
     * the background shows up; unlike loadNavigation, this leaves the button's initial letter as
     * it is.
     */
    @Override
    public void onResume() {
        super.onResume();

        sPref = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        NavigationView nav_view = findViewById(R.id.navigation_view);
        View header = nav_view.getHeaderView(0);
        ImageView AccountImage = header.findViewById(R.id.AccountImage);

        if (sPref.contains("userimage")) {
            String userImage = sPref.getString("userimage", "");
            byte[] imageBytes = Base64.decode(userImage, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            AccountImage.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        }
    }

    /**
     * Opens the drawer and blurs the content behind it. The listener added here removes the blur
     * when the drawer closes and then unregisters itself, so listeners from earlier clicks are
     * gone once the drawer has closed.
     */
    public void MenuButtonClick(View view) {
        DrawerLayout drawer = findViewById(R.id.drawer);
        drawer.open();

        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override public void onDrawerSlide(View drawerView, float slideOffset) {}
            @Override public void onDrawerOpened(View drawerView) {}
            @Override public void onDrawerClosed(View drawerView) { Blurry.delete(CoordinatorLayout); drawer.removeDrawerListener(this); }
            @Override public void onDrawerStateChanged(int newState) {}
        });

        // Blurry blurs a copy shrunk by the sampling factor, here half width and height, with
        // radius 25.
        Blurry.with(this).radius(25).sampling(2).onto(CoordinatorLayout);
    }

    /**
     * Maps the get_access reply to header texts. Known string codes hide or set the day count; any
     * other reply is parsed as a JSON object with a "type" field. Example:
     * {"type":"Monthly","days":12} gives "ACCESS DAYS LEFT:" and "12", and
     * {"type":"Loyalty","status":"Gold"} gives "LOYALTY: Gold" with an empty value. Only this JSON
     * path writes the cache, so after any coded reply the next onCreate sends the request again.
     */
    private void processSubscriptionResult(String statusResult) {
        NavigationView nav_view = (NavigationView) findViewById(R.id.navigation_view);
        View header = nav_view.getHeaderView(0);
        TextView StatusLabel    = header.findViewById(R.id.StatusLabel);
        TextView OnceOfDays     = header.findViewById(R.id.OnceOfDays);

        // null has to be checked before the switch, because switching on a null String throws
        // NullPointerException.
        if ((statusResult == null) || (statusResult.equals("login_incorrect"))) {
            OnceOfDays.setVisibility(View.GONE);
        }
        else {
            switch (statusResult) {
                case "must_renew":
                    OnceOfDays.setVisibility(View.GONE);
                    break;
                case "no_subscription":
                    OnceOfDays.setVisibility(View.GONE);
                    break;
                // The text of an empty JSON array means no subscription record, so the label is
                // replaced with the no-active-subscription string.
                case "[]":
                    OnceOfDays.setVisibility(View.GONE);
                    StatusLabel.setText(getResources().getString(R.string.no_active_subscription));
                    break;
                case "expired_subscription":
                    // The value becomes the once-off-days label followed by " 0"; the status label
                    // keeps whatever text it already had.
                    OnceOfDays.setText(getResources().getString(R.string.once_off_days_splitted) + " 0");
                    break;
                // A reply that is not a JSON object, or that lacks "type", "status" or "days",
                // throws JSONException, which is only printed, so nothing is cached. In the
                // non-loyalty branch the label may already be changed before getInt throws.
                default:
                    try {
                        JSONObject jsonObject = new JSONObject(statusResult);
                        String type = jsonObject.getString("type");

                        if ( type.equals("Loyalty") ) {
                            StatusLabel.setText("LOYALTY: " + jsonObject.getString("status"));
                            OnceOfDays.setText("");
                        }
                        else {
                            StatusLabel.setText("ACCESS DAYS LEFT:");
                            // org.json's getInt also accepts a numeric string such as "12".
                            OnceOfDays.setText(String.valueOf(jsonObject.getInt("days")));
                        }

                        // The texts are cached exactly as shown, so onCreate can restore them
                        // without parsing again.
                        SharedPreferences.Editor editor = sPref.edit();
                        editor.putString("statusTitleText", StatusLabel.getText().toString());
                        editor.putString("statusValueText", OnceOfDays.getText().toString());
                        editor.apply();
                    }
                    catch (JSONException jsonErr) {
                        jsonErr.printStackTrace();
                    }
            }
        }
    }

    /**
     * Removes the credentials, profile fields, cached status and avatar, then opens MainActivity.
     * apply() writes to disk later, but the in-memory preferences change at once, so the next
     * screen already sees the keys gone. CLEAR_TOP closes the activities above an existing
     * MainActivity in the task, and finish() closes this one as well.
     */
    public void LogOutButtonClick(View view) {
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
        // Dropping the cached status makes the next onCreate fetch it from the server again.
        editor.remove("statusTitleText");
        editor.remove("statusValueText");
        editor.remove("userimage");
        editor.apply();

        Intent myIntent = new Intent(view.getContext(), MainActivity.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
        finish();
    }

    /**
     * Fills the drawer header from sPref and attaches a click handler to each header entry. In-app
     * entries start their activity with CLEAR_TOP, so an instance already in the task brings the
     * task back to that point instead of growing the back stack. FAQ opens an external page, and
     * logout reuses LogOutButtonClick.
     */
    private void loadNavigation()
    {
        NavigationView nav_view = findViewById(R.id.navigation_view);
        View header = nav_view.getHeaderView(0);
        TextView FullName = header.findViewById(R.id.FullName);
        Button AccountButton = header.findViewById(R.id.AccountButton);
        ImageView AccountImage = header.findViewById(R.id.AccountImage);

        String display_name = sPref.getString("user_display_name", "");
        FullName.setText(display_name);

        // The button shows the first character in upper case, e.g. a name starting with "k" shows
        // "K"; Locale.ROOT keeps this mapping the same in every device language. An empty name
        // leaves the layout's text.
        if (display_name.length() > 0) {
            AccountButton.setText(display_name.substring(0, 1).toUpperCase(Locale.ROOT));
        }

        if (sPref.contains("userimage")) {
            String userImage = sPref.getString("userimage", "");
            byte[] imageBytes = Base64.decode(userImage, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            // Once an avatar is stored, the initial is cleared and only the image is shown.
            AccountButton.setText("");
            AccountImage.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        }

        // Request code 1 marks the image pick; onActivityResult handles any result without
        // checking this code.
        AccountButton.setOnClickListener(v -> {
            Intent chooseIntent = new Intent();
            chooseIntent.setType("image/*");
            chooseIntent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(chooseIntent, getResources().getString(R.string.empty_text)), 1);
        });

        LinearLayout nav_home = header.findViewById(R.id.nav_home);
        nav_home.setOnClickListener(v -> {
            Intent intent = new Intent(SpecialOffersActivity.this, MenuActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        LinearLayout nav_account = header.findViewById(R.id.EditProfileButton);
        nav_account.setOnClickListener(v -> {
            Intent intent = new Intent(SpecialOffersActivity.this, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });


        LinearLayout nav_upcoming_giveaways = header.findViewById(R.id.nav_upcoming_giveaways);
        nav_upcoming_giveaways.setOnClickListener(v -> {
            Intent intent = new Intent(SpecialOffersActivity.this, UpcomingGiveawaysActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        LinearLayout nav_mates_rates_discounts = header.findViewById(R.id.nav_mates_rates_discounts);
        nav_mates_rates_discounts.setOnClickListener(v -> {
            Intent intent = new Intent(SpecialOffersActivity.this, MatesDiscountsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        LinearLayout nav_previous_winners = header.findViewById(R.id.nav_previous_winners);
        nav_previous_winners.setOnClickListener(v -> {
            Intent intent = new Intent(SpecialOffersActivity.this, PreviousWinnersActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        LinearLayout nav_current_entries = header.findViewById(R.id.nav_current_entries);
        nav_current_entries.setOnClickListener(v -> {
            Intent intent = new Intent(SpecialOffersActivity.this, CurrentEntriesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        LinearLayout nav_special_offers = header.findViewById(R.id.nav_special_offers);
        nav_special_offers.setOnClickListener(v -> {
            // Selecting this screen's own entry starts it again with CLEAR_TOP rather than just
            // closing the drawer.
            Intent intent = new Intent(SpecialOffersActivity.this, SpecialOffersActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        LinearLayout nav_member_draws = header.findViewById(R.id.nav_member_draws);
        nav_member_draws.setOnClickListener(v -> {
            Intent intent = new Intent(SpecialOffersActivity.this, MemberDrawsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        LinearLayout nav_faq = header.findViewById(R.id.nav_faq);
        nav_faq.setOnClickListener(v -> {
            Intent openWebPageIntent = new Intent(Intent.ACTION_VIEW);
            // Opens the FAQ page in an external app through ACTION_VIEW.
            openWebPageIntent.setData(Uri.parse("https://members.example/general-and-legal-page.html"));
            startActivity(openWebPageIntent);
        });

        LinearLayout nav_logout = header.findViewById(R.id.nav_logout);
        // Reuses the logout handler; the clicked header view provides the context for its intent.
        nav_logout.setOnClickListener(this::LogOutButtonClick);
    }

    /**
     * Stores the picked image as a Base64 PNG under "userimage" and shows it in the header at
     * once; loadNavigation and onResume decode the same key later. A cancelled pick comes back
     * without RESULT_OK and is ignored. A failure to open or decode the image is only printed, and
     * nothing is stored, because the write comes after compress.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((data != null) && (resultCode == RESULT_OK)) {
            Uri selectedImage = data.getData();

            // try-with-resources closes the stream even when decoding or compressing throws.
            try (InputStream imageStream = getContentResolver().openInputStream(selectedImage)) {
                Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect on it.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] byteArray = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks, and decoding with the same flag elsewhere in
                // this activity accepts them.
                String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
                sPref.edit().putString("userimage", encoded).apply();

                NavigationView nav_view = findViewById(R.id.navigation_view);
                View header = nav_view.getHeaderView(0);
                Button AccountButton = header.findViewById(R.id.AccountButton);
                ImageView AccountImage = header.findViewById(R.id.AccountImage);

                AccountButton.setText("");
                AccountImage.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
