// Stand-in for the client's API, which can't be had here: the stand-in world's 28 inventory slots.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.IntStream;

import net.runelite.api.Item;
import net.unethicalite.client.Static;

public final class Inventory {
    private static final int SIZE = 28;

    public static boolean isFull() {
        return getFreeSlots() <= 0;
    }

    public static int getFreeSlots() {
        return SIZE - Static.getClient().inventory.size();
    }

    public static List<Item> getAll() {
        return new ArrayList<>(Static.getClient().inventory);
    }

    public static boolean contains(int... ids) {
        return getFirst(ids) != null;
    }

    public static boolean contains(Predicate<Item> filter) {
        return getFirst(filter) != null;
    }

    public static Item getFirst(int... ids) {
        return getFirst(hasId(ids));
    }

    public static Item getFirst(Predicate<Item> filter) {
        return Static.getClient().inventory.stream().filter(filter).findFirst().orElse(null);
    }

    /** The number of slots holding one of the ids. */
    public static int getCount(int... ids) {
        return (int) Static.getClient().inventory.stream().filter(hasId(ids)).count();
    }

    static Predicate<Item> hasId(int... ids) {
        return item -> IntStream.of(ids).anyMatch(id -> id == item.getId());
    }
}
