/*
 * Robolectric tests of the previous-winners list, both as a section of the drawer app and as its
 * older standalone screen, against a local Backend started before each test and stopped after it.
 * Each screen-level test logs in, then passes a Supplier that builds its screen to one of two
 * shared scenarios, so both screens go through the same steps. The member-draws reply is fetched
 * first and put in the application's request cache, while the major list comes from the backend.
 * Holding the backend's monitor keeps its replies back, which fixes the order in which the two
 * lists arrive.
 */
package com.jaldador.ui.previous_winners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.LmctApplication;
import com.jaldador.NavigationActivity;
import com.jaldador.R;
import com.jaldador.TestSupport;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.stubs.Backend;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class PreviousWinnersTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(backend);
    }

    /**
     * Waits until the adapter holds more than position rows, scrolls there, then waits for a bound
     * view holder, since a row off screen has none. Asking for position 0 of an empty list
     * therefore waits rather than failing at once.
     */
    private static View item(RecyclerView table, int position) {
        TestSupport.waitFor(() -> table.getAdapter().getItemCount() > position);
        table.scrollToPosition(position);
        TestSupport.waitFor(() -> table.findViewHolderForAdapterPosition(position) != null);
        return table.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Posts the login body to an API endpoint and returns the raw reply text, so a test can
     * compare what a screen shows against what the backend sends.
     */
    private String ask(String endpoint) {
        OkHttpClass ohc = new OkHttpClass();
        return ohc.post("https://app.example/api/mobile/" + endpoint, ohc.requestJson("lola@example.com", "loyalpass1"));
    }

    /** Opens the details screen a tapped row asks for and waits for its card. */
    private View openDetails(View row, String type, String id) {
        // Under Robolectric the tap only records the intent. The details activity is then built
        // from that intent, so the extras checked here are the ones it reads.
        row.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PreviousWinnersDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("type"));
        assertEquals(id, intent.getStringExtra("id"));
        Activity details = Robolectric.buildActivity(PreviousWinnersDetailsActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> details.findViewById(R.id.itemCardView).getVisibility() == View.VISIBLE);
        // The window title must match the card's title text.
        assertEquals(text(details.getWindow().getDecorView(), R.id.itemTitleTextView), details.getTitle().toString());
        // A Glide target tag on the image view shows that an image load was started into it.
        assertNotNull(details.findViewById(R.id.itemImageView).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        return details.getWindow().getDecorView();
    }

    /**
     * The shared path of the section and the older screen. The member draws' list is cached first and the
     * stand-in holds its replies until that list is shown, so the major winners arrive last (a race any
     * slow reply can give). Then the info panel closes, the major winners show first, the member draws
     * show the minor winners with dd/MM/yy dates, and a winner of each opens its details.
     */
    private void closeInfoAndBrowse(String minorKey, Supplier<View> start) throws Exception {
        // The key passed in is the one under which the screen looks up its cached member list.
        // Caching this reply first means the member list needs no request.
        String minorReply = ask("previous_winners_minor");
        ((LmctApplication) RuntimeEnvironment.getApplication()).addRequestCache(minorKey, minorReply);
        View screen;
        // While this block holds the backend's monitor its replies wait, so the screen is built,
        // its info panel closed and its loader gone before any major winner arrives.
        synchronized (backend) {
            screen = start.get();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.PreviousWinnersInfo).getVisibility());
            screen.findViewById(R.id.CloseButton).performClick();
            TestSupport.waitFor(() -> screen.findViewById(R.id.LoaderContainer).getVisibility() == View.GONE);
        }
        assertEquals(View.GONE, screen.findViewById(R.id.PreviousWinnersInfo).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.CloseButton).getVisibility());
        RecyclerView table = screen.findViewById(R.id.DataTable);
        assertEquals(View.VISIBLE, table.getVisibility());

        TestSupport.waitFor(() -> table.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Nissan Patrol Warrior", text(item(table, 0), R.id.Title));
        // The major list shows every entry of the backend's previous_winners array.
        assertEquals(backend.data().getJSONArray("previous_winners").length(), table.getAdapter().getItemCount());
        // The first major winner must send type "major" and id 401 in its intent.
        View major = openDetails(item(table, 0), "major", "401");
        assertEquals("Nissan Patrol Warrior", text(major, R.id.itemTitleTextView));
        assertEquals("Congratulations Sam Smith\r\nfrom Perth, WA", text(major, R.id.itemDescriptionTextView));

        screen.findViewById(R.id.memberOption).performClick();
        // Member draws show exactly the cached reply's entries. For example, a reply of 5 objects
        // gives 5 rows, and the last row is at position 4.
        int minor = new JSONArray(minorReply).length();
        assertEquals(minor, table.getAdapter().getItemCount());
        View last = item(table, minor - 1);
        // The title joins the prize and its draw date, in dd/MM/yy form, after " - ".
        assertEquals("Yeti Esky - 07/11/26", text(last, R.id.Title));
        assertEquals("Ava Wilson", text(last, R.id.Description));
        View member = openDetails(last, "member", "603");
        assertEquals("Yeti Esky - 07/11/26", text(member, R.id.itemTitleTextView));
        assertEquals("Ava Wilson", text(member, R.id.itemDescriptionTextView));

        // Switching back must bring the major list again, with its first row unchanged.
        screen.findViewById(R.id.majorOption).performClick();
        assertEquals("Nissan Patrol Warrior", text(item(table, 0), R.id.Title));
    }

    /** Member draws picked before the major winners arrive: the grid keeps the member draws' winners alone. */
    private void pickMemberBeforeMajorArrives(String minorKey, Supplier<View> start) throws Exception {
        String minorReply = ask("previous_winners_minor");
        LmctApplication app = (LmctApplication) RuntimeEnvironment.getApplication();
        app.addRequestCache(minorKey, minorReply);
        View screen;
        synchronized (backend) {
            screen = start.get();
            TestSupport.waitFor(() -> screen.findViewById(R.id.LoaderContainer).getVisibility() == View.GONE);
            // Member draws are picked inside the block, so the pick comes before the major reply
            // can be sent.
            screen.findViewById(R.id.memberOption).performClick();
        }
        // The major reply's cache key is the member key with "_minor" removed. Once that key is
        // cached, the major reply has come back.
        TestSupport.waitFor(() -> app.getCachedRequest(minorKey.replace("_minor", "")) != null);
        // The pause and the main-looper idle let any UI work queued by that late reply run before
        // the count is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView table = screen.findViewById(R.id.DataTable);
        // The grid must still hold only the member entries, not the major ones that arrived after
        // the pick.
        assertEquals(new JSONArray(minorReply).length(), table.getAdapter().getItemCount());
    }

    @Test
    public void sectionKeepsMemberWinnersPickedBeforeTheMajorOnesArrive() throws Exception {
        // The section variant needs the intent returned by logIn to launch the drawer activity.
        TestSupport.startFirebase();
        Intent login = TestSupport.logIn("lola@example.com", "loyalpass1");
        pickMemberBeforeMajorArrives("https://prize-portal.example/api/mobile/previous_winners_minor", () -> {
            NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class, login).setup().get();
            return TestSupport.showSection(nav, R.id.nav_previous_winners, R.string.previous_winners_text);
        });
    }

    @Test
    public void olderScreenKeepsMemberWinnersPickedBeforeTheMajorOnesArrive() throws Exception {
        TestSupport.startFirebase();
        TestSupport.logIn("lola@example.com", "loyalpass1");
        // The older screen reads its member cache under a different key from the section's.
        pickMemberBeforeMajorArrives("https://portal-service.example/api/mobile/previous_winners_minor",
                () -> Robolectric.buildActivity(PreviousWinnersActivity.class).setup().get().getWindow().getDecorView());
    }

    @Test
    public void sectionShowsMajorThenMemberWinnersAndTheirDetails() throws Exception {
        TestSupport.startFirebase();
        Intent login = TestSupport.logIn("lola@example.com", "loyalpass1");
        closeInfoAndBrowse("https://prize-portal.example/api/mobile/previous_winners_minor", () -> {
            NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class, login).setup().get();
            return TestSupport.showSection(nav, R.id.nav_previous_winners, R.string.previous_winners_text);
        });
    }

    @Test
    public void olderScreenShowsMajorThenMemberWinnersAndTheirDetails() throws Exception {
        TestSupport.startFirebase();
        TestSupport.logIn("lola@example.com", "loyalpass1");
        // A one-element array lets the lambda hand the built activity out, since a lambda can only
        // capture effectively final locals.
        PreviousWinnersActivity[] screen = new PreviousWinnersActivity[1];
        closeInfoAndBrowse("https://portal-service.example/api/mobile/previous_winners_minor", () -> {
            screen[0] = Robolectric.buildActivity(PreviousWinnersActivity.class).setup().get();
            return screen[0].getWindow().getDecorView();
        });
        // Only the older screen is checked for its own menu button.
        assertEquals(View.VISIBLE, screen[0].findViewById(R.id.MenuButton).getVisibility());
    }
}
