/*
 * Drives the drawer app's profile section, MembershipFragment, against a test Backend. Each test
 * opens the section for a seeded user, clicks a button, waits for a visible change and then checks
 * the views, the backend's JSON data or the intent that was started. The helpers read views under
 * root, lay out lists before reading their rows, and consume started intents one at a time through
 * browser.
 */
package com.jaldador.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.NavigationActivity;
import com.jaldador.R;
import com.jaldador.TestSupport;
import com.jaldador.stubs.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/** The drawer app's profile section (MembershipFragment) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MembershipFragmentTest {

    private Backend backend;
    private NavigationActivity nav;
    /**
     * The profile section's view, set by open; every lookup in v goes through it, so open must run
     * first.
     */
    private View root;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stopBackend(backend);
    }

    private void open(String email, String password) {
        nav = TestSupport.openDrawerApp(email, password);
        root = TestSupport.showSection(nav, R.id.nav_membership, R.string.profile_text);
        // Runs the pending main-thread work so that the section's views and any replies that have
        // already arrived are in place before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View v(int id) {
        return root.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private RecyclerView list(int id) {
        return (RecyclerView) v(id);
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and the layout gives a 1000 by 4000 frame. Without
     * the layout, findViewHolderForAdapterPosition can return null, and reading itemView would
     * then throw.
     */
    private View row(int listId, int position) {
        RecyclerView list = list(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(int listId, int position, int id) {
        return ((TextView) row(listId, position).findViewById(id)).getText().toString();
    }

    private Intent browser() {
        // Each call consumes one started intent, so two clicks need two calls in the same order.
        Intent intent = shadowOf(nav).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    @Test
    public void opensWithTheStoredProfileAndTheButtonsSwitchSections() {
        open("lola@example.com", "loyalpass1");
        assertTrue(root.isShown());
        assertEquals("Lola Loyal", text(R.id.FullName));
        assertEquals("L", text(R.id.AccountButton));
        assertEquals("lola@example.com", text(R.id.EditEmail));
        assertEquals("0400111222", text(R.id.PhoneNumber));
        assertEquals("6000", text(R.id.Postcode));
        assertEquals("Australia", text(R.id.Country));
        int[][] pairs = {{R.id.ChangePasswordButton, R.id.ChangePasswordContainer},
                {R.id.ManageLoyaltyMembership, R.id.ChangeStripeContainer},
                {R.id.PurchaseHistoryButton, R.id.PurchaseHistoryContainer},
                {R.id.ChangeEmailSettingButton, R.id.EmailSettingsContainer},
                {R.id.EditProfileButton, R.id.EditProfileContainer}};
        // Besides showing only its own container, the clicked button's icon must be the only one
        // tinted dark blue.
        int blue = ContextCompat.getColor(nav, R.color.dark_blue);
        for (int[] pair : pairs) {
            v(pair[0]).performClick();
            for (int[] other : pairs) {
                assertEquals(other == pair, v(other[1]).getVisibility() == View.VISIBLE);
                assertEquals(other == pair, ((ImageButton) v(other[0])).getImageTintList().getDefaultColor() == blue);
            }
        }
    }

    @Test
    public void purchaseHistoryListsTheStandInsPurchasesWithTwentyFourHourTimesAndColouredStatuses() {
        TimeZone zone = TimeZone.getDefault();
        // A zone where the stand-in's purchase times fall in the afternoon, where hh and HH differ.
        int utcHour = (int) (System.currentTimeMillis() / 3600000 % 24);
        int offset = utcHour == 0 ? -9 : 15 - utcHour;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
        try {
            open("dan@example.com", "dayspass1");
            v(R.id.PurchaseHistoryButton).performClick();
            TestSupport.waitFor(() -> list(R.id.PurchaseHistoryTable).getAdapter() != null);
            assertEquals(View.GONE, v(R.id.LoaderContainer).getVisibility());
            assertEquals(2, list(R.id.PurchaseHistoryTable).getAdapter().getItemCount());
            // The expected time is worked out as now minus 19 days in milliseconds, formatted with
            // the 24-hour pattern in the zone chosen above.
            long created = System.currentTimeMillis() - 19 * 86400000L;
            String expected = new SimpleDateFormat("dd/MM/yyyy HH").format(new Date(created));
            // It is 16 when the clock passes the hour between choosing the zone and this line.
            assertTrue(expected.endsWith(" 15") || expected.endsWith(" 16"));
            // startsWith, so minutes or seconds shown after the hour do not matter.
            assertTrue(rowText(R.id.PurchaseHistoryTable, 1, R.id.Date).startsWith(expected));
            assertEquals("Once-off 30 days", rowText(R.id.PurchaseHistoryTable, 1, R.id.Title));
            // Row 0 is the succeeded purchase, in green; row 1 is the failed one, in red.
            TextView ok = row(R.id.PurchaseHistoryTable, 0).findViewById(R.id.Status);
            TextView failed = row(R.id.PurchaseHistoryTable, 1).findViewById(R.id.Status);
            assertEquals("succeeded", ok.getText().toString());
            assertEquals(ContextCompat.getColor(nav, R.color.dark_green), ok.getCurrentTextColor());
            assertEquals("failed", failed.getText().toString());
            assertEquals(ContextCompat.getColor(nav, R.color.dark_red), failed.getCurrentTextColor());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void subscribeAndUnsubscribeFlipTheStandInsFlagAndTheButtonsFollow() throws Exception {
        open("lola@example.com", "loyalpass1");
        v(R.id.ChangeEmailSettingButton).performClick();
        // For a subscribed user, only the unsubscribe button shows.
        TestSupport.waitFor(() -> v(R.id.EmailUnsubscribeButton).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, v(R.id.EmailSubscribeButton).getVisibility());
        v(R.id.EmailUnsubscribeButton).performClick();
        TestSupport.waitFor(() -> v(R.id.EmailSubscribeButton).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, v(R.id.EmailUnsubscribeButton).getVisibility());
        // Each click flips email_subscribed in the backend, and the other button appears once the
        // reply is handled.
        assertEquals(0, backend.data().getJSONArray("users").getJSONObject(0).getInt("email_subscribed"));
        v(R.id.EmailSubscribeButton).performClick();
        TestSupport.waitFor(() -> v(R.id.EmailUnsubscribeButton).getVisibility() == View.VISIBLE);
        assertEquals(1, backend.data().getJSONArray("users").getJSONObject(0).getInt("email_subscribed"));
    }

    @Test
    public void aFailedEmailPreferenceReplyLeavesTheButtonsAsTheyWere() throws Exception {
        open("lola@example.com", "loyalpass1");
        TestSupport.waitFor(() -> v(R.id.EmailUnsubscribeButton).getVisibility() == View.VISIBLE);
        // The property changes only after the buttons have loaded, so only the unsubscribe request
        // fails.
        System.setProperty("jaldador.api", "http://127.0.0.1:1");
        v(R.id.EmailUnsubscribeButton).performClick();
        Thread.sleep(500);
        TestSupport.waitFor(() -> true);
        // The failed reply must leave the unsubscribe button visible.
        assertEquals(View.VISIBLE, v(R.id.EmailUnsubscribeButton).getVisibility());
    }

    @Test
    public void choosingAnotherPlanMovesTheMembershipAndTheListFollows() throws Exception {
        open("lola@example.com", "loyalpass1");
        v(R.id.ManageLoyaltyMembership).performClick();
        // The wait needs all 3 plans and the current plan's status on row 1. The current plan's
        // select button is hidden, and other rows show no status.
        TestSupport.waitFor(() -> list(R.id.plansRecyclerView).getAdapter().getItemCount() == 3
                && row(R.id.plansRecyclerView, 1).findViewById(R.id.Status).getVisibility() == View.VISIBLE);
        assertEquals("Loyalty Gold - Monthly", rowText(R.id.plansRecyclerView, 1, R.id.Title));
        assertEquals(View.GONE, row(R.id.plansRecyclerView, 1).findViewById(R.id.selectPlanButton).getVisibility());
        assertEquals(View.GONE, row(R.id.plansRecyclerView, 2).findViewById(R.id.Status).getVisibility());
        row(R.id.plansRecyclerView, 2).findViewById(R.id.selectPlanButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing the dialog's negative button is what moves the plan: afterwards the backend's
        // plan_id is 3, row 2 shows the status, and row 1 gets its select button back.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.waitFor(() -> row(R.id.plansRecyclerView, 2).findViewById(R.id.Status).getVisibility() == View.VISIBLE);
        assertEquals("3", backend.data().getJSONArray("users").getJSONObject(0).getJSONObject("membership").getString("plan_id"));
        assertEquals(View.GONE, row(R.id.plansRecyclerView, 1).findViewById(R.id.Status).getVisibility());
        assertEquals(View.VISIBLE, row(R.id.plansRecyclerView, 1).findViewById(R.id.selectPlanButton).getVisibility());
    }

    @Test
    public void billingPaysManagesAndShowsTheSubscriptionStatus() {
        open("lola@example.com", "loyalpass1");
        v(R.id.ManageLoyaltyMembership).performClick();
        // Waits for both the subscription row and the purchase table, so the billing views below
        // them are filled.
        TestSupport.waitFor(() -> list(R.id.subscriptionRecyclerView).getAdapter().getItemCount() == 1
                && list(R.id.PurchaseHistoryTable).getAdapter() != null);
        assertEquals("active", rowText(R.id.subscriptionRecyclerView, 0, R.id.statusTextView));
        // The row's manage button and the section's billing button open the same portal address.
        View manageRow = row(R.id.subscriptionRecyclerView, 0).findViewById(R.id.updateStripeButton);
        assertTrue(manageRow.isEnabled());
        manageRow.performClick();
        assertEquals("https://billing.example/portal/cus_lola", browser().getDataString());
        v(R.id.UpdateStripeButton).performClick();
        assertEquals("https://billing.example/portal/cus_lola", browser().getDataString());
        // Pay now hides its button and opens a checkout address whose path begins with "cs_" and
        // the same customer id that appears in the portal address.
        v(R.id.PayNowButton).performClick();
        TestSupport.waitFor(() -> v(R.id.PayNowButton).getVisibility() == View.GONE);
        assertTrue(browser().getDataString().startsWith("https://checkout.example/pay/cs_cus_lola_"));
    }

    @Test
    public void aCanceledSubscriptionShowsRedWithItsBillingButtonDisabled() {
        open("dan@example.com", "dayspass1");
        v(R.id.ManageLoyaltyMembership).performClick();
        TestSupport.waitFor(() -> list(R.id.subscriptionRecyclerView).getAdapter().getItemCount() == 1);
        assertEquals("canceled", rowText(R.id.subscriptionRecyclerView, 0, R.id.statusTextView));
        // A canceled subscription shows its status card in dark red, and the row's billing button
        // is disabled.
        CardView card = row(R.id.subscriptionRecyclerView, 0).findViewById(R.id.statusCardView);
        assertEquals(ContextCompat.getColor(nav, R.color.dark_red), card.getCardBackgroundColor().getDefaultColor());
        assertFalse(row(R.id.subscriptionRecyclerView, 0).findViewById(R.id.updateStripeButton).isEnabled());
    }

    @Test
    public void payNowWithoutACustomerIdAsksToWait() {
        // This user has no customer id, so Pay now only shows the please-wait text and stays
        // enabled for another try.
        open("nina@example.com", "nonepass1");
        v(R.id.ManageLoyaltyMembership).performClick();
        TestSupport.waitFor(() -> list(R.id.PurchaseHistoryTable).getAdapter() != null);
        v(R.id.PayNowButton).performClick();
        assertEquals(nav.getString(R.string.please_wait_account_info), text(R.id.PayNowText));
        assertTrue(v(R.id.PayNowButton).isEnabled());
    }
}
