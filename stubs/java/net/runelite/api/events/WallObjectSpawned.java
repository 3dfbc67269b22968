// Stand-in for the client's API, which can't be had here: the WallObjectSpawned event.
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.WallObject;

@Value
public class WallObjectSpawned {
    WallObject wallObject;
}
