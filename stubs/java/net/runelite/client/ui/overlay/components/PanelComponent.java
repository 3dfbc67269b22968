// Stand-in for the client's overlay API, which can't be had here: a panel of lines on a
// background; it keeps the text it drew last.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
public class PanelComponent {
    private static final Color BACKGROUND = new Color(70, 61, 50, 220);

    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    private final List<String> drawn = new ArrayList<>();
    @Setter
    private Dimension preferredSize = new Dimension(129, 0);

    public Dimension render(Graphics2D graphics) {
        FontMetrics metrics = graphics.getFontMetrics();
        int line = metrics.getHeight();
        Dimension size = new Dimension(preferredSize.width, children.size() * line + 8);
        graphics.setColor(BACKGROUND);
        graphics.fillRect(0, 0, size.width, size.height);
        drawn.clear();
        for (int i = 0; i < children.size(); i++) {
            drawn.add(children.get(i).render(graphics, 4, 4 + i * line + metrics.getAscent(), size.width - 8));
        }
        return size;
    }
}
