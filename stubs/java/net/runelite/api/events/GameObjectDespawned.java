// Stand-in for the client's API, which can't be had here: the GameObjectDespawned event.
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.GameObject;

@Value
public class GameObjectDespawned {
    GameObject gameObject;
}
