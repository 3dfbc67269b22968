// Stand-in for the client's API, which can't be had here: a player in the stand-in world.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;
import net.runelite.api.coords.WorldPoint;

public class Player extends Actor {
    @Getter
    @Setter
    private boolean moving;

    public Player(WorldPoint worldLocation, int animation) {
        super(worldLocation, animation);
    }
}
