// Stand-in for the client's API, which can't be had here: the game worlds of the stand-in client.
package net.unethicalite.api.game;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.World;
import net.unethicalite.api.commons.Rand;
import net.unethicalite.client.Static;

public final class Worlds {
    public static int getCurrentId() {
        return Static.getClient().world.getId();
    }

    /** A random world that matches, or null. */
    public static World getRandom(Predicate<World> filter) {
        List<World> worlds = Static.getClient().worlds.stream().filter(filter).collect(Collectors.toList());
        return worlds.isEmpty() ? null : worlds.get(Rand.nextInt(0, worlds.size()));
    }

    public static void hopTo(World world) {
        Static.getClient().act("hop to world " + world.getId(), null);
        Static.getClient().world = world;
    }
}
