/*
 * Builds the member menu screen from stored login data and several portal requests. onCreate reads
 * the credentials and display name from the "myPrefs" SharedPreferences, then starts background
 * threads that POST them for subscription status, upcoming giveaways, previous winners, partner
 * discounts and overdue invoices. Each thread returns its response string to the UI thread through
 * runOnUiThread, where a process method fills a horizontal RecyclerView or the drawer header. The
 * giveaway and previous-winner responses are read from and written to the application's request
 * cache. The list process methods share counter and gotError to decide when to hide the loader and
 * whether to keep the message text visible. Item clicks from all four adapters arrive in one
 * onItemClick, and the drawer header wires navigation, logout and picking a profile image whose
 * result comes back through onActivityResult.
 */
package com.jaldador.ui.menu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jaldador.LmctApplication;
import com.jaldador.R;
import com.jaldador.data.impl.DataHelper;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.model.CurrentEntry;
import com.jaldador.model.Giveaway;
import com.jaldador.model.PreviousWinner;
import com.jaldador.ui.MainActivity;
import com.jaldador.ui.current_entries.CurrentEntriesActivity;
import com.jaldador.ui.current_entries.CurrentEntriesAdapter;
import com.jaldador.ui.dashboard.DashboardActivity;
import com.jaldador.ui.mates_discounts.MatesDiscountsActivity;
import com.jaldador.ui.mates_discounts.MatesDiscountsAdapter;
import com.jaldador.ui.member_draws.MemberDrawsActivity;
import com.jaldador.ui.overdue_invoices.OverdueInvoicesActivity;
import com.jaldador.ui.previous_winners.PreviousWinnersActivity;
import com.jaldador.ui.previous_winners.PreviousWinnersAdapter;
import com.jaldador.ui.specialoffers.SpecialOffersActivity;
import com.jaldador.ui.upcoming_giveaways.GiveawaysAdapter;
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
 * Each of the four adapter ItemClickListener interfaces declares onItemClick(View, int), so the
 * single override below serves all of them and has to tell the source apart by view id or tag.
 */
public class MenuActivity extends AppCompatActivity implements GiveawaysAdapter.ItemClickListener, PreviousWinnersAdapter.ItemClickListener, MatesDiscountsAdapter.ItemClickListener, CurrentEntriesAdapter.ItemClickListener {

    /**
     * Root view that Blurry blurs while the drawer is open; the drawer listener in MenuButtonClick
     * removes the blur when the drawer closes.
     */
    private CoordinatorLayout CoordinatorLayout;

    /**
     * Starts showing the empty-text string and is overwritten by any failing process method; it is
     * hidden only when all expected results have arrived without an error.
     */
    private TextView MainResultText;
    private LinearLayout LoaderContainer;
    private SharedPreferences sPref;
    /**
     * Number of list results handled so far. The three network threads in onCreate (giveaways,
     * previous winners, partners) each produce one call, so the loader hides when this reaches 3.
     * It is only changed inside runOnUiThread callbacks, so the increments never race.
     */
    private int counter = 0;
    /**
     * Sticky flag: once any process method sees a failure it stays true, and MainResultText stays
     * visible with the last error message written.
     */
    private boolean gotError = false;
    /**
     * Kept as a field because onItemClick indexes into it by adapter position for the
     * GetEntriesButton case; it stays empty until processGiveawaysResult replaces it.
     */
    private ArrayList<Giveaway> giveaways = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // The push token is only logged here; it is neither stored nor sent in this activity.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> {
                    if (!TextUtils.isEmpty(token)) {
                        Log.d("Firebase_token", "retrieve token successful");
                    }
                })
                .addOnFailureListener(e -> { })
                .addOnCanceledListener(() -> { })
                .addOnCompleteListener(task -> Log.v("Firebase_token", "Token request complete, successful: " + task.isSuccessful()));

        CoordinatorLayout = findViewById(R.id.CoordinatorLayout);

        MainResultText = findViewById(R.id.MainResultText);
        MainResultText.setText(R.string.empty_text);
        MainResultText.setVisibility(View.VISIBLE);

        LoaderContainer = findViewById(R.id.LoaderContainer);

        // Same preferences file that loadNavigation, onResume, onActivityResult and
        // LogOutButtonClick use; it must be assigned before loadNavigation runs.
        sPref = getSharedPreferences("myPrefs", MODE_PRIVATE);

        // Missing keys fall back to empty strings, so the requests below are still sent, with
        // empty credentials.
        final String login = sPref.getString("user_login", "");
        final String password = sPref.getString("user_password", "");
        String userDisplayName = sPref.getString("user_display_name", "");

        ((TextView) this.findViewById(R.id.FullName)).setText(userDisplayName);

        loadNavigation();

        // An empty statusTitleText means no saved status. processSubscriptionResult saves it only
        // after parsing a JSON subscription object, so any marker response leads to another
        // request on the next create.
        if (sPref.getString("statusTitleText", "").isEmpty()) {
            new Thread(() -> {
                OkHttpClass ohc = new OkHttpClass();
                String result = ohc.post("https://portal.example/api/mobile/get_access", ohc.requestJson(login, password));

                // Views may only be changed on the main thread, so the result is posted back
                // before processing.
                runOnUiThread(() -> processSubscriptionResult(result));
            }).start();
        } else {
            // Saved status texts are shown straight away without a network request.
            NavigationView navigationView = findViewById(R.id.navigation_view);
            View headerView = navigationView.getHeaderView(0);
            TextView statusTitle = headerView.findViewById(R.id.StatusLabel);
            TextView once_off_days = headerView.findViewById(R.id.OnceOfDays);

            statusTitle.setText(sPref.getString("statusTitleText", ""));
            once_off_days.setText(sPref.getString("statusValueText", ""));
        }

        // On a cache hit the stored response is reused; on a miss the response is stored first,
        // before it is parsed, and then processed.
        new Thread(() -> {
            if (((LmctApplication) getApplicationContext()).getCachedRequest("https://portal.example/api/mobile/giveaways") != null) {
                runOnUiThread(() -> processGiveawaysResult(((LmctApplication) getApplicationContext()).getCachedRequest("https://portal.example/api/mobile/giveaways").getResult()));
            } else {
                OkHttpClass ohc = new OkHttpClass();
                String json = ohc.post("https://portal.example/api/mobile/giveaways", ohc.requestJson(login, password));

                ((LmctApplication) getApplicationContext()).addRequestCache("https://portal.example/api/mobile/giveaways", json);

                runOnUiThread(() -> processGiveawaysResult(json));
            }
        }).start();

        new Thread(() -> {
            if (((LmctApplication) getApplicationContext()).getCachedRequest("https://portal.example/api/mobile/previous_winners") != null) {
                runOnUiThread(() -> processPreviousWinnersResult(((LmctApplication) getApplicationContext()).getCachedRequest("https://portal.example/api/mobile/previous_winners").getResult()));
            } else {
                OkHttpClass ohc = new OkHttpClass();
                String json = ohc.post("https://portal.example/api/mobile/previous_winners", ohc.requestJson(login, password));

                ((LmctApplication) getApplicationContext()).addRequestCache("https://portal.example/api/mobile/previous_winners", json);

                runOnUiThread(() -> processPreviousWinnersResult(json));
            }
        }).start();

        // Partner data is not cached, so it is fetched on every create.
        new Thread(() -> {
            OkHttpClass ohc = new OkHttpClass();
            String json = ohc.post("https://portal.example/api/mobile/partners_mobile", ohc.requestPartners(login, password, "10"));

            runOnUiThread(() -> processPartnerResult(json));
        }).start();

        // Runs on its own thread and may open OverdueInvoicesActivity on top of this screen once
        // the response arrives.
        checkOverdueInvoices(login, password);
    }

    /**
     * Re-reads the stored image each time the activity comes to the front, so the header reflects
     * whatever is currently saved under "userimage".
     */
    @Override
    public void onResume() {
        super.onResume();
        sPref = getSharedPreferences("myPrefs", MODE_PRIVATE);

        NavigationView navigationView = findViewById(R.id.navigation_view);
        View headerView = navigationView.getHeaderView(0);
        ImageView accountImage = headerView.findViewById(R.id.AccountImage);

        if (sPref.contains("userimage")) {
            byte[] icon = Base64.decode(sPref.getString("userimage", ""), Base64.NO_PADDING);
            Bitmap bitmap = BitmapFactory.decodeByteArray(icon, 0, icon.length);

            accountImage.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        }
    }

    /**
     * A null response is treated as a request failure and the literal "login_incorrect" as a
     * rejected login; anything else is parsed as giveaway data. The counter step at the end runs
     * on every branch, so an error still counts toward hiding the loader.
     */
    private void processGiveawaysResult(String json) {
        if (json == null) {
            gotError = true;
            MainResultText.setText(R.string.something_went_wrong);
        } else if (json.equals("login_incorrect")) {
            gotError = true;
            MainResultText.setText(R.string.incorrect_login);
        } else {
            // Stored in the field so onItemClick can find the link for a clicked position.
            giveaways = DataHelper.getUpcomingGiveaways(json);

            RecyclerView UpcomingGiveawaysTable = findViewById(R.id.UpcomingGiveawaysTable);
            // checkLayoutParams is overridden to force each item's width to half the display width
            // minus 16 pixels, for example 1080 / 2 - 16 = 524 on a 1080-pixel display, so about
            // two cards show at once; returning true accepts the changed params.
            UpcomingGiveawaysTable.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
                @Override
                public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                    // force to half of the screen width:
                    lp.width = getWindowManager().getDefaultDisplay().getWidth() / 2 - 16;
                    return true;
                }

                @Override
                public boolean supportsPredictiveItemAnimations() {
                    return false;
                }
            });

            // The listener given to the constructor does nothing; clicks reach this activity
            // through setClickListener below.
            GiveawaysAdapter giveawaysAdapter = new GiveawaysAdapter(this, giveaways, "menu", true, false, new GiveawaysAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                }
            });

            giveawaysAdapter.setClickListener(this);

            UpcomingGiveawaysTable.setAdapter(giveawaysAdapter);
        }

        // Shared completion check: the third handled result hides the loader, and the message text
        // too unless gotError was set by any of them.
        counter++;
        if (counter == 3) {
            LoaderContainer.setVisibility(View.GONE);
            if (!gotError) MainResultText.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as processGiveawaysResult, for the previous-winners list; its result is not kept
     * in a field.
     */
    private void processPreviousWinnersResult(String json) {
        if (json == null) {
            gotError = true;
            MainResultText.setText(R.string.something_went_wrong);
        } else if (json.equals("login_incorrect")) {
            gotError = true;
            MainResultText.setText(R.string.incorrect_login);
        } else {
            ArrayList<PreviousWinner> previousWinners = DataHelper.getPreviousWinners(json);

            RecyclerView PreviousWinnersTable = findViewById(R.id.PreviousWinnersTable);
            // Same half-screen-width item sizing as the giveaways list.
            PreviousWinnersTable.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
                @Override
                public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                    // force to half of the screen width:
                    lp.width = getWindowManager().getDefaultDisplay().getWidth() / 2 - 16;
                    return true;
                }

                @Override
                public boolean supportsPredictiveItemAnimations() {
                    return false;
                }
            });

            PreviousWinnersAdapter previousWinnersAdapter = new PreviousWinnersAdapter(this, previousWinners, "menu", new PreviousWinnersAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                }
            });

            previousWinnersAdapter.setClickListener(this);

            PreviousWinnersTable.setAdapter(previousWinnersAdapter);
        }

        counter++;
        if (counter == 3) {
            LoaderContainer.setVisibility(View.GONE);
            if (!gotError) MainResultText.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow for current entries, but the layout manager does not override checkLayoutParams,
     * so item widths come from the item layout itself.
     */
    private void processCurrentEntriesResult(String json) {
        if (json == null) {
            gotError = true;
            MainResultText.setText(R.string.something_went_wrong);
        } else if (json.equals("login_incorrect")) {
            gotError = true;
            MainResultText.setText(R.string.incorrect_login);
        } else {
            ArrayList<CurrentEntry> currentEntries = DataHelper.getCurrentEntries(json);

            RecyclerView CurrentEntriesTable = findViewById(R.id.CurrentEntriesTable);
            CurrentEntriesTable.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
                @Override
                public boolean supportsPredictiveItemAnimations() {
                    return false;
                }
            });

            CurrentEntriesAdapter currentEntriesAdapter = new CurrentEntriesAdapter(this, currentEntries, "menu", new CurrentEntriesAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                }
            });

            currentEntriesAdapter.setClickListener(this);

            CurrentEntriesTable.setAdapter(currentEntriesAdapter);
        }

        counter++;
        if (counter == 3) {
            LoaderContainer.setVisibility(View.GONE);
            if (!gotError) MainResultText.setVisibility(View.GONE);
        }
    }

    /**
     * Besides null and "login_incorrect", partner responses can carry "user_not_active" or
     * "must_renew", each mapped to its own message.
     */
    private void processPartnerResult(String json) {
        if (json == null) {
            gotError = true;
            MainResultText.setText(R.string.something_went_wrong);
        } else if (json.equals("login_incorrect")) {
            gotError = true;
            MainResultText.setText(R.string.incorrect_login);
        } else if (json.equals("user_not_active")) {
            gotError = true;
            MainResultText.setText(R.string.user_not_active);
        } else if (json.equals("must_renew")) {
            gotError = true;
            MainResultText.setText(R.string.pending_payment);
        } else {
            // getPartners returns an array whose first element is the partner list; it is cast to
            // a raw ArrayList for the adapter.
            ArrayList partners = (ArrayList) DataHelper.getPartners(json)[0];

            RecyclerView MatesRatesTable = findViewById(R.id.MatesRatesTable);

            MatesRatesTable.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
                @Override
                public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                    // force to half of the screen width:
                    lp.width = getWindowManager().getDefaultDisplay().getWidth() / 2 - 16;
                    return true;
                }

                @Override
                public boolean supportsPredictiveItemAnimations() {
                    return false;
                }
            });

            MatesDiscountsAdapter matesDiscountsAdapter = new MatesDiscountsAdapter(this, partners, "menu", new MatesDiscountsAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                }
            });

            matesDiscountsAdapter.setClickListener(this);

            MatesRatesTable.setAdapter(matesDiscountsAdapter);

        }
        counter++;
        if (counter == 3) {
            LoaderContainer.setVisibility(View.GONE);
            if (!gotError) MainResultText.setVisibility(View.GONE);
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        if (view.getId() == R.id.GetEntriesButton) {
            String link = giveaways.get(position).link;
            if (!link.startsWith("http")) {
                link = "https://" + link;
            }
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(link));
            startActivity(browserIntent);
        } else if (view.getId() == R.id.GiveawaysImage) {
            Intent intent = new Intent(view.getContext(), UpcomingGiveawaysActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (view.getTag().equals("previous_winner")) {
            Intent intent = new Intent(view.getContext(), PreviousWinnersActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (view.getTag().equals("mates_rates")) {
            Intent intent = new Intent(view.getContext(), MatesDiscountsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (view.getTag().equals("current_entries")) {
            Intent intent = new Intent(view.getContext(), CurrentEntriesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Opens the drawer, adds a listener that removes the blur and then unregisters itself on close
     * so listeners don't pile up across openings, and blurs the content behind the drawer with
     * radius 25 and sampling factor 2.
     */
    public void MenuButtonClick(View view) {
        final DrawerLayout drawerLayout = findViewById(R.id.drawer);
        drawerLayout.open();

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                Blurry.delete(CoordinatorLayout);
                drawerLayout.removeDrawerListener(this);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        Blurry.with(this).radius(25).sampling(2).onto(CoordinatorLayout);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that if the target activity is already in the task, the
     * activities above it are finished instead of stacking a new copy on top; the click handlers
     * below use the same pattern.
     */
    public void UpcomingGiveawaysClick(View view) {
        Intent intent = new Intent(view.getContext(), UpcomingGiveawaysActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void MatesRatesClick(View view) {
        Intent intent = new Intent(view.getContext(), MatesDiscountsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void PreviousWinnersClick(View view) {
        Intent intent = new Intent(view.getContext(), PreviousWinnersActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void CurrentEntriesClick(View view) {
        Intent intent = new Intent(view.getContext(), CurrentEntriesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Writes the subscription state into the drawer header. The null and "login_incorrect" check
     * must come first, because a switch on a null String throws.
     */
    private void processSubscriptionResult(String json) {
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        View headerView = navigationView.getHeaderView(0);
        TextView statusTitle = (TextView) headerView.findViewById(R.id.StatusLabel);
        TextView once_off_days = (TextView) headerView.findViewById(R.id.OnceOfDays);

        if (json != null && !json.equals("login_incorrect")) {
            switch (json) {
                // The splitted once-off-days label is shown followed by " 0".
                case "expired_subscription":
                    once_off_days.setText(getResources().getString(R.string.once_off_days_splitted) + " 0");
                    break;
                // An empty JSON array means no subscription at all, so the value field is hidden
                // and the title states that.
                case "[]":
                    once_off_days.setVisibility(View.GONE);
                    statusTitle.setText(getResources().getString(R.string.no_active_subscription));
                    break;
                case "must_renew":
                case "no_subscription":
                    once_off_days.setVisibility(View.GONE);
                    break;
                // Only this branch saves the two header texts. A "Loyalty" type shows "LOYALTY: "
                // plus its status and a blank value; any other type shows the days count, so
                // {"type":"Once","days":12} displays "ACCESS DAYS LEFT:" with "12". A missing key
                // throws JSONException, and nothing is saved.
                default:
                    try {
                        JSONObject subscription = new JSONObject(json);
                        if (subscription.getString("type").equals("Loyalty")) {
                            statusTitle.setText("LOYALTY: " + subscription.getString("status"));
                            once_off_days.setText("");
                        } else {
                            statusTitle.setText("ACCESS DAYS LEFT:");
                            once_off_days.setText(String.valueOf(subscription.getInt("days")));
                        }

                        SharedPreferences.Editor editor = sPref.edit();
                        editor.putString("statusTitleText", statusTitle.getText().toString());
                        editor.putString("statusValueText", once_off_days.getText().toString());
                        editor.apply();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }
        } else {
            once_off_days.setVisibility(View.GONE);
        }
    }

    /**
     * Removes only the listed keys, so any other entries in "myPrefs" survive logout; the cleared
     * status keys make the next login fetch the subscription again.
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
        editor.remove("statusTitleText");
        editor.remove("statusValueText");
        editor.remove("userimage");
        editor.apply();

        // Returns to MainActivity and finishes this screen so back navigation does not land on the
        // menu again.
        Intent intent = new Intent(view.getContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Fills the drawer header from preferences and attaches its click handlers; it runs once from
     * onCreate after sPref is set.
     */
    private void loadNavigation() {
        NavigationView navigationView = findViewById(R.id.navigation_view);
        View headerView = navigationView.getHeaderView(0);

        TextView fullName = headerView.findViewById(R.id.FullName);
        Button accountButton = headerView.findViewById(R.id.AccountButton);
        ImageView accountImage = headerView.findViewById(R.id.AccountImage);

        String userDisplayname = sPref.getString("user_display_name", "");
        fullName.setText(userDisplayname);
        // The account button shows the display name's first letter in upper case, using
        // Locale.ROOT so the result does not depend on the device language, for example "maria"
        // gives "M".
        if (userDisplayname.length() > 0) {
            accountButton.setText(userDisplayname.substring(0, 1).toUpperCase(Locale.ROOT));
        }
        
        // With a stored image the letter is cleared so the button text does not overlap the
        // picture.
        if (sPref.contains("userimage")) {
            byte[] icon = Base64.decode(sPref.getString("userimage", ""), Base64.NO_PADDING);
            Bitmap bitmap = BitmapFactory.decodeByteArray(icon, 0, icon.length);

            accountButton.setText("");
            accountImage.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        }

        // Opens a system chooser for any image type with request code 1; the picked image is
        // handled in onActivityResult.
        accountButton.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.empty_text)), 1);
        });

        // Reopens this activity with CLEAR_TOP, which finishes anything stacked above it.
        headerView.findViewById(R.id.nav_home).setOnClickListener(view -> {
            Intent intent = new Intent(this, MenuActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        headerView.findViewById(R.id.EditProfileButton).setOnClickListener(view -> {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });


        headerView.findViewById(R.id.nav_upcoming_giveaways).setOnClickListener(view -> {
            Intent intent = new Intent(this, UpcomingGiveawaysActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        headerView.findViewById(R.id.nav_mates_rates_discounts).setOnClickListener(view -> {
            Intent intent = new Intent(this, MatesDiscountsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        headerView.findViewById(R.id.nav_previous_winners).setOnClickListener(view -> {
            Intent intent = new Intent(this, PreviousWinnersActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        headerView.findViewById(R.id.nav_current_entries).setOnClickListener(view -> {
            Intent intent = new Intent(this, CurrentEntriesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        headerView.findViewById(R.id.nav_special_offers).setOnClickListener(view -> {
            Intent intent = new Intent(this, SpecialOffersActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        headerView.findViewById(R.id.nav_member_draws).setOnClickListener(view -> {
            Intent intent = new Intent(this, MemberDrawsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        // The FAQ opens in an external viewer through ACTION_VIEW rather than inside the app.
        headerView.findViewById(R.id.nav_faq).setOnClickListener(view -> {
            Intent intentFAQ = new Intent(Intent.ACTION_VIEW);
            intentFAQ.setData(Uri.parse("https://portal.example/general-and-legal-page.html"));
            startActivity(intentFAQ);
        });

        headerView.findViewById(R.id.nav_logout).setOnClickListener(this::LogOutButtonClick);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Stores a picked image as the profile picture. A null Intent, as when the picker returns no
     * data, ends here before the result code is checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }

        if (resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();

            // try-with-resources closes the stream. Any failure inside, including decodeStream
            // returning null so that compress throws, ends in the toast.
            try (InputStream inputStream = getContentResolver().openInputStream(selectedImage)) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

                ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
                // Re-encoded as PNG; the quality value is ignored for this lossless format. The
                // Base64 text is what loadNavigation and onResume decode later.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
                byte[] b = byteArrayBitmapStream.toByteArray();
                String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);

                sPref.edit().putString("userimage", encodedImage).apply();

                NavigationView navigationView = findViewById(R.id.navigation_view);
                View headerView = navigationView.getHeaderView(0);

                Button accountButton = headerView.findViewById(R.id.AccountButton);
                ImageView accountImage = headerView.findViewById(R.id.AccountImage);

                accountButton.setText("");

                accountImage.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
            } catch (Exception e1) {
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Posts the credentials on a background thread and hands the response to
     * processOverdueInvoicesResult on the UI thread.
     */
    void checkOverdueInvoices(String login, String password) {
        new Thread(() -> {
            OkHttpClass ohc = new OkHttpClass();
            String result = ohc.post("https://portal.example/api/mobile/overdue-invoices", ohc.requestJson(login, password));

            runOnUiThread(() -> processOverdueInvoicesResult(result));
        }).start();
    }

    /**
     * Expects an object with an "invoices" array. Only the first invoice's url and id are passed
     * on, so with several overdue invoices one screen opens for the first. Bodies that are not
     * such an object, such as "login_incorrect", throw JSONException, which is ignored, so nothing
     * opens.
     */
    private void processOverdueInvoicesResult(String json) {
        if (json == null) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(json);
            Log.i("processOverdueInvoicesResult", json);
            JSONArray invoices = jsonObj.getJSONArray("invoices");

            if (invoices.length() > 0) {
                Intent intent = new Intent(this, OverdueInvoicesActivity.class);
                intent.putExtra("invoice_url", invoices.getJSONObject(0).getString("invoice_url"));
                intent.putExtra("invoice_id", invoices.getJSONObject(0).getString("invoice_id"));

                startActivity(intent);
            }
        } catch (JSONException ignored) { }
    }

}
