// Stand-in for the client's API, which can't be had here: random numbers.
package net.unethicalite.api.commons;

import java.util.concurrent.ThreadLocalRandom;

public final class Rand {
    /** A number from min up to, but not including, max. */
    public static int nextInt(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max);
    }
}
