package gg.normetro.mining.tasks.motherlode;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.mining.SquireMiner;
import gg.normetro.mining.SquireMinerConfig;
import gg.normetro.mining.model.MotherlodeMineArea;
import gg.normetro.mining.tracker.Motherlode;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.unethicalite.api.coords.RectangularArea;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;

@TaskDescriptor(name = "Walking to veins", priority = 10, blocking = true)
public class WalkToVeinArea extends MotherlodeTask {
    private static final RectangularArea HOPPER_AREA = new RectangularArea(3740, 5672, 3759, 5660);
    private static final String INTERACT_ACTION = decode("", "");

    @Inject
    public WalkToVeinArea(SquireMinerConfig config, SquireMiner plugin, Motherlode motherlodeTracker) {
        super(config, plugin, motherlodeTracker);
    }

    @Override
    public boolean execute() {
        // Fetch player object
        Player player = Players.getLocal();
        // Return false if null
        if (player == null) return false;
        // If player is animating or should deposit, return false
        if (player.isAnimating() || motherlode.shouldDeposit())
            return false;

        // Fetch the nearest vein
        TileObject vein = getNearestVein();

        // If already near a vein, return false
        if (vein != null
            && vein.getWorldLocation().distanceTo(player) <= 15
            && Reachable.isInteractable(vein))
            return false;
        // If already walking, return false
        if (!Movement.shouldWalk())
            return false;

        // Handle walking to vein areas other than the upper floor
        if (config.mlmArea() != MotherlodeMineArea.UPPER_FLOOR) {
            Movement.walkTo(config.mlmArea().getPoints()[0]);
            sleep(2);
            return true;
        }

        // If the player is in the hopper area or the varbit is unset, interact with the object instead of walking
        if (HOPPER_AREA.contains(player) || Vars.getBit(2086) == 0) {
            TileObject hopperObject = TileObjects.getNearest(19044);
            if (hopperObject == null) return false;
            hopperObject.interact(INTERACT_ACTION);
            sleep(4);
            return true;
        }

        Movement.walkTo(config.mlmArea().getPoints()[0]);
        sleep(2);
        return true;
    }

    // Base64-decodes the text and XORs it with the repeating key
    private static String decode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }
}
