/*
 * Drives the older account screen, DashboardActivity, against a test Backend. It checks the
 * profile fields, the buttons that switch between containers, profile and password updates, the
 * drawer header's status and its cache, failed requests and the billing link. Most tests log in,
 * open the screen, act on a view, then wait on a visible change and compare the backend's JSON
 * data or the stored preferences. Updates are judged by the confirmation dialog that
 * confirmationAfter returns, and by whether the next call made with the new login still succeeds.
 */
package com.jaldador.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.navigation.NavigationView;
import com.jaldador.R;
import com.jaldador.TestSupport;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.stubs.Backend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** The older account screen (DashboardActivity) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * A new backend for each test, created in setUp and stopped in tearDown.
     */
    private Backend backend;
    /**
     * Replaced by each open and by the direct builds, so the helpers always read the screen that
     * was built most recently.
     */
    private DashboardActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stopBackend(backend);
    }

    /** Logs in and opens the screen as the older screens' header does. */
    private void open(String email, String password) {
        TestSupport.logIn(email, password);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void type(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private JSONObject lola() throws Exception {
        return backend.data().getJSONArray("users").getJSONObject(0);
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("myPrefs", 0);
    }

    /**
     * Keeps the dialog that was shown before the click, so the wait ends only once a new dialog
     * appears; that dialog is the sign that the update reply succeeded.
     */
    private Dialog confirmationAfter(int buttonId) {
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(buttonId).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensWithTheStoredProfileAndTheButtonsSwitchSections() {
        open("lola@example.com", "loyalpass1");
        assertEquals("Lola Loyal", text(R.id.FullName));
        assertEquals("L", text(R.id.AccountButton));
        assertEquals("lola@example.com", text(R.id.EditEmail));
        assertEquals("1 Main St", text(R.id.Address));
        assertEquals("lola@example.com", text(R.id.notification_email_textview));
        // Each button is paired with the container it shows. The check other == pair compares
        // array identity, so after each click the clicked pair's container must be VISIBLE and
        // every other container must not be.
        int[][] pairs = {{R.id.ChangePasswordButton, R.id.ChangePasswordContainer},
                {R.id.ManageLoyaltyMembership, R.id.ChangeStripeContainer},
                {R.id.PurchaseHistoryButton, R.id.PurchaseHistoryContainer},
                {R.id.ChangeEmailSettingButton, R.id.EmailSettingsContainer},
                {R.id.EditProfileButton, R.id.EditProfileContainer}};
        for (int[] pair : pairs) {
            activity.findViewById(pair[0]).performClick();
            for (int[] other : pairs) {
                assertEquals(other == pair, activity.findViewById(other[1]).getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void updateProfileStoresItAndTheNextCallUsesTheNewLogin() throws Exception {
        open("lola@example.com", "loyalpass1");
        type(R.id.EditEmail, "dan@example.com");
        activity.findViewById(R.id.UpdateAccountButton).performClick();
        TestSupport.waitFor(() -> activity.findViewById(R.id.UpdateAccountButton).isEnabled());
        assertEquals(activity.getString(R.string.something_went_wrong), text(R.id.UpdateAccountText));

        type(R.id.DisplayName, "Maria Loyal");
        type(R.id.EditEmail, "maria@example.com");
        type(R.id.Postcode, "6100");
        assertTrue(confirmationAfter(R.id.UpdateAccountButton).isShowing());
        // One successful update has to reach the backend's user record, the profile views (name
        // and initial) and the stored login and postcode in preferences.
        assertEquals("maria@example.com", lola().getString("email"));
        assertEquals("Maria Loyal", lola().getString("display_name"));
        assertEquals("6100", lola().getJSONObject("usermeta").getString("your_billing_postcode"));
        assertEquals("Maria Loyal", text(R.id.FullName));
        assertEquals("M", text(R.id.AccountButton));
        assertEquals("maria@example.com", prefs().getString("user_login", ""));
        assertEquals("6100", prefs().getString("user_postcode", ""));
        // The screen's next call is made with the new login.
        activity.findViewById(R.id.EmailUnsubscribeButton).performClick();
        // The unsubscribe request only succeeds if it carries a login the backend accepts, so the
        // flag dropping to 0 shows that the new email was used.
        TestSupport.waitFor(() -> activity.findViewById(R.id.EmailSubscribeButton).getVisibility() == View.VISIBLE);
        assertEquals(0, lola().getInt("email_subscribed"));
    }

    @Test
    public void changePasswordChecksTheInputAndTheNewOneWorksOnTheNextCall() throws Exception {
        open("lola@example.com", "loyalpass1");
        // The screen checks the fields before sending anything: "short" trips the minimum length
        // message, and two different values of acceptable length trip the mismatch message.
        type(R.id.NewPassword, "short");
        type(R.id.ConfirmPassword, "short");
        activity.findViewById(R.id.UpdatePasswordButton).performClick();
        assertEquals(activity.getString(R.string.min_length_password_text), text(R.id.UpdatePasswordText));
        type(R.id.ConfirmPassword, "shorter1");
        type(R.id.NewPassword, "shorter2");
        activity.findViewById(R.id.UpdatePasswordButton).performClick();
        assertEquals(activity.getString(R.string.mismatch_password_text), text(R.id.UpdatePasswordText));

        type(R.id.NewPassword, "brandnew99");
        type(R.id.ConfirmPassword, "brandnew99");
        assertTrue(confirmationAfter(R.id.UpdatePasswordButton).isShowing());
        assertEquals("brandnew99", lola().getString("password"));
        assertEquals("brandnew99", prefs().getString("user_password", ""));
        // A direct post made with the old password now gets "login_incorrect", which proves the
        // backend really replaced the password.
        OkHttpClass ohc = new OkHttpClass();
        assertEquals("login_incorrect", ohc.post("https://portal.example/api/mobile/check-preference",
                ohc.requestJson("lola@example.com", "loyalpass1")));
        // The screen's next call still succeeds, so it sent the stored new password, not the old
        // one.
        activity.findViewById(R.id.EmailUnsubscribeButton).performClick();
        TestSupport.waitFor(() -> activity.findViewById(R.id.EmailSubscribeButton).getVisibility() == View.VISIBLE);
        assertEquals(0, lola().getInt("email_subscribed"));
    }

    private TextView header(int id) {
        return ((NavigationView) activity.findViewById(R.id.navigation_view)).getHeaderView(0).findViewById(id);
    }

    @Test
    public void drawerStatusFollowsTheAccessReplyAndIsCachedUntilLogOut() {
        open("lola@example.com", "loyalpass1");
        TestSupport.waitFor(() -> header(R.id.StatusLabel).getText().toString().equals("LOYALTY: active"));
        // A loyalty member gets the status text and an empty days line.
        assertEquals("", header(R.id.OnceOfDays).getText().toString());
        // Counts the get_access calls made so far. A second activity built without logging in
        // again must leave the count unchanged, so its header status came from the cache.
        int calls = Collections.frequency(backend.calls, "get_access");
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertEquals("LOYALTY: active", header(R.id.StatusLabel).getText().toString());
        assertEquals(calls, Collections.frequency(backend.calls, "get_access"));

        prefs().edit().putString("userimage", "photo").apply();
        activity.findViewById(R.id.LogOutButton).performClick();
        // Logout finishes the screen and removes the seeded picture.
        assertTrue(activity.isFinishing());
        assertFalse(prefs().contains("userimage"));
        // After logout, the status comes from a fresh get_access for the new user, who has days
        // left instead of loyalty.
        open("dan@example.com", "dayspass1");
        TestSupport.waitFor(() -> header(R.id.StatusLabel).getText().toString().equals("ACCESS DAYS LEFT:"));
        assertEquals("12", header(R.id.OnceOfDays).getText().toString());

        // Logs out again, so the next user's header cannot show the previous user's cached status.
        activity.findViewById(R.id.LogOutButton).performClick();

        open("nina@example.com", "nonepass1");
        // A user with no subscription gets the days line hidden and the no-subscription message.
        TestSupport.waitFor(() -> header(R.id.OnceOfDays).getVisibility() == View.GONE);
        assertEquals(activity.getString(R.string.no_active_subscription), header(R.id.StatusLabel).getText().toString());
    }

    @Test
    public void failedRepliesLeaveTheScreenOpen() throws Exception {
        TestSupport.logIn("lola@example.com", "loyalpass1");
        // Points the jaldador.api property at a local port where no server is expected to listen,
        // so every request from the screen fails.
        System.setProperty("jaldador.api", "http://127.0.0.1:1");
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TestSupport.waitFor(() -> header(R.id.OnceOfDays).getVisibility() == View.GONE);
        // The half-second sleep gives the failing requests time to return before the test checks
        // that none of those failures finished the screen.
        Thread.sleep(500);
        TestSupport.waitFor(() -> true);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void manageBillingOpensTheSubscriptionsStripeUrl() {
        open("lola@example.com", "loyalpass1");
        // The billing button turning enabled marks that the subscription reply has arrived; the
        // status is then shown in dark green as "active".
        TestSupport.waitFor(() -> activity.findViewById(R.id.UpdateStripeButton).isEnabled());
        assertEquals("active", text(R.id.stripeStatus));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.stripeStatus).getVisibility());
        assertEquals(ContextCompat.getColor(activity, R.color.dark_green), ((TextView) activity.findViewById(R.id.stripeStatus)).getCurrentTextColor());
        activity.findViewById(R.id.UpdateStripeButton).performClick();
        // The click must start a VIEW intent for the customer's billing portal address.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://billing.example/portal/cus_lola", browser.getDataString());
    }
}
