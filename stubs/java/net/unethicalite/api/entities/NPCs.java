// Stand-in for the client's API, which can't be had here: queries the stand-in world's NPCs.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.stream.IntStream;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public final class NPCs {
    /** The NPC with one of the ids nearest to the local player, or null. */
    public static NPC getNearest(int... ids) {
        return Static.getClient().npcs.stream()
                .filter(npc -> IntStream.of(ids).anyMatch(id -> id == npc.getId()))
                .min(Comparator.comparingInt(npc -> npc.getWorldLocation().distanceTo(Players.getLocal())))
                .orElse(null);
    }
}
