// Stand-in for the client's API, which can't be had here: a player or NPC on a tile, with its
// animation (-1 when idle).
package net.runelite.api;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import net.runelite.api.coords.WorldPoint;

@Getter
@Setter
@AllArgsConstructor
public abstract class Actor implements Locatable {
    private WorldPoint worldLocation;
    private int animation;

    public boolean isAnimating() {
        return animation != -1;
    }
}
