/*
 * The two Motherlode Mine floors, each with a fixed list of plane 0 vein tiles.
 */
package gg.normetro.mining.model;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;
import net.runelite.api.coords.WorldPoint;

// The vein tiles of each area; WalkToVeinArea walks to the first
public enum MotherlodeMineArea {
    UPPER_FLOOR(new WorldPoint(3755, 5677, 0), new WorldPoint(3757, 5678, 0), new WorldPoint(3760, 5680, 0)),
    LOWER_FLOOR(new WorldPoint(3731, 5660, 0), new WorldPoint(3730, 5662, 0), new WorldPoint(3733, 5657, 0));

    @Getter
    private final WorldPoint[] points;

    MotherlodeMineArea(WorldPoint... points) {
        this.points = points;
    }

    /**
     * Arrays.asList gives a fixed-size view backed by points itself. A set through the list
     * changes the enum's array, and add or remove throws.
     */
    public List<WorldPoint> getPointlist() {
        return Arrays.asList(points);
    }
}
