// Stand-in for the client's API, which can't be had here: the production menu of the stand-in world.
package net.unethicalite.api.widgets;

import net.unethicalite.client.Static;

public final class Production {
    public static boolean isOpen() {
        return Static.getClient().productionOpen;
    }

    public static void chooseOption(int option) {
        Static.getClient().act("choose production option " + option, null);
    }
}
