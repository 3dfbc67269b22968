// Stand-in for the game client, which can't be had here: it keeps the one stand-in world
// that the stand-in API classes read and change, and records every action taken in it.
package net.runelite.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.runelite.api.coords.WorldPoint;

public class Client {
    public int tickCount;
    public int[] mapRegions = {};
    /**
     * Never null in this stub, unlike RuneLite, where getLocalPlayer gives null before login.
     */
    public final Player localPlayer = new Player(new WorldPoint(0, 0, 0), -1);
    public final List<Player> players = new ArrayList<>();
    public final List<NPC> npcs = new ArrayList<>();
    public final List<TileObject> objects = new ArrayList<>();
    public final List<Item> inventory = new ArrayList<>();
    public final Set<Integer> equipment = new HashSet<>();
    public final Map<Integer, Integer> varbits = new HashMap<>();
    public int specEnergy;
    public int runEnergy = 100;
    public boolean runEnabled;
    public boolean loggedIn = true;
    public boolean bankOpen;
    public boolean shopOpen;
    public boolean depositBoxOpen;
    public boolean productionOpen;
    public boolean dialogOpen;
    public final Map<Integer, Integer> stock = new HashMap<>();
    public final Set<String> spells = new HashSet<>();
    public final List<World> worlds = List.of(new World(301, true, true), new World(302, true, true),
            new World(303, true, false), new World(308, false, true));
    public World world = worlds.get(0);
    public final List<String> actions = new ArrayList<>();

    public int getTickCount() {
        return tickCount;
    }

    public int[] getMapRegions() {
        return mapRegions;
    }

    public Player getLocalPlayer() {
        return localPlayer;
    }

    /**
     * Records and prints one action: what it acted on, its tile if it has one, and the action
     * text exactly as passed, quoted, or null.
     */
    public void act(String what, WorldPoint tile, String... text) {
        StringBuilder line = new StringBuilder(what);
        if (tile != null) {
            line.append(" at ").append(tile.getX()).append(' ').append(tile.getY()).append(' ').append(tile.getPlane());
        }
        for (String part : text) {
            line.append(part == null ? " null" : " \"" + part + "\"");
        }
        actions.add(line.toString());
        System.out.println("  action: " + line);
    }
}
