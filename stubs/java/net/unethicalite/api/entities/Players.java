// Stand-in for the client's API, which can't be had here: queries the stand-in world's players.
package net.unethicalite.api.entities;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Player;
import net.unethicalite.client.Static;

public final class Players {
    public static Player getLocal() {
        return Static.getClient().getLocalPlayer();
    }

    /** The local player and the others that match. */
    public static List<Player> getAll(Predicate<Player> filter) {
        List<Player> all = new ArrayList<>(Static.getClient().players);
        all.add(0, getLocal());
        return all.stream().filter(filter).collect(Collectors.toList());
    }
}
