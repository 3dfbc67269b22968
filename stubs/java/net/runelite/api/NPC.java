// Stand-in for the client's API, which can't be had here: an NPC in the stand-in world.
package net.runelite.api;

import lombok.Getter;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

@Getter
public class NPC extends Actor {
    private final int id;
    private final String name;

    public NPC(int id, String name, WorldPoint worldLocation) {
        super(worldLocation, -1);
        this.id = id;
        this.name = name;
    }

    public void interact(String action) {
        Static.getClient().act("interact " + name + " (" + id + ")", getWorldLocation(), action);
    }
}
