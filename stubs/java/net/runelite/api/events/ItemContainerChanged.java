// Stand-in for the client's API, which can't be had here: the ItemContainerChanged event.
package net.runelite.api.events;

import lombok.Value;

@Value
public class ItemContainerChanged {
    /**
     * Only the id, unlike RuneLite's, which also carries the ItemContainer.
     */
    int containerId;
}
