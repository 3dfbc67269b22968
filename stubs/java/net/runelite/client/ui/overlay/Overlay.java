// Stand-in for the client's overlay API, which can't be had here: something drawn over the game.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

import lombok.Setter;

@Setter
public abstract class Overlay {
    private OverlayPosition position;
    private OverlayPriority priority;

    public abstract Dimension render(Graphics2D graphics);
}
