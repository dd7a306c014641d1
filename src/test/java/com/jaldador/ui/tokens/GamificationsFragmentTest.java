/*
 * Robolectric tests of the drawer app's tokens section and its FAQ screen, against a local Backend
 * started for each test. open() logs in, shows the section, and stores the activity and the
 * section's root view in fields that the text and drawable helpers read, so it must run before
 * them. Tests change the backend's data directly through the first user's history and check-in
 * arrays. They then run the main looper so the section's polling picks the change up. Request
 * counts come from the backend's call log.
 */
package com.jaldador.ui.tokens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.jaldador.NavigationActivity;
import com.jaldador.R;
import com.jaldador.TestSupport;
import com.jaldador.stubs.Backend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Collections;

/** The tokens section of the drawer app and its FAQ screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GamificationsFragmentTest {

    private Backend backend;
    private NavigationActivity nav;
    private View root;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stopBackend(backend);
    }

    /** Logs in as Lola (300 tokens, checked in the last three days) and picks Tokens in the drawer. */
    private void open() {
        nav = TestSupport.openDrawerApp("lola@example.com", "loyalpass1");
        root = TestSupport.showSection(nav, R.id.nav_tokens, R.string.tokens);
        // Waits until both the token total and the page label have text, so the summary and the
        // first history page have both been shown.
        TestSupport.waitFor(() -> text(R.id.tokensTextView).length() > 0 && text(R.id.pageTextView).length() > 0);
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private int drawable(int id) {
        // Returns the resource id the drawable was created from, so icons are compared by
        // resource.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int calls(String endpoint) {
        // Counts how often the endpoint appears in the backend's call log, with each repeat
        // counted.
        return Collections.frequency(backend.calls, endpoint);
    }

    private JSONObject lola() throws Exception {
        // The account logged in is the first of the backend's users.
        return backend.data().getJSONArray("users").getJSONObject(0);
    }

    @Test
    public void showsLevelTokensProgressAndTheWeeksCheckIns() throws Exception {
        open();
        assertTrue(root.isShown());
        // Level 3 shows a multiplier of 1.5.
        assertEquals(nav.getString(R.string.level, 3, 1.5), text(R.id.levelTextView));
        assertEquals(R.drawable.shield3, drawable(R.id.shieldImageView));
        assertEquals(R.drawable.shield4, drawable(R.id.levelUpShieldImageView));
        assertEquals(R.drawable.backgroundlv3, drawable(R.id.backgroundImageView));
        assertEquals("300 Tokens", text(R.id.tokensTextView));
        // At 300 of the 500 tokens level 4 needs, the user is 200 short, and the bar shows 300 *
        // 100 / 500 = 60.
        assertEquals("300/500", text(R.id.levelProgressTextView));
        assertEquals("200 more tokens to the next level", text(R.id.levelUpTextView));
        assertEquals(60, ((ProgressBar) root.findViewById(R.id.levelUpProgressBar)).getProgress());
        assertEquals("0", text(R.id.totalWeeksTextView));
        // The four day icons are two check marks, the filled radio button on the third, and an
        // empty circle on the fourth.
        int[] days = {R.id.day1ImageView, R.id.day2ImageView, R.id.day3ImageView, R.id.day4ImageView};
        int[] icons = {R.drawable.baseline_check_circle_outline_24, R.drawable.baseline_check_circle_outline_24,
                R.drawable.baseline_radio_button_checked_24, R.drawable.outline_circle_24};
        for (int i = 0; i < days.length; i++) assertEquals(icons[i], drawable(days[i]));

        // Level 4 at 500: the next poll, a second later, shows its multiplier as sent.
        lola().getJSONArray("history").put(new JSONObject().put("date", LocalDate.now().toString()).put("points", 200));
        // A 200-point history entry dated today has just raised the total from 300 to 500, the
        // level-4 threshold.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.waitFor(() -> text(R.id.tokensTextView).equals("500 Tokens"));
        assertEquals("Level 4 (x1.75)", text(R.id.levelTextView));

        // Level 5: the bar is shown full.
        lola().getJSONArray("history").put(new JSONObject().put("date", LocalDate.now().toString()).put("points", 700));
        // 700 more points bring the total to 1200 and level 5. The level-up text switches to the
        // max-level string and the next shield becomes shield5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.waitFor(() -> text(R.id.tokensTextView).equals("1200 Tokens"));
        assertEquals(nav.getString(R.string.maxLevelAchieved), text(R.id.levelUpTextView));
        assertEquals("Level 5 (x2.0)", text(R.id.levelTextView));
        assertEquals(100, ((ProgressBar) root.findViewById(R.id.levelUpProgressBar)).getProgress());
        assertEquals(R.drawable.shield5, drawable(R.id.levelUpShieldImageView));
        assertEquals(R.drawable.backgroundlv5, drawable(R.id.backgroundImageView));
    }

    @Test
    public void checkInIsSentOnceAndTheRefreshShowsTodayDone() throws Exception {
        open();
        assertEquals(R.drawable.checkin, drawable(R.id.checkinButton));
        RecyclerView list = root.findViewById(R.id.historyRecyclerView);
        // This is the first row's date before the check-in. A different date in that row later
        // shows that the refreshed page has a new first row.
        String yesterday = ((TextView) list.getChildAt(0).findViewById(R.id.dateTextView)).getText().toString();
        root.findViewById(R.id.checkinButton).performClick();
        // The summary and the shown history page are both refreshed: today's row comes first.
        TestSupport.waitFor(() -> text(R.id.tokensTextView).equals("310 Tokens") && list.getChildCount() > 0
                && !((TextView) list.getChildAt(0).findViewById(R.id.dateTextView)).getText().toString().equals(yesterday));
        // The check-in adds 10 tokens (300 to 310) and must reach the backend exactly once.
        assertEquals(1, calls("daily-checkin"));
        assertTrue(lola().getJSONArray("checkins").toString().contains(LocalDate.now().toString()));
        // After the check-in the button turns inactive, the third day gets its check mark and the
        // radio mark moves to the fourth day.
        assertEquals(R.drawable.checkininactive, drawable(R.id.checkinButton));
        assertEquals(R.drawable.baseline_check_circle_outline_24, drawable(R.id.day3ImageView));
        assertEquals(R.drawable.baseline_radio_button_checked_24, drawable(R.id.day4ImageView));
        // A second tap on the inactive button must send nothing, so the count is still 1 after the
        // pending work runs.
        root.findViewById(R.id.checkinButton).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls("daily-checkin"));
    }

    @Test
    public void loggingOutAfterTokensAndInAgainLeavesNoPollOnTheClosedScreen() throws Exception {
        // The controller is kept so the test can drive the first activity's lifecycle itself.
        ActivityController<NavigationActivity> first = TestSupport.startDrawerApp("lola@example.com", "loyalpass1");
        root = TestSupport.showSection(first.get(), R.id.nav_tokens, R.string.tokens);
        TestSupport.waitFor(() -> text(R.id.tokensTextView).length() > 0);
        ((NavigationView) first.get().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Logging out from the drawer menu must finish the activity.
        assertTrue(first.get().isFinishing());
        first.pause().stop().destroy(); // what the system does with a finished activity
        // open() replaces root with the new section's view.
        open();
        // Three one-second steps of the main looper give any poll left from the first screen time
        // to run. The new section must still be shown afterwards.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(root.isShown());
    }

    @Test
    public void historyPagesMoveWithinTheirRangeAndStopAtTheEnds() {
        open();
        RecyclerView list = root.findViewById(R.id.historyRecyclerView);
        // Page 1 of 3 holds 10 rows.
        assertEquals(nav.getString(R.string.page, 1, 3), text(R.id.pageTextView));
        assertEquals(10, list.getAdapter().getItemCount());
        // Prev on page 1 must change nothing, so the next tap moves to page 2.
        root.findViewById(R.id.prevPageButton).performClick();
        root.findViewById(R.id.nextPageButton).performClick();
        TestSupport.waitFor(() -> text(R.id.pageTextView).equals(nav.getString(R.string.page, 2, 3)));
        root.findViewById(R.id.nextPageButton).performClick();
        TestSupport.waitFor(() -> text(R.id.pageTextView).equals(nav.getString(R.string.page, 3, 3)));
        // The last page holds 3 rows.
        assertEquals(3, list.getAdapter().getItemCount());
        // Next on the last page must send no request.
        int sent = calls("token-history");
        root.findViewById(R.id.nextPageButton).performClick();
        assertEquals(sent, calls("token-history"));
        root.findViewById(R.id.prevPageButton).performClick();
        TestSupport.waitFor(() -> text(R.id.pageTextView).equals(nav.getString(R.string.page, 2, 3)));
        // Four requests in all: page 1, pages 2 and 3, then page 2 again. This proves that the
        // prev tap on page 1 sent none.
        assertEquals(4, calls("token-history"));
    }

    @Test
    public void historyPageThatCannotBeFetchedLeavesTheShownPage() throws Exception {
        open();
        // Requests now go to a local port with nothing listening, so the next page cannot be
        // fetched.
        System.setProperty("jaldador.api", "http://127.0.0.1:1");
        root.findViewById(R.id.nextPageButton).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The API address is restored before the assertion, so the remaining code talks to the
        // backend again.
        System.setProperty("jaldador.api", backend.baseUrl());
        // The first page's 10 rows must stay.
        assertEquals(10, ((RecyclerView) root.findViewById(R.id.historyRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void historyPageAnsweredAfterTheScreenClosedIsLetGo() throws Exception {
        ActivityController<NavigationActivity> app = TestSupport.startDrawerApp("lola@example.com", "loyalpass1");
        root = TestSupport.showSection(app.get(), R.id.nav_tokens, R.string.tokens);
        TestSupport.waitFor(() -> text(R.id.pageTextView).length() > 0);
        // Lets any pending work from the first load finish before the held request is sent.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Holding the backend's monitor keeps its reply back, so the page-2 request is answered
        // only after the activity is destroyed.
        synchronized (backend) {
            root.findViewById(R.id.nextPageButton).performClick();
            app.pause().stop().destroy(); // what the system does when the user leaves the app
        }
        // The second history request reaching the backend means a reply is on its way to a
        // destroyed screen. The test passes if handling it throws nothing.
        TestSupport.waitFor(() -> calls("token-history") == 2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void redeemOpensTheGiveawaysSection() {
        open();
        root.findViewById(R.id.redeemCardView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The redeem card must hide the tokens section and show the giveaways fragment found by
        // its title string.
        assertFalse(root.isShown());
        assertTrue(nav.getSupportFragmentManager().findFragmentByTag(nav.getString(R.string.upcoming_giveaways_text)).getView().isShown());
    }

    @Test
    public void faqListsItsQuestionsAndTogglesTheAnswers() {
        open();
        Toolbar toolbar = nav.findViewById(R.id.toolbar);
        // The FAQ item must be in the toolbar menu while the tokens section is shown.
        assertNotNull(toolbar.getMenu().findItem(R.id.action_faq));
        shadowOf(nav).clickMenuItem(R.id.action_faq);
        Intent intent = shadowOf(nav).getNextStartedActivity();
        GamificationFAQActivity faq = Robolectric.buildActivity(GamificationFAQActivity.class, intent).setup().get();
        RecyclerView list = faq.findViewById(R.id.faqRecyclerView);
        assertEquals(11, list.getAdapter().getItemCount());
        // The list is measured and laid out at 1000 by 3000 pixels so that its rows are bound and
        // view holders exist.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("What are tokens?", ((TextView) row.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.descriptionTextView).getVisibility());
        // Each tap on the expand button toggles the answer and the icon. The row is looked up
        // again after each tap rather than reusing the old view.
        row.findViewById(R.id.expandButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.descriptionTextView).getVisibility());
        assertEquals(R.drawable.baseline_remove_circle_outline_24,
                shadowOf(((ImageView) row.findViewById(R.id.expandButton)).getDrawable()).getCreatedFromResId());
        row.findViewById(R.id.expandButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.descriptionTextView).getVisibility());
        // The home button must close the FAQ screen.
        shadowOf(faq).clickMenuItem(android.R.id.home);
        assertTrue(faq.isFinishing());
    }
}
