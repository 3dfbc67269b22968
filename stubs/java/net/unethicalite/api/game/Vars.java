// Stand-in for the client's API, which can't be had here: the varbits of the stand-in world.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public final class Vars {
    public static int getBit(int id) {
        return Static.getClient().varbits.getOrDefault(id, 0);
    }
}
