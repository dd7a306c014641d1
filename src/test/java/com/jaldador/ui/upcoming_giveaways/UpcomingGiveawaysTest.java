/*
 * Robolectric tests of the upcoming-giveaways list, in both the drawer section and the older
 * standalone screen, plus its details screen and the token-redeem popup, against a local Backend.
 * The section is opened through the drawer app. The older screen starts Firebase, logs in, and
 * runs a caller-given change to the backend before the activity is built, so tests can refuse the
 * login or stop the backend. Expected values such as the token balance, the draw date and the
 * entry numbers are read by posting straight to the API with OkHttpClass, so assertions follow the
 * backend's data rather than fixed numbers.
 */
package com.jaldador.ui.upcoming_giveaways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.jaldador.NavigationActivity;
import com.jaldador.R;
import com.jaldador.TestSupport;
import com.jaldador.data.impl.DataHelper;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.model.CurrentEntry;
import com.jaldador.stubs.Backend;
import com.jaldador.ui.home.HomeFragmentTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UpcomingGiveawaysTest {

    private Backend backend;
    private NavigationActivity nav;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(backend);
    }

    /** The row at a position of a list, scrolled into view. */
    static View item(RecyclerView table, int position) {
        // The null check lets this be called before the list has an adapter.
        TestSupport.waitFor(() -> table.getAdapter() != null && table.getAdapter().getItemCount() > position);
        table.scrollToPosition(position);
        TestSupport.waitFor(() -> table.findViewHolderForAdapterPosition(position) != null);
        return table.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the drawer app and its giveaways section, as the drawer's menu item does. */
    private View openSection() {
        nav = TestSupport.openDrawerApp("lola@example.com", "loyalpass1");
        View section = TestSupport.showSection(nav, R.id.nav_upcoming_giveaways, R.string.upcoming_giveaways_text);
        TestSupport.waitFor(() -> true);
        return section;
    }

    /** Starts the older giveaways screen as the older drawer's row does (after the change) and waits for its list. */
    private UpcomingGiveawaysActivity openOlderScreen(Runnable change) {
        TestSupport.startFirebase();
        TestSupport.logIn("lola@example.com", "loyalpass1");
        // The change runs after login and before the activity exists, so the screen's first
        // request already sees it.
        change.run();
        UpcomingGiveawaysActivity screen = Robolectric.buildActivity(UpcomingGiveawaysActivity.class).setup().get();
        // The hidden loader marks that the screen has handled its reply, whether it lists
        // giveaways or shows an error.
        TestSupport.waitFor(() -> screen.findViewById(R.id.LoaderContainer).getVisibility() == View.GONE);
        return screen;
    }

    static Intent started() {
        // Robolectric's getNextStartedActivity hands back each recorded intent once, so every call
        // reads the next one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private String ask(String endpoint) {
        OkHttpClass ohc = new OkHttpClass();
        return ohc.post("https://app.example/api/mobile/" + endpoint, ohc.requestJson("lola@example.com", "loyalpass1"));
    }

    private int tokens() throws Exception {
        // The balance is user_xp.experience_points in the dashboard-data reply.
        return new JSONObject(ask("dashboard-data")).getJSONObject("user_xp").getInt("experience_points");
    }

    /** The Ford Ranger's draw date as the stand-in gives it. */
    private String drawDate() throws Exception {
        // Only the first giveaway's postmeta is scanned. It returns null when no
        // giveaway_draw_date entry exists.
        org.json.JSONArray meta = new org.json.JSONArray(ask("giveaways")).getJSONObject(0).getJSONArray("postmeta");
        for (int i = 0; i < meta.length(); i++) {
            if (meta.getJSONObject(i).getString("meta_key").equals("giveaway_draw_date")) return meta.getJSONObject(i).getString("meta_value");
        }
        return null;
    }

    /** The user's entry numbers in the Ford Ranger giveaway, as the current-entries screens read them. */
    private String rangerEntries() {
        // Parses the reply with the same DataHelper call the screens use. It returns the loyalty
        // entry numbers of the first draw with this name, or null if there is none.
        for (CurrentEntry entry : DataHelper.getCurrentEntriesNew(ask("current_entries_new"))) {
            if (entry.drawName.equals("Ford Ranger Raptor")) return entry.entryNumberLoyalty;
        }
        return null;
    }

    /** Checks the rows: names, status colours, and Get entries (and Redeem) only on open giveaways with a link. */
    private void assertRows(RecyclerView table, int redeemOnOpen) throws Exception {
        // The list must have one row per giveaway in the backend's data.
        assertEquals(backend.data().getJSONArray("giveaways").length(), table.getAdapter().getItemCount());
        String[] names = {"Ford Ranger Raptor", "Toyota LandCruiser 300", "Harley-Davidson Fat Boy", "Sea-Doo Jet Ski", "$10,000 Cash", "Kayak and Camping Kit"};
        // A colour of 0 skips the colour check for that row.
        int[] colours = {0, R.color.dark_green, R.color.dark_orange, R.color.dark_red, 0, 0};
        // Only rows 0 and 5 show Get entries.
        int[] entries = {View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE};
        for (int i = 0; i < names.length; i++) {
            View row = item(table, i);
            assertEquals(names[i], text(row, R.id.Name));
            if (colours[i] != 0) {
                assertEquals(ContextCompat.getColor(table.getContext(), colours[i]), ((TextView) row.findViewById(R.id.Status)).getCurrentTextColor());
            }
            assertEquals(entries[i], row.findViewById(R.id.GetEntriesButton).getVisibility());
            // Redeem takes the given visibility on rows showing Get entries and is gone on the
            // rest. For example, row 1 expects GONE whatever redeemOnOpen is.
            assertEquals(entries[i] == View.VISIBLE ? redeemOnOpen : View.GONE, row.findViewById(R.id.redeemTokensButton).getVisibility());
        }
        // Get entries on the first row must open the giveaway's link through a view intent.
        item(table, 0).findViewById(R.id.GetEntriesButton).performClick();
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://giveaway.example/ranger-raptor"), browser.getData());
    }

    @Test
    public void sectionListsGiveawaysWithStatusAndEntryButtons() throws Exception {
        View section = openSection();
        assertRows(section.findViewById(R.id.DataTable), View.VISIBLE);
    }

    @Test
    public void olderScreenListsGiveawaysWithStatusAndEntryButtons() throws Exception {
        UpcomingGiveawaysActivity screen = openOlderScreen(() -> { });
        // The result text stays hidden when the list loads.
        assertEquals(View.GONE, screen.findViewById(R.id.MainResultText).getVisibility());
        assertRows(screen.findViewById(R.id.DataTable), View.VISIBLE);
    }

    @Test
    public void olderScreenShowsRefusedLoginAndNoReply() {
        UpcomingGiveawaysActivity refused = openOlderScreen(() -> {
            try {
                // Changing the stored password after login makes the screen's own request fail.
                // The JSONException is rethrown unchecked because a Runnable cannot throw it.
                backend.data().getJSONArray("users").getJSONObject(0).put("password", "changed");
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(refused.getString(R.string.incorrect_login), text(refused.getWindow().getDecorView(), R.id.MainResultText));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.MainResultText).getVisibility());
    }

    @Test
    public void olderScreenShowsNoReply() {
        // Stopping the backend before the screen starts leaves its request without a reply.
        UpcomingGiveawaysActivity gone = openOlderScreen(backend::stop);
        assertEquals(gone.getString(R.string.something_went_wrong), text(gone.getWindow().getDecorView(), R.id.MainResultText));
    }

    /** Taps a giveaway's image in the section and opens the details screen it asks for. */
    private UpcomingGiveawaysDetailsActivity openDetails(RecyclerView table, int position) {
        // Details open from the row's image, not from its Get entries button.
        item(table, position).findViewById(R.id.GiveawaysImage).performClick();
        Intent intent = started();
        assertEquals(UpcomingGiveawaysDetailsActivity.class.getName(), intent.getComponent().getClassName());
        UpcomingGiveawaysDetailsActivity details = Robolectric.buildActivity(UpcomingGiveawaysDetailsActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> details.findViewById(R.id.LoaderContainer).getVisibility() == View.GONE);
        return details;
    }

    @Test
    public void imageOpensDetailsAndClosedOrUnopenedHideTheButtons() throws Exception {
        RecyclerView table = openSection().findViewById(R.id.DataTable);
        UpcomingGiveawaysDetailsActivity details = openDetails(table, 0);
        View page = details.getWindow().getDecorView();
        assertEquals(View.VISIBLE, details.findViewById(R.id.itemCardView).getVisibility());
        assertEquals("Ford Ranger Raptor", details.getTitle().toString());
        assertEquals("Ford Ranger Raptor", text(page, R.id.itemTitleTextView));
        assertEquals("open", text(page, R.id.itemStatusTextView));
        // The date shown must equal the draw date read from the backend.
        assertEquals(drawDate(), text(page, R.id.itemDateTextView));
        assertNotNull(details.findViewById(R.id.itemImageView).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        assertEquals(View.VISIBLE, details.findViewById(R.id.getEntriesButton).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.redeemButton).getVisibility());
        details.findViewById(R.id.getEntriesButton).performClick();
        assertEquals(Uri.parse("https://giveaway.example/ranger-raptor"), started().getData());

        // Rows 2 and 3 are giveaways not open for entry. Their status takes the orange and red
        // colours, and both buttons must be hidden.
        int[] shut = {2, 3};
        int[] colours = {R.color.dark_orange, R.color.dark_red};
        for (int i = 0; i < shut.length; i++) {
            UpcomingGiveawaysDetailsActivity other = openDetails(table, shut[i]);
            assertEquals(ContextCompat.getColor(other, colours[i]), ((TextView) other.findViewById(R.id.itemStatusTextView)).getCurrentTextColor());
            assertEquals(View.GONE, other.findViewById(R.id.getEntriesButton).getVisibility());
            assertEquals(View.GONE, other.findViewById(R.id.redeemButton).getVisibility());
        }
    }

    /**
     * Runs the redeem popup: + and - stay within the tokens (50 per entry), then confirms two entries and
     * checks the stand-in spent 100 tokens and lists two more entries.
     */
    private void redeemTwo(View page, int confirmId) throws Exception {
        // Balance and entries are read before any tap, so the spend and the new entries are
        // measured against them.
        int before = tokens();
        String entries = rangerEntries();
        TextView amount = page.findViewById(R.id.amountTextView);
        TextView total = page.findViewById(R.id.totalTextView);
        View more = page.findViewById(R.id.moreButton);
        View less = page.findViewById(R.id.lessButton);
        assertEquals(View.VISIBLE, page.findViewById(R.id.redeemPopup).getVisibility());
        assertEquals("Ford Ranger Raptor", text(page, R.id.titleTextView));
        // Each entry costs 50 tokens, so the cap is the balance divided by 50, rounded down. For
        // example, 300 tokens allow 6.
        int most = before / 50;
        // the balance arrives from dashboard-data; until then + has nothing to spend
        TestSupport.waitFor(() -> {
            // + is pressed again on each pass of the wait until the amount reaches the cap, since
            // the balance may arrive only after the first presses.
            more.performClick();
            return amount.getText().toString().equals(String.valueOf(most));
        });
        // One more + past the cap must leave the amount at the cap, with the total at cap * 50.
        more.performClick();
        assertEquals(String.valueOf(most), amount.getText().toString());
        assertEquals(String.valueOf(most * 50), total.getText().toString());
        // cap + 1 presses of - go one past zero, and the amount must stop at 0.
        for (int i = 0; i <= most; i++) less.performClick();
        assertEquals("0", amount.getText().toString());
        more.performClick();
        more.performClick();
        // Two entries cost 100 tokens.
        assertEquals("100", total.getText().toString());

        page.findViewById(confirmId).performClick();
        TestSupport.waitFor(() -> page.findViewById(R.id.redeemPopup).getVisibility() == View.GONE);
        assertEquals(before - 100, tokens());
        String after = rangerEntries();
        // Entry numbers are separated by ", ", so two new entries add two parts to the split.
        assertEquals(entries.split(", ").length + 2, after.split(", ").length);
    }

    @Test
    public void redeemFromDetailsSpendsTokensForEntries() throws Exception {
        UpcomingGiveawaysDetailsActivity details = openDetails(openSection().findViewById(R.id.DataTable), 0);
        details.findViewById(R.id.redeemButton).performClick();
        // On the details screen the confirm button is getEntriesPopupButton. In the section it is
        // the getEntriesButton id.
        redeemTwo(details.getWindow().getDecorView(), R.id.getEntriesPopupButton);
    }

    @Test
    public void redeemFromSectionSpendsTokensForEntries() throws Exception {
        View section = openSection();
        // The first row's redeem button opens the popup inside the section itself.
        View redeem = item(section.findViewById(R.id.DataTable), 0).findViewById(R.id.redeemTokensButton);
        assertEquals(View.VISIBLE, redeem.getVisibility());
        redeem.performClick();
        redeemTwo(section, R.id.getEntriesButton);
    }

    @Test
    public void redeemFromTheOlderScreensDetailsSpendsTokensForEntries() throws Exception {
        UpcomingGiveawaysDetailsActivity details = openDetails(openOlderScreen(() -> { }).findViewById(R.id.DataTable), 0);
        details.findViewById(R.id.redeemButton).performClick();
        redeemTwo(details.getWindow().getDecorView(), R.id.getEntriesPopupButton);
    }

    @Test
    public void withoutAConnectionRedeemClosesAndDetailsStillOpen() throws Exception {
        View section = openSection();
        RecyclerView table = section.findViewById(R.id.DataTable);
        item(table, 0).findViewById(R.id.redeemTokensButton).performClick();
        System.setProperty("jaldador.api", "http://127.0.0.1:1"); // every request now gets no reply
        // With no reply, confirming must still close the popup.
        section.findViewById(R.id.getEntriesButton).performClick();
        TestSupport.waitFor(() -> section.findViewById(R.id.redeemPopup).getVisibility() == View.GONE);
        UpcomingGiveawaysDetailsActivity details = openDetails(table, 0); // its giveaways come from the cache
        // Five short pauses, each followed by a main-looper run, let the failed requests' handling
        // finish before the card is checked.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, details.findViewById(R.id.itemCardView).getVisibility());
    }

    @Test
    public void sectionRepliesAfterTheAppClosedAreDropped() throws Exception {
        // Both tests expect closeBeforeReplies to return an empty list for this fragment. They
        // differ only in the boolean passed, false here and true in the next test.
        assertEquals(Collections.emptyList(), HomeFragmentTest.closeBeforeReplies(backend, false, UpcomingGiveawaysFragment.class));
    }

    @Test
    public void sectionRepliesQueuedAsTheAppClosesAreDropped() throws Exception {
        assertEquals(Collections.emptyList(), HomeFragmentTest.closeBeforeReplies(backend, true, UpcomingGiveawaysFragment.class));
    }

    @Test
    public void redeemReplyAfterTheAppClosedIsDropped() {
        ActivityController<NavigationActivity> app = TestSupport.startDrawerApp("lola@example.com", "loyalpass1");
        View section = TestSupport.showSection(app.get(), R.id.nav_upcoming_giveaways, R.string.upcoming_giveaways_text);
        // Opens the redeem popup for the first giveaway.
        item(section.findViewById(R.id.DataTable), 0).findViewById(R.id.redeemTokensButton).performClick();
        synchronized (backend) { // the stand-in answers nothing until this is left
            section.findViewById(R.id.getEntriesButton).performClick();
            // The activity is destroyed while the redeem reply is still held.
            app.pause().stop().destroy();
        }
        // Waits until the redeem request reaches the backend. The test passes if the late reply
        // raises nothing.
        TestSupport.waitFor(() -> backend.calls.contains("redeem-entries"));
    }

    @Test
    public void olderScreenLogOutForgetsTheAccountPicture() {
        UpcomingGiveawaysActivity screen = openOlderScreen(() -> { });
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = screen.getSharedPreferences("myPrefs", 0);
        // A stored picture lets the check below see that logout removes it.
        prefs.edit().putString("userimage", "photo").apply();
        ((NavigationView) screen.findViewById(R.id.navigation_view)).getHeaderView(0).findViewById(R.id.nav_logout).performClick();
        // Logout from the navigation header must remove both the picture and the user_login entry.
        assertFalse(prefs.contains("userimage"));
        assertFalse(prefs.contains("user_login"));
    }
}
