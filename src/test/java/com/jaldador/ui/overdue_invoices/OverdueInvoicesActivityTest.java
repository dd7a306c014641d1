/*
 * Exercises the overdue invoice notice against the test backend. open logs a user in and starts
 * the notice with that user's first invoice, passed as the menu screen passes it, and the tests
 * press its buttons found by their text. Paying either settles the invoice directly or sends the
 * user to the browser, and both paths end with result code 1 once the invoice is paid. The close
 * button ends with 0 and makes no payment call, while back is ignored.
 */
package com.jaldador.ui.overdue_invoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.jaldador.TestSupport;
import com.jaldador.stubs.Backend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** The overdue invoice notice against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OverdueInvoicesActivityTest {

    private Backend backend;
    /**
     * Kept so that a test can pause and resume the activity to act out the return from the
     * browser.
     */
    private ActivityController<OverdueInvoicesActivity> controller;
    private OverdueInvoicesActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stopBackend(backend);
    }

    /** Logs in and opens the notice with the user's first invoice, as the menu screen does. */
    private JSONObject open(String email, String password, int user) throws Exception {
        TestSupport.logIn(email, password);
        JSONObject invoice = backend.data().getJSONArray("users").getJSONObject(user).getJSONArray("invoices").getJSONObject(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OverdueInvoicesActivity.class);
        intent.putExtra("invoice_url", invoice.getString("invoice_url"));
        intent.putExtra("invoice_id", invoice.getString("invoice_id"));
        controller = Robolectric.buildActivity(OverdueInvoicesActivity.class, intent).setup();
        activity = controller.get();
        return invoice;
    }

    /** The button wired to the handler in the layout. */
    private View button(String text) {
        ArrayList<View> found = new ArrayList<>();
        ((ViewGroup) activity.findViewById(android.R.id.content)).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first view whose text matches, and fails with an index error if none does.
        return found.get(0);
    }

    @Test
    public void payWithAnInvoiceTheStandInSettlesClosesWithAResult() throws Exception {
        JSONObject invoice = open("olive@example.com", "overduepass1", 6);
        button("Pay now").performClick();
        TestSupport.waitFor(activity::isFinishing);
        // Result code 1 reports a settled invoice, and the backend's copy is marked paid.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertTrue(invoice.getBoolean("paid"));
    }

    @Test
    public void payInTheBrowserClosesOnReturnOnceThePaymentIsMade() throws Exception {
        JSONObject invoice = open("rex@example.com", "redirectpass1", 7);
        button("Pay now").performClick();
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://billing.example/invoice/in_rex_1", browser.getDataString());
        // The invoice is marked paid in the backend, then the pause and resume act out the return
        // from the browser, after which the notice must close with result 1.
        invoice.put("paid", true);
        controller.pause().resume();
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(1, shadowOf(activity).getResultCode());
    }

    @Test
    public void closeReturnsWithoutPayingAndBackDoesNothing() throws Exception {
        JSONObject invoice = open("olive@example.com", "overduepass1", 6);
        // Back must leave the notice open; only the Later button closes it, with result 0, the
        // invoice still unpaid and no payment call recorded.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        button("Later").performClick();
        assertTrue(activity.isFinishing());
        assertEquals(0, shadowOf(activity).getResultCode());
        assertFalse(invoice.optBoolean("paid", false));
        assertFalse(backend.calls.contains("pay-overdue-invoice"));
    }
}
