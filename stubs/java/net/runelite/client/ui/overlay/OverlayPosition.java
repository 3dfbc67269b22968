// Stand-in for the client's overlay API, which can't be had here: where an overlay is drawn.
package net.runelite.client.ui.overlay;

public enum OverlayPosition {
    BOTTOM_LEFT
}
