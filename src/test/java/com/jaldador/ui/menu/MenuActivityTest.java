/*
 * Checks the home screen against the test backend: its three lists, the messages shown when login
 * or membership state stops the load, the header's access status and its saved copy, and where
 * each row, link and header entry leads. Tests log in through TestSupport, build MenuActivity and
 * wait for the loader to hide before reading views. open logs out the earlier screen first, so
 * several users can be tried in one test. Started intents are taken one at a time from
 * Robolectric's queue, so each click is paired with one started() call. Native graphics mode gives
 * real drawing for the drawer animation and lets a PNG be encoded and decoded for the photo test.
 */
package com.jaldador.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.R;
import com.jaldador.TestSupport;
import com.jaldador.stubs.Backend;
import com.jaldador.ui.MainActivity;
import com.jaldador.ui.current_entries.CurrentEntriesActivity;
import com.jaldador.ui.dashboard.DashboardActivity;
import com.jaldador.ui.mates_discounts.MatesDiscountsActivity;
import com.jaldador.ui.member_draws.MemberDrawsActivity;
import com.jaldador.ui.overdue_invoices.OverdueInvoicesActivity;
import com.jaldador.ui.previous_winners.PreviousWinnersActivity;
import com.jaldador.ui.specialoffers.SpecialOffersActivity;
import com.jaldador.ui.upcoming_giveaways.UpcomingGiveawaysActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuActivityTest {

    private Backend backend;
    /**
     * The screen under test; open and messageAfter replace it, and open uses the previous one to
     * log out.
     */
    private MenuActivity menu;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(backend);
    }

    /** Logs in, then opens the home screen as the older drawer's home row does, and waits for its lists. */
    private void open(String email, String password) {
        // Logging out through the previous screen's header clears the saved login and status
        // before the next user logs in.
        if (menu != null) header().findViewById(R.id.nav_logout).performClick();
        TestSupport.startFirebase();
        TestSupport.logIn(email, password);
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        TestSupport.waitFor(() -> menu.findViewById(R.id.LoaderContainer).getVisibility() == View.GONE);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private View header() {
        // The drawer's first header view holds the name, the status and the navigation rows.
        return ((com.google.android.material.navigation.NavigationView) menu.findViewById(R.id.navigation_view)).getHeaderView(0);
    }

    private RecyclerView table(int id) {
        return menu.findViewById(id);
    }

    private View row(int tableId) {
        RecyclerView table = table(tableId);
        // Position 0 has a view holder only after the list has bound and laid out its first row,
        // so this waits for it.
        TestSupport.waitFor(() -> table.findViewHolderForAdapterPosition(0) != null);
        return table.findViewHolderForAdapterPosition(0).itemView;
    }

    private Intent started() {
        // Takes the intent off Robolectric's queue, so each call returns the next start and null
        // once none is left.
        return shadowOf(menu).getNextStartedActivity();
    }

    private void assertStarts(Class<? extends Activity> screen) {
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void loadsGiveawaysWinnersAndPartnersAndHidesLoader() throws Exception {
        open("lola@example.com", "loyalpass1");
        assertEquals(backend.data().getJSONArray("giveaways").length(), table(R.id.UpcomingGiveawaysTable).getAdapter().getItemCount());
        assertEquals(backend.data().getJSONArray("previous_winners").length(), table(R.id.PreviousWinnersTable).getAdapter().getItemCount());
        // The partner list is capped at ten rows, e.g. 14 partners give 10 rows and 6 give 6.
        assertEquals(Math.min(10, backend.data().getJSONArray("partners").length()), table(R.id.MatesRatesTable).getAdapter().getItemCount());
        // The result message stays hidden when every load succeeds.
        assertEquals(View.GONE, menu.findViewById(R.id.MainResultText).getVisibility());
        assertEquals("Ford Ranger Raptor", text(row(R.id.UpcomingGiveawaysTable), R.id.Name));
        assertEquals("Nissan Patrol Warrior", text(row(R.id.PreviousWinnersTable), R.id.Title));
        assertEquals("Ace Auto Care", text(row(R.id.MatesRatesTable), R.id.Title));
    }

    /** Opens the home screen after the login, once the stand-in refuses the user or is gone, and returns its message. */
    private String messageAfter(Runnable change) {
        // The login is saved before change runs, so the saved credentials stay as they were and
        // only the backend's answer changes.
        TestSupport.startFirebase();
        TestSupport.logIn("lola@example.com", "loyalpass1");
        change.run();
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        TestSupport.waitFor(() -> menu.findViewById(R.id.LoaderContainer).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.MainResultText).getVisibility());
        return text(menu.getWindow().getDecorView(), R.id.MainResultText);
    }

    @Test
    public void refusedLoginShowsIncorrectLogin() {
        String message = messageAfter(() -> {
            try {
                // Changing the first user's stored password makes the backend refuse the saved
                // login; the checked JSONException is rethrown as an AssertionError because a
                // Runnable cannot throw it.
                backend.data().getJSONArray("users").getJSONObject(0).put("password", "changed");
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(menu.getString(R.string.incorrect_login), message);
    }

    @Test
    public void unreachableBackendShowsSomethingWentWrong() {
        // Stopping the backend makes each request fail to connect.
        String message = messageAfter(backend::stop);
        assertEquals(menu.getString(R.string.something_went_wrong), message);
    }

    @Test
    public void partnerRepliesOfInactiveAndUnpaidUsersShowTheirMessages() {
        // Each user's reply shows its own message; the second open logs the first user out before
        // logging in.
        open("ivy@example.com", "inactivepass1");
        assertEquals(menu.getString(R.string.user_not_active), text(menu.getWindow().getDecorView(), R.id.MainResultText));
        open("rita@example.com", "renewpass1");
        assertEquals(menu.getString(R.string.pending_payment), text(menu.getWindow().getDecorView(), R.id.MainResultText));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.MainResultText).getVisibility());
    }

    @Test
    public void headerStatusFollowsTheAccessReplyAndKeepsOnlyRealAccess() {
        open("eve@example.com", "expiredpass1");
        // An expired user sees the once-off days label followed by 0.
        TestSupport.waitFor(() -> text(header(), R.id.OnceOfDays).equals(menu.getString(R.string.once_off_days_splitted) + " 0"));
        open("nina@example.com", "nonepass1");
        TestSupport.waitFor(() -> text(header(), R.id.StatusLabel).equals(menu.getString(R.string.no_active_subscription)));
        assertEquals(View.GONE, header().findViewById(R.id.OnceOfDays).getVisibility());
        // A user with no subscription leaves no saved status text; with the empty default, either
        // an absent key or an empty value passes.
        assertEquals("", menu.getSharedPreferences("myPrefs", 0).getString("statusTitleText", ""));

        open("dan@example.com", "dayspass1");
        TestSupport.waitFor(() -> text(header(), R.id.StatusLabel).equals("ACCESS DAYS LEFT:"));
        assertEquals("12", text(header(), R.id.OnceOfDays));
        // the saved status is shown by the next screen without asking again
        long asked = backend.calls.stream().filter("get_access"::equals).count();
        // A second screen built after the calls are counted must show 12 straight after setup,
        // before any reply, and must not have sent another get_access by the time its loader
        // hides.
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertEquals("12", text(header(), R.id.OnceOfDays));
        TestSupport.waitFor(() -> menu.findViewById(R.id.LoaderContainer).getVisibility() == View.GONE);
        assertEquals(asked, backend.calls.stream().filter("get_access"::equals).count());
    }

    @Test
    public void rowsAndSeeAllTextsOpenTheirScreens() {
        open("lola@example.com", "loyalpass1");
        // The entries button opens the giveaway's link in a browser, while the image opens the
        // full giveaways screen.
        row(R.id.UpcomingGiveawaysTable).findViewById(R.id.GetEntriesButton).performClick();
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://giveaway.example/ranger-raptor"), browser.getData());
        row(R.id.UpcomingGiveawaysTable).findViewById(R.id.GiveawaysImage).performClick();
        assertStarts(UpcomingGiveawaysActivity.class);
        row(R.id.PreviousWinnersTable).performClick();
        assertStarts(PreviousWinnersActivity.class);
        row(R.id.MatesRatesTable).performClick();
        assertStarts(MatesDiscountsActivity.class);

        // The see-all texts open the same screens as the rows, plus the current entries screen.
        menu.findViewById(R.id.UpcomingGiveawaysText).performClick();
        assertStarts(UpcomingGiveawaysActivity.class);
        menu.findViewById(R.id.MatesRatesText).performClick();
        assertStarts(MatesDiscountsActivity.class);
        menu.findViewById(R.id.PreviousWinnersText).performClick();
        assertStarts(PreviousWinnersActivity.class);
        menu.findViewById(R.id.CurrentEntriesText).performClick();
        assertStarts(CurrentEntriesActivity.class);
    }

    /** Lets the drawer's slide run: the screen draws a frame every 50 ms for a second. */
    private void drawFrames() {
        View screen = menu.getWindow().getDecorView();
        // The canvas matches the window's size, so each draw covers the whole screen.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // 20 steps of 50 ms advance the clock by one second, with a draw after each step so the
        // drawer's slide moves on.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            screen.draw(canvas);
        }
    }

    @Test
    public void menuButtonOpensDrawerWithBlurAndClosingRemovesIt() {
        open("lola@example.com", "loyalpass1");
        DrawerLayout drawer = menu.findViewById(R.id.drawer);
        View content = menu.findViewById(R.id.CoordinatorLayout);
        menu.findViewById(R.id.MenuButton).performClick();
        drawFrames();
        assertTrue(drawer.isOpen());
        // An open drawer adds a view tagged Blurry to the content, and closing removes it.
        assertNotNull(content.findViewWithTag("Blurry"));

        drawer.close();
        drawFrames();
        assertFalse(drawer.isOpen());
        assertNull(content.findViewWithTag("Blurry"));
    }

    @Test
    public void headerShowsUserAndStatusAndItsRowsOpenTheOlderScreens() {
        open("lola@example.com", "loyalpass1");
        View header = header();
        TestSupport.waitFor(() -> text(header, R.id.StatusLabel).equals("LOYALTY: active"));
        assertEquals("Lola Loyal", text(header, R.id.FullName));
        // While no photo is set, the account button shows the first letter of the user's name.
        assertEquals("L", text(header, R.id.AccountButton));

        // The two arrays are parallel: the row at index i must start the screen at index i, each
        // with FLAG_ACTIVITY_CLEAR_TOP, so reordering one array alone breaks the pairing.
        int[] rows = {R.id.nav_home, R.id.EditProfileButton, R.id.nav_upcoming_giveaways, R.id.nav_mates_rates_discounts,
                R.id.nav_previous_winners, R.id.nav_current_entries, R.id.nav_special_offers, R.id.nav_member_draws};
        Class<?>[] screens = {MenuActivity.class, DashboardActivity.class, UpcomingGiveawaysActivity.class, MatesDiscountsActivity.class,
                PreviousWinnersActivity.class, CurrentEntriesActivity.class, SpecialOffersActivity.class, MemberDrawsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            header.findViewById(rows[i]).performClick();
            Intent intent = started();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
        // The FAQ entry opens a browser page, checked only by its path.
        header.findViewById(R.id.nav_faq).performClick();
        Intent faq = started();
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        assertEquals("/general-and-legal-page.html", faq.getData().getPath());
    }

    @Test
    public void logOutClearsTheUserAndReturnsToLogin() {
        open("lola@example.com", "loyalpass1");
        header().findViewById(R.id.nav_logout).performClick();
        SharedPreferences prefs = menu.getSharedPreferences("myPrefs", 0);
        // Logging out removes the saved login, password and status keys rather than just emptying
        // them.
        assertFalse(prefs.contains("user_login"));
        assertFalse(prefs.contains("user_password"));
        assertFalse(prefs.contains("statusTitleText"));
        assertStarts(MainActivity.class);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void photoButtonStoresAndShowsThePickedImage() {
        open("lola@example.com", "loyalpass1");
        Button account = header().findViewById(R.id.AccountButton);
        account.performClick();
        // The photo button starts a chooser that wraps a GET_CONTENT request for any image type.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 PNG is served for a content URI, then handed back as the chooser's OK result,
        // as if the user had picked it.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://media/external/images/1");
        shadowOf(menu.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(menu).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));

        // The picked image is stored under userimage, the initial letter is cleared, and the
        // header image decodes to the same 8 px width.
        assertTrue(menu.getSharedPreferences("myPrefs", 0).contains("userimage"));
        assertEquals("", account.getText().toString());
        ImageView image = header().findViewById(R.id.AccountImage);
        assertEquals(8, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void overdueInvoiceSendsTheUserToPayIt() {
        TestSupport.startFirebase();
        TestSupport.logIn("olive@example.com", "overduepass1");
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent queued, so started() can still take it; the
        // screen opens the overdue invoice notice by itself, passing the invoice's URL and id.
        TestSupport.waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        Intent intent = started();
        assertEquals(OverdueInvoicesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://billing.example/invoice/in_olive_1", intent.getStringExtra("invoice_url"));
        assertEquals("in_olive_1", intent.getStringExtra("invoice_id"));
    }
}
