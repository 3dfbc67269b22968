// Stand-in for the client's API, which can't be had here: a tile of the world, as a value.
package net.runelite.api.coords;

import lombok.Value;
import net.runelite.api.Locatable;

@Value
public class WorldPoint {
    int x;
    int y;
    int plane;

    /** Tiles apart along the longer axis; Integer.MAX_VALUE on another plane. */
    public int distanceTo(WorldPoint other) {
        return other.plane != plane ? Integer.MAX_VALUE : distanceTo2D(other);
    }

    public int distanceTo(Locatable other) {
        return distanceTo(other.getWorldLocation());
    }

    public int distanceTo2D(WorldPoint other) {
        return Math.max(Math.abs(x - other.x), Math.abs(y - other.y));
    }

    public float distanceToHypotenuse(WorldPoint other) {
        return (float) Math.hypot(x - other.x, y - other.y);
    }
}
