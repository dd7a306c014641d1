/*
 * Hosts the main screen: a navigation drawer whose rows switch between a fixed set of section
 * fragments, all added once to the nav host's container and then shown or hidden rather than
 * replaced. onCreate inflates the binding, adds the sections with only home visible, and routes
 * drawer taps to setFragment. It then fills the drawer header and asks Play Core for an immediate
 * update. setFragment swaps the visible section, tracks it in activeFragment, updates the toolbar
 * title and the checked drawer row, and rebuilds the options menu, which holds the tokens menu
 * only while the tokens section is shown. The header shows a subscription status, cached in shared
 * preferences or fetched on a background thread, and a user-picked photo stored as Base64 text.
 */
package com.jaldador;

import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.databinding.ActivityNavigationBinding;
import com.jaldador.ui.MainActivity;
import com.jaldador.ui.current_entries.CurrentEntriesFragment;
import com.jaldador.ui.dashboard.MembershipFragment;
import com.jaldador.ui.home.HomeFragment;
import com.jaldador.ui.mates_discounts.MatesRatesFragment;
import com.jaldador.ui.member_draws.MemberDrawsFragment;
import com.jaldador.ui.previous_winners.PreviousWinnersFragment;
import com.jaldador.ui.specialoffers.SpecialOffersFragment;
import com.jaldador.ui.tokens.GamificationFAQActivity;
import com.jaldador.ui.tokens.GamificationsFragment;
import com.jaldador.ui.upcoming_giveaways.UpcomingGiveawaysFragment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigationActivity extends AppCompatActivity {

    /**
     * Inflated in onCreate; every view access in this class goes through it, so none of these
     * methods may run before onCreate.
     */
    private ActivityNavigationBinding binding;
    /**
     * The application object; onCreate stores this activity in it as mainActivity, and its shared
     * preferences hold the login fields, the cached status texts and the photo.
     */
    LmctApplication app;

    /**
     * Read when the activity object is constructed, before onCreate; the same manager serves the
     * add transactions in onCreate and the show/hide swaps in setFragment.
     */
    FragmentManager fm = getSupportFragmentManager();

    /**
     * Each fragment is created once per activity instance; setFragment only ever shows or hides
     * these same objects. Sections a recreated activity gets back are removed in onCreate.
     */
    Fragment homeFragment = new HomeFragment();
    Fragment membershipFragment = new MembershipFragment();
    Fragment upcomingGiveawaysFragment = new UpcomingGiveawaysFragment();
    Fragment matesRatesFragment = new MatesRatesFragment();
    Fragment previousWinners = new PreviousWinnersFragment();
    Fragment currentEntriesFragment = new CurrentEntriesFragment();
    Fragment specialOffersFragment = new SpecialOffersFragment();
    Fragment memberDrawsFragment = new MemberDrawsFragment();
    Fragment gamificationsFragment = new GamificationsFragment();

    /**
     * The section currently shown. setFragment hides this one before showing the next, so it must
     * always name a fragment already added. It starts as home because home is the one section
     * added without a hide.
     */
    Fragment activeFragment = homeFragment;

    /**
     * Built in onCreate and reused by onSupportNavigateUp, so both treat the listed ids as
     * top-level destinations.
     */
    private AppBarConfiguration mAppBarConfiguration;

    /**
     * Order matters here: stale sections are removed before the nav host is looked up,
     * NavigationUI is wired before the drawer listener replaces its row handler, and all sections
     * are added before any tap can reach setFragment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(binding == null)
        {
            binding = ActivityNavigationBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
        }

        // A recreated activity (e.g. after a rotation) gets its old sections back in the nav host's
        // container. They are removed before the nav host is looked up there, and a fresh set is
        // added below as on a first start, so one section is shown and setFragment reaches it
        // (onRestoreInstanceState shows the section that was shown).
        if (savedInstanceState != null)
            for (Fragment f : fm.getFragments())
                if (f.getTag() != null && f.getId() == R.id.nav_host_fragment_content_navigation)
                    fm.beginTransaction().remove(f).commitNow();

        // Registering this instance as app.mainActivity is what onOptionsItemSelected relies on to
        // start the FAQ screen.
        app = (LmctApplication) getApplicationContext();
        app.mainActivity = this;

        setSupportActionBar(binding.appBarNavigation.toolbar);
        DrawerLayout drawer = binding.drawerLayout;
        NavigationView navigationView = binding.navView;
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_placeholder, R.id.nav_home, R.id.nav_upcoming_giveaways, R.id.nav_current_entries, R.id.nav_member_draws)
                .setOpenableLayout(drawer)
                .build();
        // The sections added below use this same container id, so they sit in the nav host's
        // container next to its own content.
        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_navigation);

        NavController navController = navHostFragment.getNavController();
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        // NavigationUI installs its own row handler here, but the listener set further down
        // replaces it, so drawer taps reach setFragment instead of the NavController.
        NavigationUI.setupWithNavController(navigationView, navController);

        // Home gets its tag only when it is added below, so getTag returns null at this point and
        // the text view is cleared; setFragment sets the title later.
        binding.appBarNavigation.titleTextView.setText(activeFragment.getTag());
        // Each section is added under its localized title as tag, which setFragment later reads
        // back as the toolbar title. Every section but home is hidden in its own add transaction,
        // and the commits run in this order, so home ends up the only visible one.
        fm.beginTransaction().add(R.id.nav_host_fragment_content_navigation, gamificationsFragment, getResources().getString(R.string.tokens)).hide(gamificationsFragment).commit();
        fm.beginTransaction().add(R.id.nav_host_fragment_content_navigation, memberDrawsFragment, getResources().getString(R.string.member_draws_text)).hide(memberDrawsFragment).commit();
        fm.beginTransaction().add(R.id.nav_host_fragment_content_navigation, specialOffersFragment, getResources().getString(R.string.special_offers_text)).hide(specialOffersFragment).commit();
        fm.beginTransaction().add(R.id.nav_host_fragment_content_navigation, currentEntriesFragment, getResources().getString(R.string.current_entries_text)).hide(currentEntriesFragment).commit();
        fm.beginTransaction().add(R.id.nav_host_fragment_content_navigation, previousWinners, getResources().getString(R.string.previous_winners_text)).hide(previousWinners).commit();
        fm.beginTransaction().add(R.id.nav_host_fragment_content_navigation, matesRatesFragment, getResources().getString(R.string.mates_rates_discounts_text)).hide(matesRatesFragment).commit();
        fm.beginTransaction().add(R.id.nav_host_fragment_content_navigation, upcomingGiveawaysFragment, getResources().getString(R.string.upcoming_giveaways_text)).hide(upcomingGiveawaysFragment).commit();
        fm.beginTransaction().add(R.id.nav_host_fragment_content_navigation, membershipFragment, getResources().getString(R.string.profile_text)).hide(membershipFragment).commit();
        fm.beginTransaction().add(R.id.nav_host_fragment_content_navigation, homeFragment, getResources().getString(R.string.home_text)).commit();


        // The drawer stays open for the promotions row, which only expands or collapses its
        // sub-items, and for nav_back; every other row closes it after setFragment runs.
        navigationView.setNavigationItemSelectedListener(menuItem -> {
            setFragment(menuItem.getItemId());
            if(menuItem.getItemId() != R.id.nav_promotions && menuItem.getItemId() != R.id.nav_back)
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        });


        // Index 0 is the row setFragment checks for home, matching the section shown at start.
        binding.navView.getMenu().getItem(0).setChecked(true);
        reloadDrawer();
        // Runs on every creation of the activity, including after a recreate.
        checkUpdate();
    }

    /**
     * Runs after onCreate, so the fresh sections already exist when setFragment hides and shows
     * them.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The drawer has marked again the row of the section shown before the recreate; show it.
        if (binding.navView.getCheckedItem() != null) setFragment(binding.navView.getCheckedItem().getItemId());
    }

    /**
     * Fills the drawer header. The status texts come from the preferences cache when it is
     * present; otherwise a network call runs and its reply reaches processSubscriptionResult on
     * the UI thread. The photo comes from the stored Base64 text, and the account button is wired
     * to the image picker each time.
     */
    public void reloadDrawer()
    {
        NavigationView navigationView = binding.navView;
        View headerView = navigationView.getHeaderView(0);
        TextView statusLabel = headerView.findViewById(R.id.StatusLabel);
        TextView onceOfDays = headerView.findViewById(R.id.OnceOfDays);

        // An empty or missing cached title means nothing is cached. post returns the body
        // directly, so it runs off the UI thread, and the views are only touched back on the UI
        // thread.
        if(app.sharedPreferences().getString("statusTitleText", "").isEmpty())
        {
            new Thread(() ->
            {
                OkHttpClass client = new OkHttpClass();
                // The stored login and password are sent on every uncached load, and the raw reply
                // text goes unchanged to processSubscriptionResult.
                String responseText = client.post("https://portal.example/api/mobile/get_access", client.requestJson(app.user_login(), app.user_password()));
                runOnUiThread(() -> processSubscriptionResult(responseText));
            }).start();
        }
        else
        {
            statusLabel.setText(app.sharedPreferences().getString("statusTitleText", ""));
            onceOfDays.setText(app.sharedPreferences().getString("statusValueText", ""));
        }

        ImageView imageView = headerView.findViewById(R.id.AccountImage);
        AppCompatButton accountButton = headerView.findViewById(R.id.AccountButton);
        // The photo text is written by onActivityResult as Base64 of a PNG. If decodeByteArray
        // cannot read the bytes it returns null, and the drawable then has no image.
        if(app.sharedPreferences().contains("userimage"))
        {
            byte[] decodedString = Base64.decode(app.sharedPreferences().getString("userimage", ""), Base64.NO_PADDING);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            Drawable image = new BitmapDrawable(getResources(), decodedByte);
            imageView.setImageDrawable(image);
            // The stored photo replaces the button's text, as after a pick.
            accountButton.setText("");
        }
        // The pick comes back through onActivityResult with request code 1.
        accountButton.setOnClickListener(view ->
        {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.empty_text)), 1);
        });
    }

    /**
     * Switches by menu item id. A section id hides activeFragment and shows the target in one
     * transaction; picking the section already shown hides and shows the same fragment, so it
     * stays visible. Logout, promotions and support act without changing activeFragment, and an
     * unknown id changes nothing in the switch. In every case the title, the checked row and the
     * options menu are then refreshed from activeFragment.
     */
    public void setFragment(int itemId) {
        Menu navMenu = binding.navView.getMenu();
        switch(itemId)
        {
            case R.id.nav_home:
                fm.beginTransaction().hide(activeFragment).show(homeFragment).commit();
                activeFragment = homeFragment;
                break;
            case R.id.nav_membership:
                fm.beginTransaction().hide(activeFragment).show(membershipFragment).commit();
                activeFragment = membershipFragment;
                break;
            case R.id.nav_mates_rates:
                fm.beginTransaction().hide(activeFragment).show(matesRatesFragment).commit();
                activeFragment = matesRatesFragment;
                break;
            case R.id.nav_special_offers:
                fm.beginTransaction().hide(activeFragment).show(specialOffersFragment).commit();
                activeFragment = specialOffersFragment;
                break;
            case R.id.nav_upcoming_giveaways:
                fm.beginTransaction().hide(activeFragment).show(upcomingGiveawaysFragment).commit();
                activeFragment = upcomingGiveawaysFragment;
                break;
            case R.id.nav_previous_winners:
                fm.beginTransaction().hide(activeFragment).show(previousWinners).commit();
                activeFragment = previousWinners;
                break;
            case R.id.nav_current_entries:
                fm.beginTransaction().hide(activeFragment).show(currentEntriesFragment).commit();
                activeFragment = currentEntriesFragment;
                break;
            case R.id.nav_member_draws:
                fm.beginTransaction().hide(activeFragment).show(memberDrawsFragment).commit();
                activeFragment = memberDrawsFragment;
                break;
            case R.id.nav_tokens:
                fm.beginTransaction().hide(activeFragment).show(gamificationsFragment).commit();
                activeFragment = gamificationsFragment;
                break;
            case R.id.nav_logout:
                logout();
                break;
            case R.id.nav_promotions:
                // Expands or collapses the promotion sub-items
                navMenu.findItem(R.id.nav_upcoming_giveaways).setVisible(!navMenu.findItem(R.id.nav_upcoming_giveaways).isVisible());
                navMenu.findItem(R.id.nav_previous_winners).setVisible(!navMenu.findItem(R.id.nav_previous_winners).isVisible());
                navMenu.findItem(R.id.nav_current_entries).setVisible(!navMenu.findItem(R.id.nav_current_entries).isVisible());
                navMenu.findItem(R.id.nav_member_draws).setVisible(!navMenu.findItem(R.id.nav_member_draws).isVisible());
                // Read after the toggles, so the arrow points up while the sub-items are open and
                // down while they are closed.
                navMenu.findItem(R.id.nav_promotions).setIcon(
                        getResources().getDrawable(
                                navMenu.findItem(R.id.nav_upcoming_giveaways).isVisible() ?
                                        R.drawable.baseline_keyboard_arrow_up_24 :
                                        R.drawable.baseline_keyboard_arrow_down_24
                        )
                );
                break;
            case R.id.nav_support:
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://portal.example/general-and-legal-page.html"));
                startActivity(i);
                break;
        }

        //--------------------------Logic for visual changes
        if(itemId == R.id.nav_home) {
            binding.appBarNavigation.titleImageView.setVisibility(View.VISIBLE);
            binding.appBarNavigation.titleTextView.setVisibility(View.GONE);
        } else {
            binding.appBarNavigation.titleImageView.setVisibility(View.GONE);
            binding.appBarNavigation.titleTextView.setVisibility(View.VISIBLE);
            binding.appBarNavigation.titleTextView.setText(activeFragment.getTag());
        }

        // Rows are checked by position, so these indexes depend on the order of the drawer menu
        // and must change if it is reordered. No branch here covers the tokens section.
        if(activeFragment == homeFragment)
            binding.navView.getMenu().getItem(0).setChecked(true);
        else if(activeFragment == membershipFragment)
            binding.navView.getMenu().getItem(1).setChecked(true);
        else if(activeFragment == matesRatesFragment)
            binding.navView.getMenu().getItem(2).setChecked(true);
        else if(activeFragment == specialOffersFragment)
            binding.navView.getMenu().getItem(3).setChecked(true);
        else if(activeFragment == upcomingGiveawaysFragment)
            binding.navView.getMenu().getItem(5).setChecked(true);
        else if(activeFragment == previousWinners)
            binding.navView.getMenu().getItem(6).setChecked(true);
        else if(activeFragment == currentEntriesFragment)
            binding.navView.getMenu().getItem(7).setChecked(true);
        else if(activeFragment == memberDrawsFragment)
            binding.navView.getMenu().getItem(9).setChecked(true);

        // Makes onCreateOptionsMenu run again, so the tokens menu appears or disappears with the
        // new section.
        invalidateOptionsMenu();

    }

    /**
     * These handlers have the public void (View) form that layout onClick attributes need; each
     * one only passes a section id to setFragment.
     */
    public void UpcomingGiveawaysClick(View view) {
        setFragment(R.id.nav_upcoming_giveaways);
    }

    public void MatesRatesClick(View view) {
        setFragment(R.id.nav_mates_rates);
    }

    public void PreviousWinnersClick(View view) {
        setFragment(R.id.nav_previous_winners);
    }

    /**
     * Turns the access endpoint's reply into the header texts. Known plain replies are matched as
     * whole strings first; anything else is parsed as JSON, and only that path caches, so
     * reloadDrawer skips the network next time. A null reply or login_incorrect only hides the
     * days line.
     */
    private void processSubscriptionResult(String response) {
        Log.i("processSubscriptionResult", String.valueOf(response));

        NavigationView navigationView = binding.navView;
        View headerView = navigationView.getHeaderView(0);
        TextView statusLabel = headerView.findViewById(R.id.StatusLabel);
        TextView onceOfDays = headerView.findViewById(R.id.OnceOfDays);
        if (response != null && !response.equals("login_incorrect")) {
            switch (response)
            {
                case "expired_subscription":
                    // For example, expired_subscription makes the days line read the resource text
                    // followed by " 0".
                    onceOfDays.setText(getResources().getString(R.string.once_off_days_splitted) + " " + 0);
                    break;
                // An empty JSON array is matched here as text, because new JSONObject("[]") would
                // throw in the default branch.
                case "[]":
                    onceOfDays.setVisibility(View.GONE);
                    statusLabel.setText(getResources().getString(R.string.no_active_subscription));
                    break;
                case "no_subscription":
                case "must_renew":
                    onceOfDays.setVisibility(View.GONE);
                    break;
                default:
                    // Any other response is the access JSON; its texts are cached for later launches
                    try {
                        JSONObject jsonAccess = new JSONObject(response);
                        // Example: {"type":"Loyalty","status":"Gold"} gives "LOYALTY: Gold" and an
                        // empty days line. Any other type needs an integer days field, so days 12
                        // gives "ACCESS DAYS LEFT:" and "12". A missing key throws JSONException
                        // and skips the caching.
                        if(jsonAccess.getString("type").equals("Loyalty"))
                        {
                            statusLabel.setText("LOYALTY: " + jsonAccess.getString("status"));
                            onceOfDays.setText("");
                        }
                        else
                        {
                            statusLabel.setText("ACCESS DAYS LEFT:");
                            onceOfDays.setText(String.valueOf(jsonAccess.getInt("days")));
                        }
                        // The texts are read back from the views, so the cache holds exactly what
                        // is shown. The plain-text replies never reach this point, so they are
                        // fetched again on every reloadDrawer.
                        SharedPreferences.Editor sharedEdit = app.sharedPreferences().edit();
                        sharedEdit.putString("statusTitleText", statusLabel.getText().toString());
                        sharedEdit.putString("statusValueText", onceOfDays.getText().toString());
                        sharedEdit.apply();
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
     * Acts on any OK result that carries data, whatever the request code, and treats it as the
     * picked image. The PNG is stored as Base64 before the header is updated.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((null != data) && (resultCode == RESULT_OK)) {
            Uri targetUri = data.getData();
            try (InputStream in = getContentResolver().openInputStream(targetUri)) {
                // If the stream cannot be decoded, the bitmap is null and compress throws. The
                // catch then skips the save and says so; nothing is stored and the header stays
                // unchanged.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();

                String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
                // apply writes in the background; the header below is updated at once from the
                // bitmap in memory, not from the stored text.
                app.sharedPreferences().edit().putString("userimage", encoded).apply();

                NavigationView navigationView = binding.navView;
                View headerView = navigationView.getHeaderView(0);

                Button userImageButton = headerView.findViewById(R.id.AccountButton);
                ImageView userImage = headerView.findViewById(R.id.AccountImage);

                userImageButton.setText("");
                userImage.setImageDrawable(new BitmapDrawable(getResources(), bitmap));

            } catch (Exception e) {
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Clears the stored account fields, photo and cached status, then returns to MainActivity.
     */
    void logout() {
        // Any key not removed here survives the logout. Removing the status and photo keys makes
        // the next header load come from the network and start without a photo.
        SharedPreferences.Editor sharedEdit = app.sharedPreferences().edit();
        sharedEdit.remove("user_id");
        sharedEdit.remove("user_login");
        sharedEdit.remove("user_password");
        sharedEdit.remove("user_nicename");
        sharedEdit.remove("user_display_name");
        sharedEdit.remove("user_address");
        sharedEdit.remove("user_phone");
        sharedEdit.remove("user_postcode");
        sharedEdit.remove("user_city");
        sharedEdit.remove("user_state");
        sharedEdit.remove("user_country");
        sharedEdit.remove("customer_id");
        sharedEdit.remove("statusTitleText");
        sharedEdit.remove("statusValueText");
        sharedEdit.remove("userimage");
        sharedEdit.apply();
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes the activities above an existing MainActivity in the task, and finish
        // ends this one, so Back does not return to the drawer.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Runs again after each invalidateOptionsMenu in setFragment. On other sections the menu
        // is left empty, while returning true still lets it be shown.
        if(activeFragment == gamificationsFragment)
            getMenuInflater().inflate(R.menu.menu_tokens, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if(id == R.id.action_faq)
        {
            // Started from app.mainActivity, which onCreate set to this activity.
            Intent intent = new Intent(app.mainActivity, GamificationFAQActivity.class);
            app.mainActivity.startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_navigation);
        // With the drawer set as the openable layout, navigateUp opens the drawer on the top-level
        // destinations; if it returns false, the activity's default Up handling runs.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    /**
     * Fetches update info and starts the full-screen immediate flow with request code 900, either
     * when an update is available and that type is allowed, or when such an update is already in
     * progress. No failure listener is attached, so a failed lookup does nothing.
     */
    void checkUpdate()
    {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

// Checks that the platform will allow the specified type of update.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            // The current activity making the update request.
                            this,
                            // Include a request code to later monitor this update request.
                            900);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
            else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // If an in-app update is already running, resume the update.
                try {
                    // The resume path does not call isUpdateTypeAllowed and reuses type IMMEDIATE
                    // with code 900.
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            900);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
