// Stand-in for the client's API, which can't be had here: the stand-in world's worn items.
package net.unethicalite.api.items;

import java.util.stream.IntStream;

import net.unethicalite.client.Static;

public final class Equipment {
    public static boolean contains(int... ids) {
        return IntStream.of(ids).anyMatch(Static.getClient().equipment::contains);
    }
}
