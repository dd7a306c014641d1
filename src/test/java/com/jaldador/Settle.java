package com.jaldador;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jaldador.stubs.Backend;

/** Lets a screen's chained calls finish while the stand-in still answers, so no late reply reaches the next test. */
public final class Settle {

    private Settle() {
    }

    public static void andStop(Backend backend) throws InterruptedException {
        int seen = -1;
        for (int i = 0; i < 20 && backend.calls.size() != seen; i++) {
            seen = backend.calls.size();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        backend.stop();
    }
}
