/*
 * Drives the partner details screen under Robolectric against a local backend started fresh for
 * each test. One path reaches the screen the way a user does: it taps a row in the drawer app's
 * discounts section and launches the intent that tap started. The other path builds the screen
 * directly with an ID extra after an earlier login. Helpers read text and visibility from the
 * details activity held in a field, so each test must open a screen before using them. The tests
 * cover the fields and links shown, rows hidden when a partner lacks data, a partner missing from
 * the reply, and recovery after a failed load.
 */
package com.jaldador.ui.mates_discounts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.NavigationActivity;
import com.jaldador.R;
import com.jaldador.TestSupport;
import com.jaldador.stubs.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MatesDiscountsDetailsTest {

    /**
     * Started in setUp and stopped in tearDown, so data edits such as the removed partner never
     * reach another test.
     */
    private Backend backend;
    /**
     * Set by openPartner or openDetails; shown and click read from it, so they need one of those
     * to have run first.
     */
    private MatesDiscountsDetailsActivity details;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(backend);
    }

    /** Taps the partner's row in the section and opens the details screen it asks for. */
    private void openPartner(String title) {
        // Logs in and opens the drawer app; the section is then chosen by its menu ID and found by
        // the fragment tag taken from a string resource.
        NavigationActivity nav = TestSupport.openDrawerApp("lola@example.com", "loyalpass1");
        nav.setFragment(R.id.nav_mates_rates);
        View section = nav.getSupportFragmentManager()
                .findFragmentByTag(nav.getString(R.string.mates_rates_discounts_text)).getView();
        // The section loads asynchronously, and its rows exist only after the loader is hidden.
        TestSupport.waitFor(() -> section.findViewById(R.id.LoaderContainer).getVisibility() == View.GONE);
        RecyclerView list = section.findViewById(R.id.DataTable);
        // A height far beyond any screen makes the RecyclerView lay out a child for every row, so
        // the loop below sees all partners and not just the first visible ones.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100000);
        // Every row whose title matches exactly, case included, is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.Title).equals(title)) list.getChildAt(i).performClick();
        }
        // Robolectric records the started intent instead of launching it, and
        // getNextStartedActivity takes it off that queue.
        Intent intent = shadowOf(nav).getNextStartedActivity();
        assertEquals(MatesDiscountsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // Building the details from the captured intent passes on whatever extras the row set, as
        // a real launch would.
        details = Robolectric.buildActivity(MatesDiscountsDetailsActivity.class, intent).setup().get();
        // The details load asynchronously, so the info block turns visible only once the partner
        // is shown.
        TestSupport.waitFor(() -> details.findViewById(R.id.MatesRatesInfo).getVisibility() == View.VISIBLE);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Returns View.VISIBLE, INVISIBLE or GONE for the view in the details activity.
     */
    private int shown(int id) {
        return details.findViewById(id).getVisibility();
    }

    /**
     * Clicks a view and returns the intent the click started, or null if it started nothing.
     */
    private Intent click(int id) {
        details.findViewById(id).performClick();
        return shadowOf(details).getNextStartedActivity();
    }

    @Test
    public void partnerShowsItsDetailsAndItsLinksOpen() {
        openPartner("Ace Auto Care");
        assertEquals("Ace Auto Care", text(details.getWindow().getDecorView(), R.id.MatesRatesTitle));
        View root = details.getWindow().getDecorView();
        assertEquals("15% off all servicing", text(root, R.id.MatesRatesDiscount));
        assertEquals("Servicing, tyres and detailing.", text(root, R.id.MatesRatesContent));
        assertEquals("Automotive, Trades", text(root, R.id.MatesRatesCategories));
        assertEquals("In-store", text(root, R.id.MatesRatesTags));
        assertEquals("WA, Australia", text(root, R.id.MatesRatesState));
        assertEquals("12 Hay St, Perth", text(root, R.id.MatesRatesLocation));
        for (int id : new int[] {R.id.MatesRatesWebsiteContainer, R.id.MatesRatesEmailContainer,
                R.id.MatesRatesContactContainer, R.id.MatesRatesLocationContainer, R.id.FacebookButton}) {
            assertEquals(View.VISIBLE, shown(id));
        }
        // The missing online shop is INVISIBLE and keeps its space, while the missing social
        // buttons are GONE; the assertions hold the screen to that difference.
        assertEquals(View.INVISIBLE, shown(R.id.MatesRatesOnlineShopContainer));
        assertEquals(View.GONE, shown(R.id.InstagramButton));
        assertEquals(View.GONE, shown(R.id.YoutubeButton));

        assertEquals("https://ace-auto.example", click(R.id.MatesRatesWebsiteButton).getDataString());
        assertEquals("https://facebook.example/aceauto", click(R.id.FacebookButton).getDataString());
        // Email goes through a chooser: the ACTION_SEND intent sits in its EXTRA_INTENT, and the
        // recipients are a string array.
        Intent mail = click(R.id.MatesRatesEmailButton);
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("hello@ace-auto.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Calling needs CALL_PHONE, so the first tap only asks for it.
        details.findViewById(R.id.MatesRatesContactButton).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(details).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // The request is also recorded as a started activity, and taking it off here leaves the
        // call intent as the next one read below.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(details).getNextStartedActivity().getAction());
        // The user allows it: the platform grants it and answers the request.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.CALL_PHONE);
        // The result is delivered by hand with the request's own code, so the activity can match
        // it to the request it made.
        details.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        // Only after the grant does the activity start ACTION_CALL with a tel: URI.
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0895551234", call.getDataString());
    }

    @Test
    public void rowsShowOnlyWhereThePartnerHasThem() {
        // This partner has an online shop but no email, phone, location or social links.
        openPartner("Outback Supplies Online");
        View root = details.getWindow().getDecorView();
        assertEquals("12% off storewide with code MATES", text(root, R.id.MatesRatesDiscount));
        assertEquals(View.VISIBLE, shown(R.id.MatesRatesOnlineShopContainer));
        // The row text is the label resource, then a space, then the URL.
        assertEquals(details.getString(R.string.online_shop_with_colon) + " https://outback-supplies.example/shop",
                text(root, R.id.MatesRatesOnlineShop));
        assertEquals(View.VISIBLE, shown(R.id.MatesRatesWebsiteContainer));
        for (int id : new int[] {R.id.MatesRatesEmailContainer, R.id.MatesRatesContactContainer,
                R.id.MatesRatesLocationContainer, R.id.FacebookButton, R.id.InstagramButton, R.id.YoutubeButton}) {
            assertEquals(View.GONE, shown(id));
        }
        assertEquals("Online", text(root, R.id.MatesRatesTags));
    }

    /** Logs in and opens the details of the partner with the ID, as a row tap asks. */
    private void openDetails(String id) {
        // Skips the list: the details get only the ID extra, and the test relies on a login made
        // earlier.
        details = Robolectric.buildActivity(MatesDiscountsDetailsActivity.class, new Intent().putExtra("id", id)).setup().get();
        // Waits for the loader rather than the info block, because in the empty and failed cases
        // the info never becomes visible.
        TestSupport.waitFor(() -> shown(R.id.LoaderContainer) == View.GONE);
    }

    @Test
    public void partnerGoneFromTheListLeavesTheDetailsEmpty() throws Exception {
        TestSupport.logIn("lola@example.com", "loyalpass1");
        backend.data().getJSONArray("partners").remove(0); // Ace Auto Care, ID 301, is removed
        // The details look the ID up in the partner reply, so with that entry gone the info stays
        // hidden.
        openDetails("301");
        assertEquals(View.GONE, shown(R.id.MatesRatesInfo));
    }

    @Test
    public void failedLoadIsNotReusedOnTheNextOpen() {
        TestSupport.logIn("lola@example.com", "loyalpass1");
        System.setProperty("jaldador.api", "http://127.0.0.1:1"); // the network fails
        openDetails("301");
        // The failed load still hides the loader but leaves no info.
        assertEquals(View.GONE, shown(R.id.MatesRatesInfo));
        System.setProperty("jaldador.api", backend.baseUrl()); // and is back
        // A second screen with the same ID must fetch again; if the failure had been kept, the
        // info would stay hidden.
        openDetails("301");
        // openDetails waits only for the loader, so the info becoming visible is awaited
        // separately.
        TestSupport.waitFor(() -> shown(R.id.MatesRatesInfo) == View.VISIBLE);
        assertEquals("Ace Auto Care", text(details.getWindow().getDecorView(), R.id.MatesRatesTitle));
    }
}
