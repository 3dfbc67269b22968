// Stand-in for the client's API, which can't be had here: the shop window of the stand-in world.
package net.unethicalite.api.items;

import net.unethicalite.client.Static;

public final class Shop {
    public static boolean isOpen() {
        return Static.getClient().shopOpen;
    }

    public static int getStock(int id) {
        return Static.getClient().stock.getOrDefault(id, 0);
    }

    public static void sellFive(int id) {
        Static.getClient().act("sell five of " + id, null);
    }

    public static void buyFifty(int id) {
        Static.getClient().act("buy fifty of " + id, null);
    }
}
