// Stand-in for the client's UI, which can't be had here: its colours.
package net.runelite.client.ui;

import java.awt.Color;

public final class ColorScheme {
    public static final Color BRAND_ORANGE = new Color(220, 138, 0);
}
