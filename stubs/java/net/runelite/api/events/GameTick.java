// Stand-in for the client's API, which can't be had here: the GameTick event.
package net.runelite.api.events;

public class GameTick {
}
