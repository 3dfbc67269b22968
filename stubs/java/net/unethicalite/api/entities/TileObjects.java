// Stand-in for the client's API, which can't be had here: queries the stand-in world's objects.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public final class TileObjects {
    public static TileObject getNearest(Predicate<TileObject> filter) {
        return getNearest(Players.getLocal().getWorldLocation(), filter);
    }

    /** The matching object nearest to the tile, or null. */
    public static TileObject getNearest(WorldPoint to, Predicate<TileObject> filter) {
        return Static.getClient().objects.stream()
                .filter(filter)
                .min(Comparator.comparingInt(object -> object.distanceTo(to)))
                .orElse(null);
    }

    public static TileObject getNearest(int... ids) {
        return getNearest(hasId(ids));
    }

    public static TileObject getNearest(String... names) {
        return getNearest(object -> Arrays.asList(names).contains(object.getName()));
    }

    public static List<TileObject> getAt(WorldPoint tile, int... ids) {
        return Static.getClient().objects.stream()
                .filter(hasId(ids).and(object -> object.getWorldLocation().equals(tile)))
                .collect(Collectors.toList());
    }

    /** The first object with one of the ids within the distance of the tile, or null. */
    public static TileObject getFirstSurrounding(WorldPoint tile, int distance, int... ids) {
        return Static.getClient().objects.stream()
                .filter(hasId(ids).and(object -> object.distanceTo(tile) <= distance))
                .findFirst()
                .orElse(null);
    }

    private static Predicate<TileObject> hasId(int... ids) {
        return object -> IntStream.of(ids).anyMatch(id -> id == object.getId());
    }
}
