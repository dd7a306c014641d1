/*
 * Shows the upcoming giveaways grid inside a navigation drawer whose header carries the account
 * picture and subscription status. onCreate reads stored credentials, fills the header through
 * loadNavigation, then starts two background threads. One thread fetches the access status unless
 * one is already saved. The other loads giveaways from the application's request cache or the
 * network. Each thread posts its string to processSubscriptionResult or processGiveawaysResult on
 * the main thread, and only these touch the views. Pictures picked from the header are kept as
 * Base64 in preferences and redrawn on resume.
 */
package com.jaldador.ui.upcoming_giveaways;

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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.jaldador.LmctApplication;
import com.jaldador.R;
import com.jaldador.data.impl.DataHelper;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.model.Giveaway;
import com.jaldador.ui.MainActivity;
import com.jaldador.ui.current_entries.CurrentEntriesActivity;
import com.jaldador.ui.dashboard.DashboardActivity;
import com.jaldador.ui.mates_discounts.MatesDiscountsActivity;
import com.jaldador.ui.member_draws.MemberDrawsActivity;
import com.jaldador.ui.menu.MenuActivity;
import com.jaldador.ui.previous_winners.PreviousWinnersActivity;
import com.jaldador.ui.specialoffers.SpecialOffersActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import jp.wasabeef.blurry.Blurry;

import org.json.JSONException;
import org.json.JSONObject;

public class UpcomingGiveawaysActivity extends AppCompatActivity implements GiveawaysAdapter.ItemClickListener
{
    /**
     * The content behind the drawer; MenuButtonClick blurs it, and the drawer-close callback
     * removes the blur.
     */
    private CoordinatorLayout CoordinatorLayout;
    private TextView MainResultText;
    private LinearLayout LoaderContainer;
    /**
     * processGiveawaysResult replaces this with the parsed list, and the adapter and onItemClick
     * read that same list, so click positions index the rows the adapter shows.
     */
    private ArrayList<Giveaway> giveaways = new ArrayList<>();
    /**
     * Assigned in onCreate before loadNavigation and both threads, which all read it; onResume
     * fetches it again.
     */
    private SharedPreferences sPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming_giveaways);
        CoordinatorLayout = findViewById(R.id.CoordinatorLayout);

        // Has to come before loadNavigation, which reads the display name and picture from these
        // preferences.
        sPref = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        String user_login = sPref.getString("user_login", "");
        String user_password = sPref.getString("user_password", "");

        MainResultText = findViewById(R.id.MainResultText);
        MainResultText.setText(R.string.empty_text);
        MainResultText.setVisibility(View.VISIBLE);
        LoaderContainer = findViewById(R.id.LoaderContainer);

        loadNavigation();

        // A saved status title means an earlier access lookup returned a JSON object; the header
        // is then filled from preferences and no request is made.
        if(sPref.getString("statusTitleText", "").isEmpty()) {

            new Thread(() -> {

                OkHttpClass ohc = new OkHttpClass();
                String result = ohc.post("https://app-backend.example/api/mobile/get_access", ohc.requestJson(user_login, user_password));

                // Views may only be changed on the main thread, so the result is posted there.
                runOnUiThread(() -> processSubscriptionResult(result));
            }).start();
        }
        else
        {
            NavigationView navigationView = findViewById(R.id.navigation_view);
            View header = navigationView.getHeaderView(0);
            TextView StatusLabel = header.findViewById(R.id.StatusLabel);
            TextView OnceOfDays = header.findViewById(R.id.OnceOfDays);
            StatusLabel.setText(sPref.getString("statusTitleText", ""));
            OnceOfDays.setText(sPref.getString("statusValueText", ""));
        }

        // Getting giveaways
        new Thread(() -> {
            // On a cache hit the network is skipped, and the cached result goes through the same
            // processing as a fresh one.
            if(((LmctApplication) getApplicationContext()).getCachedRequest("https://app-backend.example/api/mobile/giveaways") != null) {
                runOnUiThread(() -> processGiveawaysResult(((LmctApplication) getApplicationContext()).getCachedRequest("https://app-backend.example/api/mobile/giveaways").getResult()));
            }
            else
            {
                OkHttpClass ohc = new OkHttpClass();
                String result = ohc.post("https://app-backend.example/api/mobile/giveaways", ohc.requestJson(user_login, user_password));
                ((LmctApplication) getApplicationContext()).addRequestCache("https://app-backend.example/api/mobile/giveaways", result);

                runOnUiThread(() -> processGiveawaysResult(result));
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so that a picture saved while away from this screen shows in the
        // header.
        sPref = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);

        NavigationView nv = findViewById(R.id.navigation_view);
        View hv = nv.getHeaderView(0);
        ImageView AccountImage = hv.findViewById(R.id.AccountImage);
        // Only a stored picture replaces the header image; without one, the current image stays.
        if(sPref.contains("userimage"))
        {
            byte[] img = Base64.decode(sPref.getString("userimage", ""), Base64.NO_PADDING);
            Bitmap icon = BitmapFactory.decodeByteArray(img, 0 , img.length);
            AccountImage.setImageDrawable(new BitmapDrawable(getResources(), icon));
        }
    }

    public void MenuButtonClick(View v)
    {
        DrawerLayout drawer = findViewById(R.id.drawer);
        drawer.open();

        // A new listener is attached on each open and removes itself on close, so listeners do not
        // pile up over repeated opens.
        drawer.addDrawerListener(new DrawerLayout.DrawerListener()
        {
            @Override
            public void onDrawerStateChanged(int newState) {}
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {}
            @Override
            public void onDrawerOpened(View drawerView) {}
            @Override
            public void onDrawerClosed(View drawerView) {
                Blurry.delete(CoordinatorLayout);
                drawer.removeDrawerListener(this);
            }
        });

        // Blurs the content, downsampled by 2, with radius 25 and overlays it on the coordinator
        // layout until the drawer closes.
        Blurry.with(this).radius(25).sampling(2).onto(CoordinatorLayout);
    }

    // Giveaways
    private void processGiveawaysResult(String result)
    {
        // The loader is hidden for every outcome; the result text stays visible with a message
        // unless a list is shown.
        LoaderContainer.setVisibility(View.GONE);
        if(result == null)
            MainResultText.setText(R.string.something_went_wrong);
        else if(result.equals("login_incorrect"))
            MainResultText.setText(R.string.incorrect_login);
        else
        {
            // Any result other than null or "login_incorrect" is treated as giveaway data and
            // parsed by DataHelper.
            giveaways = DataHelper.getUpcomingGiveaways(result);
            RecyclerView recyclerView = findViewById(R.id.DataTable);
            // A two-column grid with predictive item animations turned off.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2){
                @Override
                public boolean supportsPredictiveItemAnimations() {
                    return false;
                }
            });
            // Shows the buttons and allows redeeming; the listener passed here is replaced at once
            // by this activity through setClickListener.
            GiveawaysAdapter adapter = new GiveawaysAdapter(this, giveaways, "activity", true, true, new GiveawaysAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
            adapter.setClickListener(this);
            recyclerView.setAdapter(adapter);
            MainResultText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The entries button opens the giveaway link in a browser; the redeem button and the image
        // both open the details screen.
        if (view.getId() == R.id.GetEntriesButton)
        {
            String giveawayLink = giveaways.get(position).link;
            if (!giveawayLink.startsWith("http"))
                giveawayLink = "https://" + giveawayLink;
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(giveawayLink));
            startActivity(browserIntent);
        }
        else {
            Intent intent = new Intent(UpcomingGiveawaysActivity.this, UpcomingGiveawaysDetailsActivity.class);
            // The details screen receives the giveaway's ID and name as the extras "id" and
            // "name".
            intent.putExtra("id", giveaways.get(position).ID);
            intent.putExtra("name", giveaways.get(position).name);
            startActivity(intent);
        }
    }

    private void processSubscriptionResult(String result)
    {
        NavigationView nv = findViewById(R.id.navigation_view);
        View hv = nv.getHeaderView(0);
        TextView StatusLabel = hv.findViewById(R.id.StatusLabel);
        TextView OnceOfDays = hv.findViewById(R.id.OnceOfDays);

        // A null result or a failed login hides the day count and leaves the status label as the
        // layout set it.
        if(result == null || result.equals("login_incorrect"))
            OnceOfDays.setVisibility(View.GONE);
        else
        {
            // Plain-string answers are matched first; anything else is parsed as a JSON object.
            switch (result)
            {
                case "expired_subscription":
                    // An expired subscription shows the localized days label followed by 0.
                    OnceOfDays.setText(getResources().getString(R.string.once_off_days_splitted) + " 0");
                    break;
                // An empty JSON array means there is no subscription, so the label says so and the
                // count is hidden.
                case "[]":
                {
                    OnceOfDays.setVisibility(View.GONE);
                    StatusLabel.setText(getResources().getString(R.string.no_active_subscription));
                    break;
                }
                case "must_renew":
                case "no_subscription":
                    OnceOfDays.setVisibility(View.GONE);
                    break;
                default:
                    try
                    {
                        JSONObject obj = new JSONObject(result);
                        String type = obj.getString("type");
                        // Loyalty members see their status in the label and an empty value. Any
                        // other type shows the days left, so days 12 gives "ACCESS DAYS LEFT:" and
                        // "12".
                        if(type.equals("Loyalty"))
                        {
                            StatusLabel.setText("LOYALTY: "+obj.getString("status"));
                            OnceOfDays.setText("");
                        }
                        else
                        {
                            StatusLabel.setText("ACCESS DAYS LEFT:");
                            OnceOfDays.setText(String.valueOf(obj.getInt("days")));
                        }

                        // Only this JSON path saves the status, so after any other outcome the
                        // next onCreate asks the server again.
                        SharedPreferences.Editor ed = sPref.edit();
                        ed.putString("statusTitleText", StatusLabel.getText().toString());
                        ed.putString("statusValueText", OnceOfDays.getText().toString());
                        ed.apply();
                    }
                    catch (JSONException e)
                    {
                        // A malformed or incomplete object is only logged: nothing is saved, and
                        // any label set before the failing field keeps its new text.
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    public void LogOutButtonClick(View view)
    {
        // Clears the stored account details, credentials, cached header status and picture, so the
        // next login starts with nothing left over.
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
        // CLEAR_TOP returns to an existing MainActivity in the task and closes the screens above
        // it; finish also removes this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void loadNavigation()
    {
        NavigationView nv = findViewById(R.id.navigation_view);
        View hv = nv.getHeaderView(0);
        TextView FullName = hv.findViewById(R.id.FullName);
        Button AccountButton = hv.findViewById(R.id.AccountButton);
        ImageView AccountImage = hv.findViewById(R.id.AccountImage);

        String displayName = sPref.getString("user_display_name", "");
        FullName.setText(displayName);
        // The account button shows the uppercased first character of the display name, so "alex"
        // shows "A"; an empty name leaves the button text unchanged.
        if(displayName.length() > 0)
            AccountButton.setText(displayName.substring(0,1).toUpperCase(Locale.ROOT));

        // A stored picture takes the place of the initial, so the button text is cleared.
        if(sPref.contains("userimage"))
        {
            byte[] img = Base64.decode(sPref.getString("userimage", ""), Base64.NO_PADDING);
            Bitmap icon = BitmapFactory.decodeByteArray(img, 0, img.length);
            AccountButton.setText("");
            AccountImage.setImageDrawable(new BitmapDrawable(getResources(), icon));
        }

        AccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Opens a chooser for any image type; the pick comes back through
                // onActivityResult.
                startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.empty_text)), 1);
            }
        });

        LinearLayout nav_home = hv.findViewById(R.id.nav_home);
        nav_home.setOnClickListener(v -> {
            Intent intent = new Intent(UpcomingGiveawaysActivity.this, MenuActivity.class);
            // Each menu entry starts its screen with CLEAR_TOP, so an instance already in the task
            // is reused and the screens above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        LinearLayout EditProfileButton = hv.findViewById(R.id.EditProfileButton);
        EditProfileButton.setOnClickListener(v -> {
            Intent intent = new Intent(UpcomingGiveawaysActivity.this, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        LinearLayout nav_upcoming_giveaways = hv.findViewById(R.id.nav_upcoming_giveaways);
        nav_upcoming_giveaways.setOnClickListener(v -> {
            Intent intent = new Intent(UpcomingGiveawaysActivity.this, UpcomingGiveawaysActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        LinearLayout nav_mates_rates_discounts = hv.findViewById(R.id.nav_mates_rates_discounts);
        nav_mates_rates_discounts.setOnClickListener(v -> {
            Intent intent = new Intent(UpcomingGiveawaysActivity.this, MatesDiscountsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        LinearLayout nav_previous_winners = hv.findViewById(R.id.nav_previous_winners);
        nav_previous_winners.setOnClickListener(v -> {
            Intent intent = new Intent(UpcomingGiveawaysActivity.this, PreviousWinnersActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        LinearLayout nav_current_entries = hv.findViewById(R.id.nav_current_entries);
        nav_current_entries.setOnClickListener(v -> {
            Intent intent = new Intent(UpcomingGiveawaysActivity.this, CurrentEntriesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        LinearLayout nav_special_offers = hv.findViewById(R.id.nav_special_offers);
        nav_special_offers.setOnClickListener(v -> {
            Intent intent = new Intent(UpcomingGiveawaysActivity.this, SpecialOffersActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        LinearLayout nav_member_draws = hv.findViewById(R.id.nav_member_draws);
        nav_member_draws.setOnClickListener(v -> {
            Intent intent = new Intent(UpcomingGiveawaysActivity.this, MemberDrawsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        LinearLayout nav_faq = hv.findViewById(R.id.nav_faq);
        nav_faq.setOnClickListener(v -> {
            // The FAQ entry opens a page in the browser rather than an in-app screen.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-backend.example/general-and-legal-page.html"));
            startActivity(browserIntent);
        });
        LinearLayout nav_logout = hv.findViewById(R.id.nav_logout);
        // Reuses the logout handler and passes it the clicked menu view.
        nav_logout.setOnClickListener(this::LogOutButtonClick);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick, or a result without data, does nothing.
        if (data != null && resultCode == RESULT_OK)
        {
            Uri Image = data.getData();
            try (InputStream in = getContentResolver().openInputStream(Image))
            {
                // The picked image is decoded and re-encoded as PNG, where the quality value has
                // no effect. It is then stored as Base64 text under "userimage" for loadNavigation
                // and onResume to read back.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                byte[] imageBytes = baos.toByteArray();
                String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                SharedPreferences.Editor ed = sPref.edit();
                ed.putString("userimage", encodedImage);
                ed.apply();

                NavigationView nv = findViewById(R.id.navigation_view);
                View hv = nv.getHeaderView(0);
                Button AccountButton = hv.findViewById(R.id.AccountButton);
                ImageView AccountImage = hv.findViewById(R.id.AccountImage);
                AccountButton.setText("");
                AccountImage.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
            }
            catch (Exception e)
            {
                // Any failure, including an image that cannot be decoded, leaves the stored
                // picture unchanged and shows a short error toast.
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
