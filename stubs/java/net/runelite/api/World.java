// Stand-in for the client's API, which can't be had here: a game world to hop to.
package net.runelite.api;

import lombok.Value;

@Value
public class World {
    int id;
    boolean members;
    boolean normal;
}
