package gg.normetro.mining.tasks.motherlode;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.mining.SquireMiner;
import gg.normetro.mining.SquireMinerConfig;
import gg.normetro.mining.tracker.Motherlode;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(name = "Walking to center", priority = 10, blocking = true)
public class WalkToCenter extends MotherlodeTask {
    private static final WorldPoint HOPPER_TILE = new WorldPoint(3749, 5672, 0);

    @Inject
    public WalkToCenter(SquireMinerConfig config, SquireMiner plugin, Motherlode motherlodeTracker) {
        super(config, plugin, motherlodeTracker);
    }

    @Override
    public boolean execute() {
        // Nothing to deposit, return false
        if (!motherlode.shouldDeposit())
            return false;
        // Only walk while inside the mine, otherwise return false
        if (!motherlode.inside())
            return false;
        // Fetch player object
        Player player = Players.getLocal();
        // Return false if null
        if (player == null) return false;
        // Fetch tile object for hopper
        TileObject hopper = getHopper();
        // Already next to the hopper, return false
        if (hopper != null
            && hopper.distanceTo(player.getWorldLocation()) < 3)
            return false;

        // Walk to center of mine
        if (Movement.shouldWalk()) Movement.walkTo(HOPPER_TILE);
        return true;
    }
}
