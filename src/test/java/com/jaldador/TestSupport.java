package com.jaldador;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.provider.FirebaseInitProvider;
import com.jaldador.stubs.Backend;
import com.jaldador.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** Shared steps of the app's tests: the stand-in backend, the host's start-up, waiting for replies. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts a fresh stand-in backend on a free port and points the app at it. */
    public static Backend startBackend() throws Exception {
        Backend backend = Backend.start(0);
        System.setProperty("jaldador.api", backend.baseUrl());
        return backend;
    }

    /**
     * Lets the screens' chained calls finish while the stand-in still answers, then stops it, so
     * no late reply reaches the next test.
     */
    public static void stopBackend(Backend backend) {
        int seen = -1;
        for (int i = 0; i < 20 && backend.calls.size() != seen; i++) {
            seen = backend.calls.size();
            shadowOf(Looper.getMainLooper()).idle();
            sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        backend.stop();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** What the platform does at start on a device: runs the manifest's FirebaseInitProvider. */
    public static void startFirebase() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.jaldador.firebaseinitprovider");
    }

    /**
     * Logs in through the login screen against the stand-in and returns the intent it started
     * (the drawer app's).
     */
    public static Intent logIn(String email, String password) {
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.EmailText)).setText(email);
        ((EditText) login.findViewById(R.id.PasswordText)).setText(password);
        login.findViewById(R.id.SignInButton).performClick();
        waitFor(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Logs in and opens the drawer app as the login screen asked, with Firebase set up. */
    public static NavigationActivity openDrawerApp(String email, String password) {
        return startDrawerApp(email, password).get();
    }

    /** As openDrawerApp, for a test that also moves the app through its lifecycle. */
    public static ActivityController<NavigationActivity> startDrawerApp(String email, String password) {
        startFirebase();
        Intent intent = logIn(email, password);
        return Robolectric.buildActivity(NavigationActivity.class, intent).setup();
    }

    /** Picks the drawer item as a user would and returns the view of the section tagged with the string. */
    public static View showSection(NavigationActivity nav, int itemId, int tagString) {
        ((NavigationView) nav.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        return nav.getSupportFragmentManager().findFragmentByTag(nav.getString(tagString)).getView();
    }

    /** Idles the main looper until the condition holds (the app's replies arrive on threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            sleep(20);
        }
    }
}
