// Stand-in for the client's API, which can't be had here: a game object, such as a rock.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class GameObject extends TileObject {
    public GameObject(int id, String name, WorldPoint worldLocation) {
        super(id, name, worldLocation);
    }
}
