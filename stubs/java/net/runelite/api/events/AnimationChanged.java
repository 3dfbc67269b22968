// Stand-in for the client's API, which can't be had here: the AnimationChanged event.
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.Actor;

@Value
public class AnimationChanged {
    Actor actor;
}
