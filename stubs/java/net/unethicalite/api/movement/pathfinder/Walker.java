// Stand-in for the client's API, which can't be had here: the path walker of the stand-in world.
package net.unethicalite.api.movement.pathfinder;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.Movement;

public final class Walker {
    public static void walkTo(WorldPoint tile) {
        Movement.walkTo(tile);
    }
}
