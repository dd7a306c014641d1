/*
 * Runs the current-entries screen against a test Backend, both as its own activity and as a
 * section of the drawer app, and checks its rows, the switch between major and member draws, the
 * draw link, a refused login, logout and late replies. Each test edits the backend's JSON data
 * before the screen is built, so the first request already sees the change. The static helpers
 * checkEntries, rows and text hold one set of assertions that the activity tests and the section
 * tests share, and other tests reach them through the package.
 */
package com.jaldador.ui.current_entries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.jaldador.NavigationActivity;
import com.jaldador.R;
import com.jaldador.TestSupport;
import com.jaldador.stubs.Backend;
import com.jaldador.ui.home.HomeFragmentTest;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CurrentEntriesTest {

    /**
     * A new backend for each test, stopped in tearDown, so edits to its data never carry into the
     * next test.
     */
    private Backend backend;
    /**
     * Set only by openSection; checkEntries and the string lookups of the section tests use it as
     * the host activity.
     */
    private NavigationActivity nav;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        TestSupport.startFirebase();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(backend);
    }

    /**
     * Logging in before the build means the activity starts with a stored login. The wait ends
     * once the loader container is GONE, which these tests treat as the entries reply having been
     * applied.
     */
    private CurrentEntriesActivity open() {
        TestSupport.logIn("lola@example.com", "loyalpass1");
        CurrentEntriesActivity activity = Robolectric.buildActivity(CurrentEntriesActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.findViewById(R.id.LoaderContainer).getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Any visibility other than VISIBLE, INVISIBLE included, gives "-", so a hidden line matches
     * the expected pattern whatever text it still holds.
     */
    static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "-";
    }

    /** Each row as "title | nothing found | once-off | loyalty", "-" for a hidden line. */
    static String rows(RecyclerView list) {
        // The list gets no real window here. Measuring it at exactly 1080 wide and at most 20000
        // high, then laying it out, makes it create child views for its rows, and getChildCount
        // only counts those children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            all.append(text(row, R.id.Title)).append(" | ").append(text(row, R.id.NothingFound)).append(" | ")
                    .append(text(row, R.id.EntryNumberOnceOff)).append(" | ").append(text(row, R.id.EntryNumberLoyalty)).append('\n');
        }
        return all.toString();
    }

    @Test
    public void showsMajorEntriesThenMemberDrawsAndOpensDrawLink() throws Exception {
        emptySecondEntries();
        CurrentEntriesActivity activity = open();
        checkEntries(activity, activity.getWindow().getDecorView());
    }

    /** The jobs of the list, in the screen or the section whose views are under root. */
    static void checkEntries(android.app.Activity activity, View root) {
        RecyclerView list = root.findViewById(R.id.DataTable);
        TextView description = root.findViewById(R.id.memberDrawsDescription);
        // The actual rows are the failure message. "[^|]+" matches whatever follows each title up
        // to the next separator. The Toyota row shows the no-entries line because
        // emptySecondEntries cleared that draw's entries before the screen opened.
        assertTrue(rows(list), rows(list).matches("Ford Ranger Raptor Giveaway - [^|]+ \\| - \\| "
                + "Once-off entries: 1043 \\| Loyalty entries: 1041, 1042\n"
                + "Toyota LandCruiser 300 Giveaway - [^|]+ \\| No entries found for this draw. \\| - \\| -\n"));
        assertEquals(activity.getString(R.string.major_draws_description), description.getText().toString());

        // Switching to member draws changes both the rows and the description text under the same
        // views.
        root.findViewById(R.id.memberOption).performClick();
        assertTrue(rows(list), rows(list).matches("Garmin Fenix 8 Giveaway - [^|]+ \\| - \\| - \\| Loyalty entries: 77\n"));
        assertEquals(activity.getString(R.string.member_draws_description), description.getText().toString());

        root.findViewById(R.id.majorOption).performClick();
        // Lays the list out again after switching back, so that child 0 is the bound first major
        // row before it is clicked.
        rows(list);
        list.getChildAt(0).findViewById(R.id.EntryCardView).performClick();
        // Takes the intent that the card click started; a VIEW action with the draw's address
        // means it was handed to a browser.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://giveaway.example/ranger-raptor", browser.getDataString());
    }

    /** Opens the drawer app with the login screen's intent and its current entries section, as the drawer's menu item does. */
    private View openSection(Intent loggedIn) {
        // Builds the drawer app with the intent that TestSupport.logIn returned, in the same way
        // the login screen would start it.
        nav = Robolectric.buildActivity(NavigationActivity.class, loggedIn).setup().get();
        View section = TestSupport.showSection(nav, R.id.nav_current_entries, R.string.current_entries_text);
        // The wait uses the section's own loader, not one in the activity, since the entries load
        // inside the section.
        TestSupport.waitFor(() -> section.findViewById(R.id.LoaderContainer).getVisibility() == View.GONE);
        assertTrue(section.isShown());
        return section;
    }

    /**
     * Empties the "entries" array of the second entry of the first user. It must run before the
     * screen opens, because the rows are read from the first reply.
     */
    private void emptySecondEntries() throws Exception {
        backend.data().getJSONArray("users").getJSONObject(0).getJSONArray("entries").getJSONObject(1)
                .put("entries", new JSONArray());
    }

    /**
     * Changing the first user's password after logIn has stored the old one makes the next request
     * with the stored login fail.
     */
    private void changePassword() throws Exception {
        backend.data().getJSONArray("users").getJSONObject(0).put("password", "changed");
    }

    @Test
    public void sectionShowsMajorEntriesThenMemberDrawsAndOpensDrawLink() throws Exception {
        emptySecondEntries();
        View section = openSection(TestSupport.logIn("lola@example.com", "loyalpass1"));
        checkEntries(nav, section);
    }

    @Test
    public void sectionShowsIncorrectLogin() throws Exception {
        Intent loggedIn = TestSupport.logIn("lola@example.com", "loyalpass1");
        // The order matters: the intent is taken with the old password first, then the backend's
        // password changes, so the section's request uses a login that is now wrong.
        changePassword();
        TextView result = openSection(loggedIn).findViewById(R.id.MainResultText);
        assertEquals(nav.getString(R.string.incorrect_login), result.getText().toString());
        assertEquals(View.VISIBLE, result.getVisibility());
    }

    @Test
    public void incorrectLoginShowsItsMessage() throws Exception {
        TestSupport.logIn("lola@example.com", "loyalpass1");
        changePassword();
        CurrentEntriesActivity activity = Robolectric.buildActivity(CurrentEntriesActivity.class).setup().get();
        TextView result = activity.findViewById(R.id.MainResultText);
        // The test waits for the message text itself, then checks that the loader was hidden on
        // this failure path as well.
        TestSupport.waitFor(() -> activity.getString(R.string.incorrect_login).equals(result.getText().toString()));
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.LoaderContainer).getVisibility());
    }

    @Test
    public void logOutForgetsTheAccountPicture() {
        CurrentEntriesActivity activity = open();
        SharedPreferences prefs = activity.getSharedPreferences("myPrefs", 0);
        // Seeds a picture under "userimage" so that the test can see logout remove it along with
        // "user_login".
        prefs.edit().putString("userimage", "photo").apply();
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getHeaderView(0).findViewById(R.id.nav_logout).performClick();
        assertFalse(prefs.contains("userimage"));
        assertFalse(prefs.contains("user_login"));
    }

    @Test
    public void sectionRepliesAfterTheAppClosedAreDropped() throws Exception {
        // The list that closeBeforeReplies returns holds only what was thrown in
        // CurrentEntriesFragment frames. An empty list means no reply that arrived after the close
        // broke the section.
        assertEquals(Collections.emptyList(), HomeFragmentTest.closeBeforeReplies(backend, false, CurrentEntriesFragment.class));
    }

    @Test
    public void sectionRepliesQueuedAsTheAppClosesAreDropped() throws Exception {
        // With queued set to true, the app closes after the replies have been posted to the main
        // thread but before they run.
        assertEquals(Collections.emptyList(), HomeFragmentTest.closeBeforeReplies(backend, true, CurrentEntriesFragment.class));
    }
}
