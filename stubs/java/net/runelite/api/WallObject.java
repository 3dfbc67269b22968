// Stand-in for the client's API, which can't be had here: a wall object, such as an ore vein.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class WallObject extends TileObject {
    public WallObject(int id, String name, WorldPoint worldLocation) {
        super(id, name, worldLocation);
    }
}
