// Stand-in for the client's API, which can't be had here: item container ids.
package net.runelite.api;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum InventoryID {
    INVENTORY(93);

    private final int id;
}
