package gg.normetro.mining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.mining.model.Activity;
import gg.normetro.mining.model.AmethystItem;
import gg.normetro.mining.model.MotherlodeMineArea;
import gg.normetro.mining.overlay.MiningInfoBox;
import gg.normetro.mining.tracker.Motherlode;
import gg.normetro.mining.tracker.RockTracker;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.runelite.client.ui.overlay.OverlayPanel;

import org.junit.jupiter.api.Test;

class SquireMinerTest extends SceneTest {
    @Test
    void startAddsTheOverlayAndTrackersAndStopRemovesThem() throws Exception {
        assertTrue(host.overlayManager.getOverlays().get(0) instanceof MiningInfoBox);
        Motherlode motherlode = host.injector.getInstance(Motherlode.class);
        RockTracker rockTracker = host.injector.getInstance(RockTracker.class);
        // Three pay-dirt items in the inventory make the Motherlode tracker count 3. The two iron
        // rocks give the rock tracker something to hold.
        host.play("item 12011 3 Pay-dirt", "object 11364 3022 9721 0 Iron rocks", "object 11365 3028 9725 0 Iron rocks");
        assertEquals(3, motherlode.getInventoryPayDirt());
        rockTracker.setLastRock(host.client.objects.get(0));
        // While the plug-in runs, a despawn of the rock being held clears it.
        host.play("despawn 3022 9721 0");
        assertNull(rockTracker.getLastRock());

        host.stop();
        rockTracker.setLastRock(host.client.objects.get(0));
        // After stop the trackers get no events. So the count stays at 3 with two more pay-dirt
        // added, and the held rock outlives its despawn.
        host.play("item 12011 2 Pay-dirt", "despawn 3028 9725 0");
        assertTrue(host.overlayManager.getOverlays().isEmpty());
        assertEquals(3, motherlode.getInventoryPayDirt());
        assertNotNull(rockTracker.getLastRock());
    }

    @Test
    void overlayShowsTheRuntimeAndCurrentTaskForGranite() throws Exception {
        // Granite without its supplies logs out on the first tick, so Logging out is the task the
        // panel shows.
        host.play("config activity GRANITE", "player 3190 2840 0", "tick 1");
        Path png = Files.createTempFile("overlay", ".png");
        host.render(png);

        List<String> drawn = ((OverlayPanel) host.overlayManager.getOverlays().get(0)).getPanelComponent().getDrawn();
        // Drawn lines join left and right text with '|'. The runtime must read 00:00:ss, meaning
        // the render happens within the first minute.
        assertTrue(drawn.stream().anyMatch(line -> line.matches("\\|00:00:\\d\\d")), drawn::toString);
        assertTrue(drawn.contains("|Logging out"), drawn::toString);
        assertTrue(Files.size(png) > 0);
    }

    @Test
    void configAnswersDefaultsUntilAValueIsSet() {
        SquireMinerConfig config = host.injector.getInstance(SquireMinerConfig.class);
        assertEquals(Activity.MOTHERLODE_MINE, config.activity());
        assertEquals(AmethystItem.DISABLE, config.craft());
        assertEquals(MotherlodeMineArea.LOWER_FLOOR, config.mlmArea());
        assertEquals(4, config.waterskins());

        // Values set through the host are read back from the same config instance that answered
        // the defaults.
        host.play("config activity AMETHYST", "config waterskins 9", "config hop true");
        assertEquals(Activity.AMETHYST, config.activity());
        assertEquals(9, config.waterskins());
        assertTrue(config.hop());
    }
}
