package com.jaldador;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.provider.FirebaseInitProvider;
import com.jaldador.stubs.Backend;

import org.robolectric.Robolectric;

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

    /** What the platform does at start on a device: runs the manifest's FirebaseInitProvider. */
    public static void startFirebase() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.jaldador.firebaseinitprovider");
    }

    /** Idles the main looper until the condition holds (the app's replies arrive on threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
