/*
 * Drives the member draws screens against the test backend that each test starts: the standalone
 * draws activity, the winner screen it opens when a draw ends, and the draws section inside the
 * drawer app. Tests edit the backend's draw data in place before or during a run. They then
 * advance Robolectric's main looper clock so countdowns and polling timers fire, and count backend
 * calls by name to prove how often a screen asked. Shared helpers lay out a RecyclerView and check
 * its rows. openSection stores the drawer activity in nav, and addSection and checkDraws rely on
 * that.
 */
package com.jaldador.ui.member_draws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.NavigationActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import cn.iwgang.countdownview.CountdownView;

@RunWith(RobolectricTestRunner.class)
public class MemberDrawsTest {

    private Backend backend;
    /**
     * Wall-clock milliseconds read just before the backend starts; the seconds elapsed since then
     * are added to a draw's ends_in_seconds, e.g. 4 s elapsed plus 30 gives 34.
     */
    private long startedBefore;
    private NavigationActivity nav;

    @Before
    public void setUp() throws Exception {
        startedBefore = System.currentTimeMillis();
        backend = TestSupport.startBackend();
        TestSupport.startFirebase();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(backend);
    }

    /**
     * Returns the first object of the backend's draws array; tests change its ends_in_seconds in
     * place to decide whether that draw is still running or already over when the app next asks.
     */
    private JSONObject firstDraw() throws Exception {
        return backend.data().getJSONArray("draws").getJSONObject(0);
    }

    /** Lays the list out and returns its rows. */
    static ArrayList<View> rows(RecyclerView list) {
        // Measuring at exactly 1080 px wide and up to 20000 px tall, then laying out at that size,
        // gives the list room to attach a child for each of the few rows used here, so
        // getChildAt(i) is the i-th draw; without a layout pass the list has no children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        ArrayList<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The draws' rows: title, price, a running countdown, Watch now on the first row only. */
    static void checkDraws(Activity activity, RecyclerView list) {
        ArrayList<View> rows = rows(list);
        // Three draws are expected: row 0 is the draw whose end the tests set, row 1 is checked
        // for its countdown, and row 2 is the last.
        assertEquals(3, rows.size());
        assertEquals("DeWalt Tool Kit", text(rows.get(0), R.id.Title));
        assertEquals("Valued at $1,200", text(rows.get(0), R.id.Price));
        assertEquals("Stihl Chainsaw", text(rows.get(2), R.id.Title));
        assertEquals("Valued at $899", text(rows.get(2), R.id.Price));
        CountdownView countdown = rows.get(1).findViewById(R.id.countdownView);
        // Remaining time is in milliseconds; the bound is 190000 s in ms less one minute of slack
        // for the time spent in setup.
        long left = countdown.getRemainTime();
        assertTrue(left > 190000 * 1000L - 60000);
        // Advancing the looper clock 3 s must take at least 2 s off the countdown, which shows it
        // ticks rather than staying at the reply's value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(countdown.getRemainTime() <= left - 2000);
        // Only the first row offers Watch now, and its click must open the link in a browser view.
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.watchNowButton).getVisibility());
        rows.get(0).findViewById(R.id.watchNowButton).performClick();
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, live.getAction());
        assertEquals("https://members-portal.example/draw-winner", live.getDataString());
    }

    private MemberDrawsActivity open() {
        // setup() runs create, start and resume, which sends the draws request; the wait returns
        // once the loader is hidden, that is once the reply has been handled.
        MemberDrawsActivity activity = Robolectric.buildActivity(MemberDrawsActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.findViewById(R.id.LoaderContainer).getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void showsDrawsAndJoinButtonsOpenMembershipPage() throws Exception {
        // Ending far in the future keeps every draw in the list for the whole test.
        firstDraw().put("ends_in_seconds", 100000);
        TestSupport.logIn("lola@example.com", "loyalpass1");
        MemberDrawsActivity activity = open();
        checkDraws(activity, activity.findViewById(R.id.memberDrawsRecyclerView));

        ArrayList<View> joins = new ArrayList<>();
        // Join prompts are found by their text anywhere in the window; exactly two are expected,
        // and each click starts one browser intent, which getNextStartedActivity takes off the
        // queue before the next click.
        activity.getWindow().getDecorView().findViewsWithText(joins, activity.getString(R.string.join_now),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, joins.size());
        for (View join : joins) {
            join.performClick();
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals("https://www.members-portal.example/loyaltymemberdraws#becomeamember", page.getDataString());
        }
    }

    @Test
    public void endedDrawLeavesListAndWinnerScreenShowsWinnerOnceThereThenCloses() throws Exception {
        TestSupport.logIn("dan@example.com", "dayspass1");
        // The first draw now ends about 30 s from here, so the 35 s advance below passes its end.
        firstDraw().put("ends_in_seconds", (System.currentTimeMillis() - startedBefore) / 1000 + 30);
        MemberDrawsActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.memberDrawsRecyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        // The second row's remaining time is read before the advance, so it can be compared after
        // the list is rebuilt.
        long garminLeft = ((CountdownView) rows(list).get(1).findViewById(R.id.countdownView)).getRemainTime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));
        // Once the draw has ended it leaves the adapter, so the former second row becomes the
        // first.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Garmin Fenix 8", text(rows(list).get(0), R.id.Title));
        // The list shown again after the draw left it goes on counting, not from the first reply's time.
        assertTrue(((CountdownView) rows(list).get(0).findViewById(R.id.countdownView)).getRemainTime() <= garminLeft - 34000);
        // The ended draw also starts the winner screen, passing the draw's id 501 as the int extra
        // "id"; the default 0 would show that the extra is missing.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(501, intent.getIntExtra("id", 0));

        // No winner yet: the screen asks again every 10 s, once each time.
        firstDraw().put("ends_in_seconds", 100000);
        // The winner screen is built from the intent the list started, so it asks for the winner
        // of that same draw.
        DrawActivity draw = Robolectric.buildActivity(DrawActivity.class, intent).setup().get();
        for (int polls = 1; polls <= 3; polls++) {
            int expected = polls;
            // Each round waits until the call count reaches the round number, sleeps 300 ms and
            // idles so any reply or extra request reaches the main thread, then checks the count
            // is exactly that number: one ask per 10 s step, e.g. 3 asks after two advances.
            TestSupport.waitFor(() -> Collections.frequency(backend.calls, "minidrawswinners") >= expected);
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected, Collections.frequency(backend.calls, "minidrawswinners"));
            if (polls < 3) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        }
        // While there is no winner, the loader stays on screen.
        assertEquals(View.VISIBLE, draw.findViewById(R.id.LoaderContainer).getVisibility());

        // -1 marks the draw as over, so the next poll, due after another 10 s, gets a winner.
        firstDraw().put("ends_in_seconds", -1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestSupport.waitFor(() -> draw.findViewById(R.id.LoaderContainer).getVisibility() == View.GONE);
        View screen = draw.getWindow().getDecorView();
        assertEquals("Chris Lee", text(screen, R.id.nameTextView));
        // The winner's email is shown masked, keeping its first letter and its domain.
        assertEquals("c***@example.com", text(screen, R.id.emailTextView));
        assertEquals("Loyalty Gold", text(screen, R.id.planTextView));
        assertEquals("DeWalt Tool Kit", text(screen, R.id.titleTextView));

        // imageView10 is the close control and finishes the screen.
        draw.findViewById(R.id.imageView10).performClick();
        assertTrue(draw.isFinishing());
    }

    /** The winner screen closed with its next ask pending, or with an answer on its way, asks no more. */
    @Test
    public void closedWinnerScreenStopsAsking() throws Exception {
        TestSupport.logIn("dan@example.com", "dayspass1");
        firstDraw().put("ends_in_seconds", 100000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawActivity.class).putExtra("id", 501);
        // The first screen sends its first ask on creation; once that reply is handled, its next
        // ask waits on the 10 s timer, and then the screen is destroyed.
        ActivityController<DrawActivity> pending = Robolectric.buildActivity(DrawActivity.class, intent).setup();
        TestSupport.waitFor(() -> backend.calls.contains("minidrawswinners"));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        pending.pause().stop().destroy();
        ActivityController<DrawActivity> answering;
        // The second screen is created, seen asking (the count reaches 2) and destroyed, all while
        // this test holds the backend object's monitor.
        synchronized (backend) {
            answering = Robolectric.buildActivity(DrawActivity.class, intent).setup();
            TestSupport.waitFor(() -> Collections.frequency(backend.calls, "minidrawswinners") == 2);
            answering.pause().stop().destroy();
        }
        Thread.sleep(300);
        // 25 s of looper time spans two 10 s poll intervals, so a timer left by either screen
        // would add at least one more call; the count must stay at 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Collections.frequency(backend.calls, "minidrawswinners"));
    }

    /** Opens the drawer app and its member draws section, as the drawer's menu item does. */
    private View openSection(String email, String password) throws Exception {
        // Stores the drawer activity in nav for checkDraws, addSection and the tests that start
        // intents from it.
        nav = TestSupport.openDrawerApp(email, password);
        View section = TestSupport.showSection(nav, R.id.nav_member_draws, R.string.member_draws_text);
        // Waiting for the get_access call as well means the access check was sent; the sleep and
        // idle that follow let its reply reach the main thread before the section is checked.
        TestSupport.waitFor(() -> section.findViewById(R.id.LoaderContainer).getVisibility() == View.GONE
                && backend.calls.contains("get_access"));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(section.isShown());
        return section;
    }

    @Test
    public void sectionShowsDrawsHidesJoinForLoyaltyAndOutlivesCountdownEnd() throws Exception {
        // The draw ends about 90 s from here, so it is still running when first checked and over
        // after the 95 s advance.
        firstDraw().put("ends_in_seconds", (System.currentTimeMillis() - startedBefore) / 1000 + 90);
        View section = openSection("lola@example.com", "loyalpass1");
        RecyclerView list = section.findViewById(R.id.memberDrawsRecyclerView);
        checkDraws(nav, list);
        assertTrue(((CountdownView) rows(list).get(0).findViewById(R.id.countdownView)).getRemainTime() > 0);
        // All four join prompts are hidden for the loyalty user.
        for (int id : new int[] {R.id.joinTextTop, R.id.joinButtonTop, R.id.joinTextBottom, R.id.joinButtonBottom}) {
            assertEquals(View.GONE, section.findViewById(id).getVisibility());
        }

        // Unlike the standalone screen, the section keeps the ended draw in its adapter and starts
        // no winner screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(95));
        assertEquals(3, list.getAdapter().getItemCount());
        assertNull(shadowOf(nav).getNextStartedActivity());
    }

    /** Adds a fresh member draws section to the settled drawer app, as the app adds each at its start. */
    private MemberDrawsFragment addSection() {
        MemberDrawsFragment section = new MemberDrawsFragment();
        // commitNow creates the fragment's view at once, which sends its draws and access
        // requests.
        nav.getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment_content_navigation, section).commitNow();
        return section;
    }

    /**
     * The section's view goes before the draws and the access check answer, and their late replies are
     * let go. (In the drawer app only closing it takes the view, and then every section's replies come late.)
     */
    @Test
    public void sectionViewGoneBeforeItsRepliesLetsThemGo() throws Exception {
        openSection("lola@example.com", "loyalpass1");
        // The section is added and removed at once while this test holds the backend object's
        // monitor; the wait for a second minidraws call (one from openSection, one from this
        // section) and the idle after it let the late replies arrive, and the test passes if
        // handling them throws nothing.
        synchronized (backend) {
            nav.getSupportFragmentManager().beginTransaction().remove(addSection()).commitNow();
        }
        TestSupport.waitFor(() -> Collections.frequency(backend.calls, "minidraws") == 2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** With the server out of reach the section still lets its loader go and keeps its join prompts. */
    @Test
    public void sectionKeepsJoinPromptsWhenTheServerCannotBeReached() throws Exception {
        openSection("dan@example.com", "dayspass1");
        // A section made after this sends its requests to port 1 on the loopback address, where
        // nothing is listening and the connection fails.
        System.setProperty("jaldador.api", "http://127.0.0.1:1");
        View section = addSection().getView();
        TestSupport.waitFor(() -> section.findViewById(R.id.LoaderContainer).getVisibility() == View.GONE);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, section.findViewById(R.id.joinButtonTop).getVisibility());
        // System properties last for the whole test process, so the backend's URL is set back for
        // later tests.
        System.setProperty("jaldador.api", backend.baseUrl());
    }

    /** The section's view made again on the same fragment (as when it comes back) is the one shown. */
    @Test
    public void sectionViewMadeAgainShowsTheNewReply() throws Exception {
        openSection("lola@example.com", "loyalpass1");
        // The next reply carries no draws, so only a view made after this point can show the empty
        // message.
        backend.data().put("draws", new JSONArray());
        Fragment section = nav.getSupportFragmentManager().findFragmentByTag(nav.getString(R.string.member_draws_text));
        // Detach destroys the fragment's view and attach makes a new one on the same fragment,
        // which asks again; the wait calls getView() each time, so it checks the new view.
        nav.getSupportFragmentManager().beginTransaction().detach(section).commitNow();
        nav.getSupportFragmentManager().beginTransaction().attach(section).commitNow();
        TestSupport.waitFor(() -> section.getView().findViewById(R.id.noDrawsTextView).isShown());
    }

    @Test
    public void sectionJoinButtonsOpenMembershipPage() throws Exception {
        // The non-loyalty user sees both join buttons, and each click must open the membership
        // page in a browser.
        View section = openSection("dan@example.com", "dayspass1");
        for (int id : new int[] {R.id.joinButtonTop, R.id.joinButtonBottom}) {
            assertTrue(section.findViewById(id).isShown());
            section.findViewById(id).performClick();
            Intent page = shadowOf(nav).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals("https://www.prizeclub.example/loyaltymemberdraws#becomeamember", page.getDataString());
        }
    }

    @Test
    public void sectionSaysNoDrawsWhenThereAreNone() throws Exception {
        // With an empty draws array the empty message shows, and the scroll area holding the list
        // is gone.
        backend.data().put("draws", new JSONArray());
        View section = openSection("lola@example.com", "loyalpass1");
        assertTrue(section.findViewById(R.id.noDrawsTextView).isShown());
        assertEquals(View.GONE, section.findViewById(R.id.nestedScrollView).getVisibility());
    }
}
