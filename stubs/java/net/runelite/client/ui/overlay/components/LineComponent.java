// Stand-in for the client's overlay API, which can't be had here: a panel line with a left and a
// right text.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;

import lombok.Builder;

@Builder
public class LineComponent implements LayoutableRenderableEntity {
    private final String left;
    private final String right;

    @Override
    public String render(Graphics2D graphics, int x, int baseline, int width) {
        // Always white, unlike RuneLite's, which takes left and right colours.
        graphics.setColor(Color.WHITE);
        if (left != null) {
            graphics.drawString(left, x, baseline);
        }
        if (right != null) {
            graphics.drawString(right, x + width - graphics.getFontMetrics().stringWidth(right), baseline);
        }
        return (left == null ? "" : left) + "|" + (right == null ? "" : right);
    }
}
