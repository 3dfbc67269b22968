// Stand-in for the client's API, which can't be had here: what the local player can reach.
package net.unethicalite.api.movement;

import net.runelite.api.Locatable;
import net.unethicalite.api.entities.Players;

public final class Reachable {
    /** On the local player's plane and within 15 tiles. */
    public static boolean isInteractable(Locatable target) {
        return target.getWorldLocation().distanceTo(Players.getLocal()) <= 15;
    }
}
