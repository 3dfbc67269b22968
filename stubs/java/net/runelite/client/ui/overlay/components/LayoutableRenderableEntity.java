// Stand-in for the client's overlay API, which can't be had here: one line of a panel.
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;

/**
 * Lines return their text, where RuneLite's return the Dimension drawn.
 */
public interface LayoutableRenderableEntity {
    /** Draws the line on the given baseline within the width, and returns the text drawn. */
    String render(Graphics2D graphics, int x, int baseline, int width);
}
