// Stand-in for the client's overlay API, which can't be had here: an overlay's drawing priority.
package net.runelite.client.ui.overlay;

public enum OverlayPriority {
    LOW
}
