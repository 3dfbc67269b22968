// Stand-in for the client's API, which can't be had here: time helpers.
package net.unethicalite.api.commons;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public final class Time {
    public static String format(Duration duration) {
        long seconds = duration.getSeconds();
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Waits until the condition holds or the timeout in milliseconds runs out. */
    public static boolean sleepUntil(BooleanSupplier condition, int timeout) {
        long end = System.currentTimeMillis() + timeout;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }
}
