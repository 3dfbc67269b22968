// Stand-in for the client's API, which can't be had here: the deposit box window of the stand-in world.
package net.unethicalite.api.items;

import net.unethicalite.client.Static;

public final class DepositBox {
    public static boolean isOpen() {
        return Static.getClient().depositBoxOpen;
    }

    public static void depositInventory() {
        Static.getClient().act("deposit inventory", null);
        Static.getClient().inventory.clear();
    }
}
