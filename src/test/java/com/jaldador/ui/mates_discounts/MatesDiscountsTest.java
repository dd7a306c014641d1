/*
 * Checks the partner discounts list in both places it appears: the drawer app's section fragment
 * and the standalone MatesDiscountsActivity, each against a local backend started per test.
 * Opening a screen stores its activity and root view in shared fields, and every helper finds
 * views through root. That lets onBoth run the same checks twice, reopening the second form in
 * between. The tests cover title search, the state, category and tag pickers with their clear
 * buttons, sorting, per-user messages and the upgrade button, the overdue invoice screen that must
 * be passed before partners load, and failures of the overdue check.
 */
package com.jaldador.ui.mates_discounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.NavigationActivity;
import com.jaldador.R;
import com.jaldador.TestSupport;
import com.jaldador.stubs.Backend;
import com.jaldador.ui.dashboard.DashboardActivity;
import com.jaldador.ui.overdue_invoices.OverdueInvoicesActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/** The partner discounts, both as the drawer app's section and as MatesDiscountsActivity. */
@RunWith(RobolectricTestRunner.class)
public class MatesDiscountsTest {

    /**
     * Titles in the order the backend sends them, which the list keeps when no sort or filter is
     * applied; the lowercase last title lets the sort test show how case orders.
     */
    static final List<String> ALL = Arrays.asList("Ace Auto Care", "Bean There Cafe", "Peak Fitness",
            "Outback Supplies Online", "Tradie Tools Direct", "Harbour Fish & Chips", "Ridge Physio",
            "Kids Kingdom Play Centre", "Bayside Brakes", "Coastal Cleaners", "ZAP Electrical", "alpine Ski Hire");

    private Backend backend;
    /**
     * Set by openSection or openActivity; the started-activity checks read from it.
     */
    Activity activity;
    /**
     * This is the fragment's view for the section and the window's decor view for the activity;
     * both hold the same view IDs, so the helpers work on either.
     */
    View root;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(backend);
    }

    /** Opens the section (drawer app, menu item) as the user, without waiting for the list. */
    void openSection(String email, String password) {
        NavigationActivity nav = TestSupport.openDrawerApp(email, password);
        nav.setFragment(R.id.nav_mates_rates);
        activity = nav;
        root = nav.getSupportFragmentManager()
                .findFragmentByTag(nav.getString(R.string.mates_rates_discounts_text)).getView();
    }

    /** Logs in, then opens MatesDiscountsActivity as the older screens' drawer does. */
    void openActivity(String email, String password) {
        TestSupport.startFirebase();
        TestSupport.logIn(email, password);
        // setup() runs create, start and resume, and that sets the load going.
        activity = Robolectric.buildActivity(MatesDiscountsActivity.class).setup().get();
        root = activity.getWindow().getDecorView();
    }

    /** Runs the job on the section, then on the activity, each loaded for the user. */
    void onBoth(String email, String password, Consumer<String> job) {
        // The screen name passed to the job serves as the assertion message, so a failure says
        // which form broke.
        openSection(email, password);
        waitLoaded();
        job.accept("section");
        openActivity(email, password);
        waitLoaded();
        job.accept("activity");
    }

    /**
     * The loader is hidden whether the load succeeded or failed, so tests that expect a failure
     * use this wait too.
     */
    void waitLoaded() {
        TestSupport.waitFor(() -> root.findViewById(R.id.LoaderContainer).getVisibility() == View.GONE);
    }

    /** The titles of the rows the list shows, in order. */
    List<String> titles() {
        RecyclerView list = root.findViewById(R.id.DataTable);
        // A very tall exact height makes the RecyclerView create a child for every row, so the
        // count covers the whole filtered list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.Title));
        }
        return titles;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    void click(int id) {
        root.findViewById(id).performClick();
    }

    /** Opens a picker and taps the row of the name. */
    void pick(int picker, String name) {
        click(picker);
        // The picker's options appear in SearchTable inside the same root, not in a dialog.
        ListView rows = root.findViewById(R.id.SearchTable);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Options read as the name followed by " (", so matching on that prefix picks the
            // exact name and not a longer one that merely starts with it.
            if (rows.getAdapter().getItem(i).toString().startsWith(name + " (")) {
                rows.performItemClick(null, i, i);
                return;
            }
        }
        // Reached only when no option matches, and it fails the test with the name that was asked
        // for.
        fail("no row " + name);
    }

    void sort(int item) {
        click(R.id.FilterButton);
        // The sort choices show in an AlertDialog list, and the item index picks the order, as the
        // sorting test traces.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
    }

    @Test
    public void partnersShowAndSearchByTitleNarrowsAndCountsThem() {
        onBoth("lola@example.com", "loyalpass1", screen -> {
            assertEquals(screen, ALL, titles());
            assertFalse(root.findViewById(R.id.upgradePlanButton).isEnabled()); // no limitation
            ((EditText) root.findViewById(R.id.SearchText)).setText("AL");
            assertEquals(screen, Arrays.asList("Coastal Cleaners", "ZAP Electrical", "alpine Ski Hire"), titles());
            // The button text carries the count of matching rows.
            assertEquals("Search (3) Discounts", text(root, R.id.ShowDiscountsButton));
        });
    }

    @Test
    public void pickersNarrowAndEachClearRestores() {
        onBoth("lola@example.com", "loyalpass1", screen -> {
            click(R.id.SearchButton);
            assertEquals(View.VISIBLE, root.findViewById(R.id.filterCardView).getVisibility());
            // Each picker narrows the rows the previous ones left: the tag leaves 7, the state 3
            // of those, and the category 1.
            pick(R.id.TagSpinner, "In-store");
            assertEquals(7, titles().size());
            pick(R.id.StateSpinner, "WA");
            assertEquals(Arrays.asList("Ace Auto Care", "Tradie Tools Direct", "ZAP Electrical"), titles());
            pick(R.id.CategorySpinner, "Automotive");
            assertEquals(Arrays.asList("Ace Auto Care"), titles());
            assertEquals("Automotive", text(root, R.id.CategorySpinner));

            // Clearing runs back in reverse, one filter at a time, and each picker's label returns
            // to its placeholder: 3 rows, then 7, then all.
            click(R.id.clearCategory);
            assertEquals("Categories", text(root, R.id.CategorySpinner));
            assertEquals(3, titles().size());
            click(R.id.clearState);
            assertEquals("Location", text(root, R.id.StateSpinner));
            assertEquals(7, titles().size());
            click(R.id.clearTags);
            assertEquals("", text(root, R.id.TagSpinner));
            assertEquals(ALL, titles());

            ((EditText) root.findViewById(R.id.SearchText1)).setText("al");
            assertEquals(3, titles().size());
            click(R.id.clearSearch1);
            assertEquals(ALL, titles());
            ((EditText) root.findViewById(R.id.SearchText)).setText("al");
            click(R.id.clearSearch);
            assertEquals("", text(root, R.id.SearchText1));
            assertEquals(ALL, titles());
            // Showing the results closes the filter card.
            click(R.id.ShowDiscountsButton);
            assertEquals(View.GONE, root.findViewById(R.id.filterCardView).getVisibility());
        });
    }

    @Test
    public void cancelRestoresTheFullListAndThePickers() {
        onBoth("lola@example.com", "loyalpass1", screen -> {
            click(R.id.SearchButton);
            ((EditText) root.findViewById(R.id.SearchText1)).setText("e");
            pick(R.id.StateSpinner, "VIC");
            pick(R.id.CategorySpinner, "Health & Fitness");
            pick(R.id.TagSpinner, "Family");
            sort(1);
            assertEquals(Arrays.asList("alpine Ski Hire", "Peak Fitness"), titles());
            // Cancel drops all of them at once, the sort included, since the full list comes back
            // in its original order.
            click(R.id.CancelFilterButton);
            assertEquals(ALL, titles());
            assertEquals("Location", text(root, R.id.StateSpinner));
            assertEquals("Categories", text(root, R.id.CategorySpinner));
            assertEquals("", text(root, R.id.TagSpinner));
            assertEquals("", text(root, R.id.SearchText1));
        });
    }

    @Test
    public void sortingOrdersByTitleAndDiscount() {
        onBoth("lola@example.com", "loyalpass1", screen -> {
            // Option 0 sorts by title ascending; the asserted order puts the lowercase title after
            // ZAP, so the comparison is case-sensitive.
            sort(0);
            List<String> titles = titles();
            assertEquals("Ace Auto Care", titles.get(0));
            assertEquals("ZAP Electrical", titles.get(10));
            assertEquals("alpine Ski Hire", titles.get(11));
            // Option 1 is the reverse of option 0.
            sort(1);
            assertEquals("alpine Ski Hire", titles().get(0));
            assertEquals("Ace Auto Care", titles().get(11));
            // Option 2 orders by discount from the lowest up, which is why the three rows that
            // count as 0 come first.
            sort(2);
            // "5%" and a missing discount both count as 0
            assertEquals(Arrays.asList("Harbour Fish & Chips", "Ridge Physio", "ZAP Electrical"), titles().subList(0, 3));
            sort(3);
            assertEquals(Arrays.asList("Kids Kingdom Play Centre", "Tradie Tools Direct", "Peak Fitness"), titles().subList(0, 3));
            // Option 4 brings back the order the backend sent.
            sort(4);
            assertEquals(ALL, titles());
        });
    }

    // The app caches the partner reply by URL alone for 5 minutes, so each test keeps to one user.
    @Test
    public void inactiveUserSeesTheirMessage() {
        // For an inactive user, the list area shows the user_not_active message instead of
        // partners.
        onBoth("ivy@example.com", "inactivepass1", screen ->
                assertEquals(activity.getString(R.string.user_not_active), text(root, R.id.MainResultText)));
    }

    @Test
    public void userWhoMustRenewSeesTheirMessage() {
        onBoth("rita@example.com", "renewpass1", screen ->
                assertEquals(activity.getString(R.string.pending_payment), text(root, R.id.MainResultText)));
    }

    @Test
    public void upgradeIsEnabledByLimitationAndOpensTheDashboard() {
        // A user whose plan has a limitation gets the upgrade button enabled, and tapping it
        // starts the dashboard.
        onBoth("dan@example.com", "dayspass1", screen -> {
            assertTrue(root.findViewById(R.id.upgradePlanButton).isEnabled());
            click(R.id.upgradePlanButton);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(DashboardActivity.class.getName(), started.getComponent().getClassName());
        });
    }

    /** The overdue screen opened for a user with an unpaid invoice, after the first reply. */
    Intent overdueScreen() {
        // The overdue check runs after the first reply, so this waits for the start to be
        // recorded; peek leaves it queued, and the next line takes it.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(OverdueInvoicesActivity.class.getName(), intent.getComponent().getClassName());
        // The unpaid invoice's ID travels as the invoice_id extra.
        assertEquals("in_olive_1", intent.getStringExtra("invoice_id"));
        // No partners load while the overdue screen is pending.
        assertTrue(titles().isEmpty());
        return intent;
    }

    /** Pays on the overdue screen as the user and hands its result back. */
    void payAndReturn(Intent intent) {
        // The overdue screen is built from the intent the list started, so it sees the same
        // invoice ID.
        OverdueInvoicesActivity overdue = Robolectric.buildActivity(OverdueInvoicesActivity.class, intent).setup().get();
        overdue.payNowAction(overdue.getWindow().getDecorView()); // the "Pay now" button's handler
        // Payment completes asynchronously, and the screen finishes only once it has set its
        // result.
        TestSupport.waitFor(overdue::isFinishing);
        // The result code and data are handed back to the list explicitly, as the platform would
        // on return.
        shadowOf(activity).receiveResult(intent, shadowOf(overdue).getResultCode(), shadowOf(overdue).getResultIntent());
        waitLoaded();
        assertEquals(ALL, titles());
    }

    /** Olive's invoice in the stand-in's state. */
    JSONObject invoice() throws JSONException {
        JSONArray users = backend.data().getJSONArray("users");
        // The loop has no bound: it ends when the email is found, or getJSONObject throws once the
        // index passes the end.
        for (int i = 0; ; i++) {
            if (users.getJSONObject(i).getString("email").equals("olive@example.com")) {
                return users.getJSONObject(i).getJSONArray("invoices").getJSONObject(0);
            }
        }
    }

    @Test
    public void overdueUserPaysFirstThenThePartnersLoad() throws Exception {
        openSection("olive@example.com", "overduepass1");
        payAndReturn(overdueScreen());
        // Paying left the invoice marked paid in the backend data; removing the key makes it
        // unpaid again, so the activity run meets the overdue screen too.
        invoice().remove("paid");
        openActivity("olive@example.com", "overduepass1");
        payAndReturn(overdueScreen());
    }

    /** Closes the overdue screen as the user ("later") and hands its result back. */
    void closeAndReturn(Intent intent) {
        OverdueInvoicesActivity overdue = Robolectric.buildActivity(OverdueInvoicesActivity.class, intent).setup().get();
        // Called directly as the close handler, with no wait afterwards, so the result is read as
        // soon as it returns.
        overdue.closeWarning(overdue.getWindow().getDecorView());
        shadowOf(activity).receiveResult(intent, shadowOf(overdue).getResultCode(), shadowOf(overdue).getResultIntent());
    }

    @Test
    public void closingTheOverdueScreenLoadsNothingAndClosesTheActivity() throws Exception {
        openSection("olive@example.com", "overduepass1");
        Intent intent = overdueScreen();
        // Counts the overdue checks made so far, so any check triggered by closing would raise the
        // number.
        int checks = Collections.frequency(backend.calls, "overdue-invoices");
        closeAndReturn(intent);
        // Gives any stray request time to reach the backend before the count is taken again.
        Thread.sleep(500);
        TestSupport.waitFor(() -> true);
        assertEquals(checks, Collections.frequency(backend.calls, "overdue-invoices"));
        // The loader stays up because closing loads nothing in the section.
        assertEquals(View.VISIBLE, root.findViewById(R.id.LoaderContainer).getVisibility());
        openActivity("olive@example.com", "overduepass1");
        closeAndReturn(overdueScreen());
        // In the activity form, closing the overdue screen finishes the activity.
        assertTrue(activity.isFinishing());
    }

    /** The failure shows where the list would be, and the pickers open nothing without data. */
    void failureShownAndPickersWait() {
        waitLoaded();
        assertEquals(activity.getString(R.string.something_went_wrong), text(root, R.id.MainResultText));
        click(R.id.SearchButton);
        // With no data loaded, each picker click must open nothing, so the options table stays
        // hidden.
        for (int picker : new int[] {R.id.StateSpinner, R.id.CategorySpinner, R.id.TagSpinner}) click(picker);
        assertEquals(View.GONE, root.findViewById(R.id.SearchTable).getVisibility());
    }

    @Test
    public void overdueCheckWithoutReplyShowsTheFailureAndThePickersWait() {
        openSection("olive@example.com", "overduepass1");
        Intent intent = overdueScreen();
        System.setProperty("jaldador.api", "http://127.0.0.1:1"); // the network fails from here
        // RESULT_OK with no data makes the list check invoices again, and that check now fails on
        // the network.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        failureShownAndPickersWait();
        // The network is restored for the login, then cut again so that the activity's own first
        // request fails.
        System.setProperty("jaldador.api", backend.baseUrl());
        TestSupport.logIn("lola@example.com", "loyalpass1");
        System.setProperty("jaldador.api", "http://127.0.0.1:1");
        activity = Robolectric.buildActivity(MatesDiscountsActivity.class).setup().get();
        root = activity.getWindow().getDecorView();
        failureShownAndPickersWait();
    }

    @Test
    public void overdueCheckRefusedShowsTheFailure() {
        TestSupport.logIn("lola@example.com", "loyalpass1");
        // The password was changed elsewhere, so the check answers login_incorrect.
        RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", 0).edit()
                .putString("user_password", "changedpass1").commit();
        activity = Robolectric.buildActivity(MatesDiscountsActivity.class).setup().get();
        root = activity.getWindow().getDecorView();
        waitLoaded();
        // A refused check shows the same message as a network failure.
        assertEquals(activity.getString(R.string.something_went_wrong), text(root, R.id.MainResultText));
    }

    @Test
    public void sectionViewMadeAgainShowsEachPartnerOnce() {
        openSection("lola@example.com", "loyalpass1");
        waitLoaded();
        FragmentManager fm = ((NavigationActivity) activity).getSupportFragmentManager();
        Fragment section = fm.findFragmentByTag(activity.getString(R.string.mates_rates_discounts_text));
        // Detaching and reattaching destroys and recreates the fragment's view while keeping the
        // fragment, so root must be looked up again.
        fm.beginTransaction().detach(section).commitNow();
        fm.beginTransaction().attach(section).commitNow();
        root = section.getView();
        waitLoaded();
        // The recreated view must list each partner once, not the earlier rows plus a second copy.
        assertEquals(ALL, titles());
    }

    @Test
    public void overdueReplyAfterTheDrawerAppClosedIsDropped() throws Exception {
        // A controller is kept so that the drawer app can be driven through pause, stop and
        // destroy below.
        ActivityController<NavigationActivity> nav = TestSupport.startDrawerApp("olive@example.com", "overduepass1");
        activity = nav.get();
        root = TestSupport.showSection(nav.get(), R.id.nav_mates_rates, R.string.mates_rates_discounts_text);
        Intent intent = overdueScreen();
        // Loops until the backend's call count stays the same across one pause, so the other
        // sections' requests are done before the timed part begins.
        for (int seen = -1; seen != backend.calls.size(); Thread.sleep(300)) { // the sections settle
            seen = backend.calls.size();
            TestSupport.waitFor(() -> true);
        }
        synchronized (backend) { // back from the overdue screen, the user leaves before the check answers
            shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
            nav.pause().stop().destroy();
        }
        // Two overdue checks are expected: the one before the overdue screen opened and the one
        // triggered by RESULT_OK.
        TestSupport.waitFor(() -> Collections.frequency(backend.calls, "overdue-invoices") == 2);
        // Leaves time for the late reply to reach the destroyed app; with no assertion after this,
        // the test passes as long as handling that reply throws nothing.
        Thread.sleep(300);
        TestSupport.waitFor(() -> true);
    }
}
