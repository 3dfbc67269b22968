/*
 * Each ore's item id, paired with the id of the rock object mined for it.
 */
package gg.normetro.mining.model;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum Ore {
    IRON(440, 11364);

    private final int oreID;
    private final int objectID;
}
