// Stand-in for the client's overlay API, which can't be had here: a panel's centred title.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;

import lombok.Builder;

@Builder
public class TitleComponent implements LayoutableRenderableEntity {
    private final String text;
    private final Color color;

    @Override
    public String render(Graphics2D graphics, int x, int baseline, int width) {
        if (text == null) {
            return "";
        }
        graphics.setColor(color == null ? Color.WHITE : color);
        graphics.drawString(text, x + (width - graphics.getFontMetrics().stringWidth(text)) / 2, baseline);
        return text;
    }
}
