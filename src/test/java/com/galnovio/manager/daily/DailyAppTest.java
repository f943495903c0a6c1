package com.galnovio.manager.daily;

import android.os.Looper;

import com.galnovio.manager.AppTest;

import org.junit.Before;

import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** The daily module's tests: the admin's session (every report right). */
abstract class DailyAppTest extends AppTest {

    @Before
    public void session() {
        staffSession("1");
    }

    /** waitFor, with the clock moving on so that list animations and delayed posts finish. */
    static void until(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static String get(String url) throws Exception {
        try (Scanner s = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
