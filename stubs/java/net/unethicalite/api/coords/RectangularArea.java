// Stand-in for the client's API, which can't be had here: an area between two corner tiles, given
// in either order.
package net.unethicalite.api.coords;

import net.runelite.api.Locatable;
import net.runelite.api.coords.WorldPoint;

public class RectangularArea {
    private final int minX;
    private final int minY;
    private final int maxX;
    private final int maxY;

    public RectangularArea(int x1, int y1, int x2, int y2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
    }

    public boolean contains(Locatable locatable) {
        WorldPoint point = locatable.getWorldLocation();
        return point.getX() >= minX && point.getX() <= maxX && point.getY() >= minY && point.getY() <= maxY;
    }
}
