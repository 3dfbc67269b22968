// Stand-in for the client's API, which can't be had here: an object on a tile of the stand-in world.
package net.runelite.api;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

@Getter
@RequiredArgsConstructor
public class TileObject implements Locatable {
    private final int id;
    private final String name;
    private final WorldPoint worldLocation;

    public void interact(String action) {
        Static.getClient().act("interact " + name + " (" + id + ")", worldLocation, action);
    }

    public int distanceTo(WorldPoint point) {
        return worldLocation.distanceTo(point);
    }
}
