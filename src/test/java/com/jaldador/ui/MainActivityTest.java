/*
 * Robolectric tests of the login screen against a fresh Backend per test. signIn fills both fields
 * and presses the button, and the tests check the result text, the stored preferences, the
 * backend's call log and the next started activity.
 */
package com.jaldador.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Backend backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // Each test gets a new login screen, started after the backend so the app already points
        // at it.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(backend);
    }

    private void signIn(String email, String password) {
        ((EditText) activity.findViewById(R.id.EmailText)).setText(email);
        ((EditText) activity.findViewById(R.id.PasswordText)).setText(password);
        activity.findViewById(R.id.SignInButton).performClick();
    }

    private String result() {
        return ((TextView) activity.findViewById(R.id.LoginResultText)).getText().toString();
    }

    @Test
    public void emptyEmailOrPasswordIsRefusedBeforeAnyCall() {
        // Empty email is rejected first, then empty password, and neither sends a request.
        signIn("", "x");
        assertEquals(activity.getString(R.string.empty_email), result());
        signIn("lola@example.com", "");
        assertEquals(activity.getString(R.string.empty_password), result());
        assertTrue(backend.calls.isEmpty());
    }

    @Test
    public void wrongPasswordShowsIncorrectLogin() {
        signIn("lola@example.com", "wrong");
        String incorrect = activity.getString(R.string.incorrect_login);
        TestSupport.waitFor(() -> incorrect.equals(result()));
        // After a rejected login the button is enabled again and no user ID is stored.
        assertTrue(activity.findViewById(R.id.SignInButton).isEnabled());
        assertFalse(activity.getSharedPreferences("myPrefs", 0).contains("user_id"));
    }

    @Test
    public void unreachableBackendShowsSomethingWentWrong() {
        // Stopping the backend before signing in makes the request fail, which shows the generic
        // error text.
        backend.stop();
        signIn("lola@example.com", "loyalpass1");
        String wrong = activity.getString(R.string.something_went_wrong);
        TestSupport.waitFor(() -> wrong.equals(result()));
    }

    @Test
    public void goodLoginStoresUserAndOpensDrawerApp() {
        // A good login stores each user field from the reply under its own key, along with the
        // typed login and password.
        signIn("lola@example.com", "loyalpass1");
        TestSupport.waitFor(activity::isFinishing);
        SharedPreferences prefs = activity.getSharedPreferences("myPrefs", 0);
        assertEquals("101", prefs.getString("user_id", null));
        assertEquals("lola@example.com", prefs.getString("user_login", null));
        assertEquals("loyalpass1", prefs.getString("user_password", null));
        assertEquals("Lola Loyal", prefs.getString("user_display_name", null));
        assertEquals("Perth", prefs.getString("user_city", null));
        assertEquals("cus_lola", prefs.getString("customer_id", null));
        // The form is hidden and the drawer activity is started.
        assertEquals(View.GONE, activity.findViewById(R.id.LoginContainer).getVisibility());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theStoredLoginAndPasswordAreLeftOutOfBackups() {
        // The FLAG_ALLOW_BACKUP bit must be clear in the app's flags.
        assertEquals(0, activity.getApplicationInfo().flags & ApplicationInfo.FLAG_ALLOW_BACKUP);
    }

    @Test
    public void showHidePasswordSwapsInputTypeAndIcon() {
        EditText password = activity.findViewById(R.id.PasswordText);
        Button eye = activity.findViewById(R.id.ShowHidePasswordButton);
        // The field starts hidden: a password input type with the open-eye icon.
        int hidden = password.getInputType();
        assertTrue((hidden & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);
        assertEquals(R.drawable.ic_eye, shadowOf(eye.getCompoundDrawables()[0]).getCreatedFromResId());

        // The first click shows the text as plain TYPE_CLASS_TEXT and sets the slashed-eye icon.
        eye.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType());
        int slash = shadowOf(eye.getCompoundDrawables()[0]).getCreatedFromResId();
        assertEquals(R.drawable.ic_eye_slash, slash);

        // The second click brings back the password variation and the open-eye icon.
        eye.performClick();
        assertNotEquals(0, password.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD);
        assertEquals(R.drawable.ic_eye, shadowOf(eye.getCompoundDrawables()[0]).getCreatedFromResId());
    }
}
