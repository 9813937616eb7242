package com.taltevo.android;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.stubs.server.BackendServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the backend stand-in for a test (answers from src/test/resources/server) and points the
 * app's server setting at it.
 */
public class Backend extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        // Robolectric makes a new Application per test but keeps library statics: the view-model
        // factory keeps the first one, whose settings point at an earlier test's server.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        server = BackendServer.start(0, new File("src/test/resources/server"));
        Preferences.setRestServer(RuntimeEnvironment.getApplication(), server.getUrl());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds (the backend's answers arrive on other
     * threads); fails after ten seconds.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
