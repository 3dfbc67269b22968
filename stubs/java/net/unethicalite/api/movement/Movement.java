// Stand-in for the client's API, which can't be had here: walking and running in the stand-in world.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public final class Movement {
    public static boolean isRunEnabled() {
        return Static.getClient().runEnabled;
    }

    public static int getRunEnergy() {
        return Static.getClient().runEnergy;
    }

    public static void toggleRun() {
        Static.getClient().act("toggle run", null);
        Static.getClient().runEnabled = !Static.getClient().runEnabled;
    }

    public static boolean shouldWalk() {
        return !Static.getClient().getLocalPlayer().isMoving();
    }

    /** Puts the local player on the tile. */
    public static void walkTo(WorldPoint tile) {
        Static.getClient().act("walk", tile);
        Static.getClient().getLocalPlayer().setWorldLocation(tile);
    }
}
