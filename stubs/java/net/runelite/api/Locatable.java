// Stand-in for the client's API, which can't be had here: anything that stands on a tile.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public interface Locatable {
    WorldPoint getWorldLocation();
}
