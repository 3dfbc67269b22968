// Stand-in for the client's API, which can't be had here: the GameStateChanged event.
package net.runelite.api.events;

/**
 * Empty, unlike RuneLite's, which carries the new game state.
 */
public class GameStateChanged {
}
