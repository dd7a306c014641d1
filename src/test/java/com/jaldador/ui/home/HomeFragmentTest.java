/*
 * Tests the drawer app's home section against a test Backend: the list counts, the featured
 * partner and the token total read from the backend's JSON data; the taps that open other
 * sections; the case where partners are refused; and replies that arrive after the app has closed.
 * closeBeforeReplies is public and static so that other section tests can reuse it. It holds the
 * backend's monitor while the app starts, closes the app at one of two moments, then runs the main
 * thread, collects what was thrown and keeps only what came from a given class.
 */
package com.jaldador.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.NavigationActivity;
import com.jaldador.NavigationActivityTest;
import com.jaldador.R;
import com.jaldador.TestSupport;
import com.jaldador.stubs.Backend;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(backend);
    }

    private static View home(NavigationActivity a) {
        // The home fragment is looked up by its tag, the home_text string. requireView throws if
        // its view has not been created.
        return a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.home_text)).requireView();
    }

    private static RecyclerView table(NavigationActivity a, int id) {
        return home(a).findViewById(id);
    }

    private static String text(NavigationActivity a, int id) {
        return ((TextView) home(a).findViewById(id)).getText().toString();
    }

    private static NavigationActivity openHome(String email, String password) {
        NavigationActivity a = TestSupport.openDrawerApp(email, password);
        // Home counts as loaded once its loader is GONE and the tokens text has its " Tokens"
        // suffix.
        TestSupport.waitFor(() -> home(a).findViewById(R.id.LoaderContainer).getVisibility() == View.GONE
                && text(a, R.id.tokensTextView).endsWith(" Tokens"));
        NavigationActivityTest.settle();
        return a;
    }

    @Test
    public void loginOpensHomeWithTheStandInsRowsFeaturedPartnerAndTokens() throws Exception {
        NavigationActivity a = openHome("lola@example.com", "loyalpass1");
        assertEquals(View.VISIBLE, a.findViewById(R.id.titleImageView).getVisibility());
        assertEquals(a.getString(R.string.home_text), NavigationActivityTest.shown(a).getTag());
        JSONObject data = backend.data();
        assertEquals(data.getJSONArray("giveaways").length(), table(a, R.id.UpcomingGiveawaysTable).getAdapter().getItemCount());
        assertEquals(data.getJSONArray("previous_winners").length(), table(a, R.id.PreviousWinnersTable).getAdapter().getItemCount());
        // Home shows at most 10 partners, so the count is the smaller of 10 and the number of
        // partners.
        assertEquals(Math.min(10, data.getJSONArray("partners").length()), table(a, R.id.MatesRatesTable).getAdapter().getItemCount());
        String firstGiveaway = data.getJSONArray("giveaways").getJSONObject(0).getString("post_title");
        assertEquals(firstGiveaway, ((TextView) table(a, R.id.UpcomingGiveawaysTable).getChildAt(0).findViewById(R.id.Name)).getText().toString());
        JSONObject partner = data.getJSONArray("partners").getJSONObject(0);
        assertEquals(partner.getString("post_title"), text(a, R.id.featuredMatesRatesTitle));
        assertEquals(partner.getJSONObject("meta").getString("mr_state"), text(a, R.id.featuredMatesRatesState));
        int tokens = 0;
        JSONArray history = data.getJSONArray("users").getJSONObject(0).getJSONArray("history");
        for (int i = 0; i < history.length(); i++) tokens += history.getJSONObject(i).getInt("points"); // as the stand-in keeps it once read
        assertEquals(tokens + " Tokens", text(a, R.id.tokensTextView));
    }

    @Test
    public void previewRowsAndSeeAllTextsOpenTheirSections() {
        NavigationActivity a = openHome("lola@example.com", "loyalpass1");
        // Each entry pairs a view to tap with the section name it must open; the name must be both
        // the shown fragment's tag and the title.
        Object[][] taps = {
                {table(a, R.id.UpcomingGiveawaysTable).getChildAt(0).findViewById(R.id.GiveawaysImage), R.string.upcoming_giveaways_text},
                {table(a, R.id.PreviousWinnersTable).getChildAt(0), R.string.previous_winners_text},
                {table(a, R.id.MatesRatesTable).getChildAt(0), R.string.mates_rates_discounts_text},
                {home(a).findViewById(R.id.MatesRatesTable111), R.string.mates_rates_discounts_text},
                {home(a).findViewById(R.id.UpcomingGiveawaysText1), R.string.upcoming_giveaways_text},
                {home(a).findViewById(R.id.PreviousWinnersText), R.string.previous_winners_text},
                {home(a).findViewById(R.id.textView7), R.string.previous_winners_text},
                {home(a).findViewById(R.id.MatesRatesText1), R.string.mates_rates_discounts_text},
        };
        for (Object[] t : taps) {
            ((View) t[0]).performClick();
            NavigationActivityTest.settle();
            String name = a.getString((Integer) t[1]);
            assertEquals(name, NavigationActivityTest.shown(a).getTag());
            assertEquals(name, NavigationActivityTest.title(a));
            // Goes back home after each tap, so that the next entry's view is on screen again.
            NavigationActivityTest.tap(a, R.id.nav_home);
        }
    }

    @Test
    public void refusedPartnersStillLetTheLoaderGo() {
        // must_renew: the partners call is refused; the other rows and the tokens still come.
        NavigationActivity a = openHome("rita@example.com", "renewpass1");
        // With partners refused, the partner table is empty and there is no featured title, but
        // the giveaways and the token total of 700 still arrive.
        assertEquals(0, table(a, R.id.MatesRatesTable).getAdapter().getItemCount());
        assertEquals("", text(a, R.id.featuredMatesRatesTitle));
        assertEquals(backend.data().optJSONArray("giveaways").length(), table(a, R.id.UpcomingGiveawaysTable).getAdapter().getItemCount());
        assertEquals("700 Tokens", text(a, R.id.tokensTextView));
    }

    /**
     * Logs in and opens the drawer app while the stand-in holds its replies, and closes it as the
     * system does after a logout: before the replies come, or (queued) once they are handed to the
     * main thread but not yet run. Returns what the replies threw in frames of the section's class,
     * on the main thread or on the request threads (either ends the app on a device).
     */
    public static List<Throwable> closeBeforeReplies(Backend backend, boolean queued, Class<?> section) throws Exception {
        // Synchronized, because the handler may add from request threads while runMain adds from
        // this thread.
        List<Throwable> thrown = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Replaces the default handler, so uncaught exceptions on the request threads are recorded
        // instead of ending the run; the old handler is put back at the end.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        TestSupport.startFirebase();
        Intent loggedIn = TestSupport.logIn("lola@example.com", "loyalpass1");
        ActivityController<NavigationActivity> app;
        synchronized (backend) { // the stand-in answers nothing until this is left
            app = Robolectric.buildActivity(NavigationActivity.class, loggedIn).setup();
            // If queued is false, the app closes while the lock is still held, so it is destroyed
            // before any reply can arrive.
            if (!queued) app.pause().stop().destroy();
        }
        if (queued) {
            // If queued is true, the method waits with thrown null, so the replies arrive and are
            // posted to the main thread but none of them runs before the destroy.
            quiet(backend, null);
            app.pause().stop().destroy();
        }
        // Now the main thread runs whatever is still posted, and anything it throws is collected.
        quiet(backend, thrown);
        Thread.setDefaultUncaughtExceptionHandler(before);
        // A throwable counts only if one of its frames is in the section's class or in one of its
        // nested classes, named with "$".
        thrown.removeIf(e -> Arrays.stream(e.getStackTrace()).map(StackTraceElement::getClassName)
                .noneMatch(name -> name.equals(section.getName()) || name.startsWith(section.getName() + "$")));
        return thrown;
    }

    /**
     * Waits until the stand-in gets no new call for half a second; unless thrown is null, runs the
     * main thread meanwhile and keeps what it throws.
     */
    private static void quiet(Backend backend, List<Throwable> thrown) throws InterruptedException {
        // seen starts at -1, so the first round always runs. Each round lasts 500 ms, and there
        // are at most 30 rounds (about 15 s). The loop stops once a whole round passes with no new
        // calls.
        for (int i = 0, seen = -1; i < 30 && seen != backend.calls.size(); i++) {
            seen = backend.calls.size();
            runMain(thrown);
            Thread.sleep(500);
        }
        // A last run of the main thread, for replies that arrived during the final sleep.
        runMain(thrown);
    }

    private static void runMain(List<Throwable> thrown) {
        // When thrown is null, nothing runs. An exception ends idle() early and leaves later tasks
        // queued, so the loop records it and calls idle() again until one pass completes.
        while (thrown != null) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            } catch (RuntimeException e) {
                thrown.add(e);
            }
        }
    }

    @Test
    public void repliesAfterTheAppClosedAreDropped() throws Exception {
        // An empty result means no reply that reached HomeFragment after the close threw.
        assertEquals(Collections.emptyList(), closeBeforeReplies(backend, false, HomeFragment.class));
    }

    @Test
    public void repliesQueuedAsTheAppClosesAreDropped() throws Exception {
        // This is the same check, for replies already posted to the main thread when the app
        // closed.
        assertEquals(Collections.emptyList(), closeBeforeReplies(backend, true, HomeFragment.class));
    }
}
