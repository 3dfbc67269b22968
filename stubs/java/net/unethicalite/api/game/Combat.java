// Stand-in for the client's API, which can't be had here: the special attack of the stand-in world.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public final class Combat {
    /** Special attack energy in percent. */
    public static int getSpecEnergy() {
        return Static.getClient().specEnergy;
    }

    public static void toggleSpec() {
        Static.getClient().act("toggle special attack", null);
    }
}
