/*
 * Robolectric tests of the drawer activity, each against a fresh Backend started before the test
 * and stopped after it. A tap clicks the drawer row for a menu item and then lets a second of
 * main-looper time pass. Checks read the toolbar title, the header's text views, and which tagged
 * section fragment is visible. Across the tests these cover switching sections, recreating the
 * activity, the header's access status and its cached copy, the promotions toggle, the support
 * link, log-out, the header photo, the tokens FAQ and start-up with no Play Store.
 */
package com.jaldador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;
import com.jaldador.stubs.Backend;
import com.jaldador.ui.MainActivity;
import com.jaldador.ui.tokens.GamificationFAQActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Collections;

/**
 * row only searches row views that already exist, and the drawer list creates views only for rows
 * that fit on screen, so a short screen could leave an item with no row and make tap fail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // room for every drawer row
public class NavigationActivityTest {

    /**
     * Its calls list records the name of each request it receives, in order, and the tests count
     * entries in it.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Also points the app at this backend's base URL through a system property.
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Waits for the chained requests to stop arriving before stopping, so no late reply
        // reaches the next test.
        TestSupport.stopBackend(backend);
    }

    private static Menu menu(NavigationActivity a) {
        return ((NavigationView) a.findViewById(R.id.nav_view)).getMenu();
    }

    /** Taps a drawer item's row in the NavigationView, then lets a second pass (animations, menus). */
    public static void tap(NavigationActivity a, int itemId) {
        // A condition that is always true makes waitFor idle the main looper exactly once, running
        // pending work before the rows are searched.
        TestSupport.waitFor(() -> true);
        // If no row matches, row returns null and this click fails the test with a
        // NullPointerException.
        row(a.findViewById(R.id.nav_view), itemId).performClick();
        settle();
    }

    public static void settle() {
        // Moves the looper clock on by a second, so delayed posts such as the drawer closing run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Depth-first search that returns the first menu item row whose item ID matches, or null when
     * no descendant matches.
     */
    private static View row(View v, int itemId) {
        if (v instanceof NavigationMenuItemView && ((NavigationMenuItemView) v).getItemData().getItemId() == itemId) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = row(((ViewGroup) v).getChildAt(i), itemId);
                if (r != null) return r;
            }
        return null;
    }

    public static String title(NavigationActivity a) {
        return ((TextView) a.findViewById(R.id.titleTextView)).getText().toString();
    }

    private static String header(NavigationActivity a, int id) {
        // The drawer has a single header view, at index 0, holding the status and photo views.
        return ((TextView) ((NavigationView) a.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(id)).getText().toString();
    }

    /** The section fragment shown (each is added with its name as tag). */
    public static Fragment shown(NavigationActivity a) {
        // Fragments without a tag are skipped, and the first visible tagged one is returned; null
        // when no section is visible.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getTag() != null && f.isVisible()) return f;
        return null;
    }

    @Test
    public void eachDrawerItemShowsItsSectionAndNamesItInTheToolbar() {
        NavigationActivity a = TestSupport.openDrawerApp("lola@example.com", "loyalpass1");
        // items and names are parallel arrays: tapping items[i] should show the section tagged,
        // and titled, with the string names[i].
        int[] items = {R.id.nav_membership, R.id.nav_mates_rates, R.id.nav_special_offers, R.id.nav_upcoming_giveaways,
                R.id.nav_previous_winners, R.id.nav_current_entries, R.id.nav_tokens, R.id.nav_member_draws};
        int[] names = {R.string.profile_text, R.string.mates_rates_discounts_text, R.string.special_offers_text,
                R.string.upcoming_giveaways_text, R.string.previous_winners_text, R.string.current_entries_text,
                R.string.tokens, R.string.member_draws_text};
        for (int i = 0; i < items.length; i++) {
            tap(a, items[i]);
            String name = a.getString(names[i]);
            assertEquals(name, shown(a).getTag());
            assertEquals(name, title(a));
            // In a section the toolbar shows the text title and hides the logo image; home below
            // does the reverse.
            assertEquals(View.GONE, a.findViewById(R.id.titleImageView).getVisibility());
            // The tapped item must also be the checked one in the drawer menu.
            assertTrue(name, menu(a).findItem(items[i]).isChecked());
        }
        tap(a, R.id.nav_home);
        assertEquals(a.getString(R.string.home_text), shown(a).getTag());
        assertEquals(View.VISIBLE, a.findViewById(R.id.titleImageView).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.titleTextView).getVisibility());
    }

    private static int shownCount(NavigationActivity a) {
        int n = 0;
        // Counts every visible tagged fragment; after a rebuild a section restored from saved
        // state plus a new one would make this 2.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f.getTag() != null && f.isVisible()) n++;
        return n;
    }

    @Test
    public void afterARotationOneSectionShowsAndTheDrawerStillSwitchesIt() {
        ActivityController<NavigationActivity> c = TestSupport.startDrawerApp("lola@example.com", "loyalpass1");
        tap(c.get(), R.id.nav_membership);
        // recreate tears down the activity and rebuilds it from saved state; settle then runs
        // pending fragment transactions.
        NavigationActivity a = c.recreate().get();
        settle();
        assertEquals(a.getString(R.string.profile_text), shown(a).getTag());
        // Exactly one section should be visible after the rebuild, and again after switching
        // sections below.
        assertEquals(1, shownCount(a));
        assertEquals(a.getString(R.string.profile_text), title(a));
        tap(a, R.id.nav_tokens);
        assertEquals(a.getString(R.string.tokens), shown(a).getTag());
        assertEquals(1, shownCount(a));
        assertEquals(a.getString(R.string.tokens), title(a));
    }

    private int accessCalls() {
        // frequency counts repeats too, so two access requests give 2.
        return Collections.frequency(backend.calls, "get_access");
    }

    @Test
    public void headerShowsTheAccessStatusOfEachReplyAndReusesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Columns are email, password, expected status label, and expected days text, where null
        // means the days view must be hidden.
        String[][] cases = {
                {"lola@example.com", "loyalpass1", "LOYALTY: active", ""},
                {"nina@example.com", "nonepass1", app.getString(R.string.no_active_subscription), null},
                {"eve@example.com", "expiredpass1", "", app.getString(R.string.once_off_days_splitted) + " 0"},
                {"dan@example.com", "dayspass1", "ACCESS DAYS LEFT:", "12"},
        };
        // Done once before the loop, because logIn alone does not run the provider that
        // startFirebase sets up.
        TestSupport.startFirebase();
        Intent intent = null;
        for (String[] c : cases) {
            // Cleared per case so the count of 2 belongs to this login only.
            backend.calls.clear();
            intent = TestSupport.logIn(c[0], c[1]);
            NavigationActivity a = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
            // Asked twice: by the header and by the member draws section.
            TestSupport.waitFor(() -> accessCalls() == 2 && c[2].equals(header(a, R.id.StatusLabel))
                    && (c[3] == null || c[3].equals(header(a, R.id.OnceOfDays))));
            View days = ((NavigationView) a.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.OnceOfDays);
            // The days view is hidden for the case whose expected days text is null and shown for
            // every other case.
            assertEquals(c[3] == null ? View.GONE : View.VISIBLE, days.getVisibility());
            // Every user except the last logs out, so the last login's intent and stored reply are
            // the ones left for the check below.
            if (c != cases[cases.length - 1]) tap(a, R.id.nav_logout);
        }
        // A JSON reply is kept (dan's, the last): the next open shows it and the header asks nothing.
        backend.calls.clear();
        // The header is read straight after setup with no wait, so these values come from the
        // stored reply rather than a new request.
        NavigationActivity again = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        assertEquals("ACCESS DAYS LEFT:", header(again, R.id.StatusLabel));
        assertEquals("12", header(again, R.id.OnceOfDays));
        // One access request is still expected, from the other caller, but not the header's.
        TestSupport.waitFor(() -> accessCalls() == 1);
        // The sleep gives a late request time to arrive, and the next waitFor idles the looper
        // once so its effects run before the count is checked.
        Thread.sleep(300);
        TestSupport.waitFor(() -> true);
        assertEquals(1, accessCalls());
    }

    @Test
    public void promotionsHidesAndShowsItsItemsAndSupportOpensTheLegalPage() {
        NavigationActivity a = TestSupport.openDrawerApp("lola@example.com", "loyalpass1");
        // The four items the promotions entry hides and shows.
        int[] promotions = {R.id.nav_upcoming_giveaways, R.id.nav_previous_winners, R.id.nav_current_entries, R.id.nav_member_draws};
        // The first tap hides the items and sets the down arrow; the second shows them again with
        // the up arrow.
        for (boolean shownAfter : new boolean[] {false, true}) {
            tap(a, R.id.nav_promotions);
            for (int id : promotions) assertEquals(shownAfter, menu(a).findItem(id).isVisible());
            assertEquals(shownAfter ? R.drawable.baseline_keyboard_arrow_up_24 : R.drawable.baseline_keyboard_arrow_down_24,
                    shadowOf(menu(a).findItem(R.id.nav_promotions).getIcon()).getCreatedFromResId());
        }
        tap(a, R.id.nav_support);
        // Support opens the legal page with an ACTION_VIEW intent rather than a section of the
        // app.
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://portal.example/general-and-legal-page.html"), browser.getData());
    }

    @Test
    public void logOutClearsTheUserAndThePhotoAndTheNextLaunchAsksForLogin() {
        NavigationActivity a = TestSupport.openDrawerApp("lola@example.com", "loyalpass1");
        // Mode 0 is MODE_PRIVATE; the app keeps its user data in this file.
        SharedPreferences prefs = a.getSharedPreferences("myPrefs", 0);
        // Waits until the login reply's status has been written, so no write lands after the clear
        // and survives it.
        TestSupport.waitFor(() -> !prefs.getString("statusTitleText", "").isEmpty());
        // A stored photo is added so the test shows that log-out removes it too.
        prefs.edit().putString("userimage", "photo").apply();
        tap(a, R.id.nav_logout);
        // Every key is gone, not only the user's ID and password.
        assertEquals(Collections.emptySet(), prefs.getAll().keySet());
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        backend.calls.clear();
        // With nothing stored, a new login screen shows its form, hides the loader and sends no
        // login request.
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.LoginContainer).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.LoaderContainer).getVisibility());
        assertFalse(backend.calls.contains("login"));
    }

    @Test
    public void theHeaderPhotoButtonStoresAndShowsAPickedImage() throws Exception {
        NavigationActivity a = TestSupport.openDrawerApp("lola@example.com", "loyalpass1");
        View header = ((NavigationView) a.findViewById(R.id.nav_view)).getHeaderView(0);
        header.findViewById(R.id.AccountButton).performClick();
        // The button starts a chooser, and the picker request it wraps is carried in EXTRA_INTENT.
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        Intent wanted = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, wanted.getAction());
        assertEquals("image/*", wanted.getType());

        // A 6 by 4 red PNG is served at a content URI and returned as the picker's result, as a
        // gallery app would return it.
        Bitmap picked = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picked.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));

        // Once a photo is shown, the button's text is cleared.
        assertEquals("", ((TextView) header.findViewById(R.id.AccountButton)).getText().toString());
        assertPhoto(header);
        // Stored: the next open shows it again.
        NavigationActivity again = Robolectric.buildActivity(NavigationActivity.class, a.getIntent()).setup().get();
        // A new activity with the same intent loads the stored photo into its header.
        assertPhoto(((NavigationView) again.findViewById(R.id.nav_view)).getHeaderView(0));
    }

    /**
     * Same size and a red pixel at (2, 2) show the picked image was decoded without scaling or
     * recolouring.
     */
    private static void assertPhoto(View header) {
        Bitmap shown = ((BitmapDrawable) ((ImageView) header.findViewById(R.id.AccountImage)).getDrawable()).getBitmap();
        assertEquals(6, shown.getWidth());
        assertEquals(4, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(2, 2));
    }

    @Test
    public void tokensOpensFromHomeAndTheDrawerAndOffersTheFaq() {
        NavigationActivity a = TestSupport.openDrawerApp("lola@example.com", "loyalpass1");
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // The tokens card on the home section opens the same section as the drawer item.
        a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.home_text)).requireView()
                .findViewById(R.id.tokensCardView).performClick();
        settle();
        assertEquals(a.getString(R.string.tokens), shown(a).getTag());
        assertEquals(a.getString(R.string.tokens), title(a));
        // Choosing the toolbar's FAQ action starts the FAQ activity.
        toolbar.getMenu().performIdentifierAction(R.id.action_faq, 0);
        assertEquals(GamificationFAQActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        tap(a, R.id.nav_home);
        // Leaving tokens removes the FAQ action from the toolbar, and opening tokens again adds it
        // back.
        assertNull(toolbar.getMenu().findItem(R.id.action_faq));
        tap(a, R.id.nav_tokens);
        assertEquals(a.getString(R.string.tokens), shown(a).getTag());
        assertTrue(menu(a).findItem(R.id.nav_tokens).isChecked());
        assertNotNull(toolbar.getMenu().findItem(R.id.action_faq));
    }

    @Test
    public void theUpdateCheckAtStartDoesNoHarmWithoutThePlayStore() {
        NavigationActivity a = TestSupport.openDrawerApp("lola@example.com", "loyalpass1");
        settle();
        // Drains every activity started for a result and checks that none used request code 900.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; )
            assertNotEquals(900, r.requestCode);
        assertFalse(a.isFinishing());
        // The app stays open on the home section.
        assertEquals(a.getString(R.string.home_text), shown(a).getTag());
    }
}
