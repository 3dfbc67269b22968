// Stand-in for the client's API, which can't be had here: the bank window of the stand-in world.
package net.unethicalite.api.items;

import java.util.Arrays;

import net.unethicalite.client.Static;

public final class Bank {
    public enum WithdrawMode {
        ITEM
    }

    public static boolean isOpen() {
        return Static.getClient().bankOpen;
    }

    public static void open() {
        Static.getClient().act("open bank", null);
        Static.getClient().bankOpen = true;
    }

    public static void close() {
        Static.getClient().act("close bank", null);
        Static.getClient().bankOpen = false;
    }

    public static void depositAll(int... ids) {
        Static.getClient().act("deposit all " + Arrays.toString(ids), null);
        Static.getClient().inventory.removeIf(Inventory.hasId(ids));
    }

    /**
     * Records the request but adds nothing to the inventory, unlike the client, which withdraws
     * the items.
     */
    public static void withdraw(int id, int amount, WithdrawMode mode) {
        Static.getClient().act("withdraw " + amount + " of " + id + " as " + mode, null);
    }
}
