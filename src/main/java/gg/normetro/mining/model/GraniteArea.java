/*
 * Rectangles of tiles on plane 0, each given by inclusive corner coordinates.
 */
package gg.normetro.mining.model;

import lombok.RequiredArgsConstructor;
import net.runelite.api.coords.WorldPoint;

@RequiredArgsConstructor
public enum GraniteArea {
    // The four rocks that MineGranite works
    SOUTH_FOUR(3165, 2908, 3167, 2911);

    private final int minX;
    private final int minY;
    private final int maxX;
    private final int maxY;

    /**
     * All four edges count as inside, and only plane 0 does. For example, 3167 2911 0 is inside
     * SOUTH_FOUR, while 3167 2911 1 and 3168 2911 0 are not.
     */
    public boolean contains(WorldPoint point) {
        return point.getPlane() == 0 && point.getX() >= minX && point.getX() <= maxX
                && point.getY() >= minY && point.getY() <= maxY;
    }
}
