// Stand-in for the client's API, which can't be had here: the WallObjectDespawned event.
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.WallObject;

@Value
public class WallObjectDespawned {
    WallObject wallObject;
}
