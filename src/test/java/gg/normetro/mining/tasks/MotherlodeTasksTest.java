package gg.normetro.mining.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.mining.SceneTest;
import gg.normetro.mining.tracker.Motherlode;

import org.junit.jupiter.api.Test;

class MotherlodeTasksTest extends SceneTest {
    @Test
    void minesDepositsInTheHopperThenBanksTheSack() {
        host.play("config activity MOTHERLODE_MINE", "region 14936", "player 3731 5675 0",
                "object 26674 3748 5672 0 Hopper", "object 26688 3748 5659 0 Sack", "tick 1");
        // Away from the veins, the first tick walks to LOWER_FLOOR's first point, 3731 5660 0.
        assertEquals("walk at 3731 5660 0", lastAction());
        assertEquals("Walking to veins", host.plugin.getManager().getCurrentTask());

        // sleep(2) skips two ticks; then the centre comes before the hopper, and blocks it
        host.play("item 12011 28 Pay-dirt", "tick 2");
        assertEquals(1, host.client.actions.size());
        host.play("tick 1");
        // 3749 5672 0 is the tile beside the hopper at 3748 5672 0.
        assertEquals("walk at 3749 5672 0", lastAction());
        host.play("tick 1");
        assertActed("interact Hopper (26674) at 3748 5672 0");
        assertEquals("Depositing in hopper", host.plugin.getManager().getCurrentTask());

        Motherlode motherlode = host.injector.getInstance(Motherlode.class);
        // Sack varbit 60 plus animation 832 moves the 28 inventory pay-dirt to traveling and sets
        // banking.
        host.play("varbit 5558 60", "animation 832");
        assertEquals(28, motherlode.getTravelingPayDirt());
        assertEquals(0, motherlode.getInventoryPayDirt());
        assertTrue(motherlode.isBanking());

        host.client.inventory.clear();
        // The inventory is emptied and the player goes idle, so after five ticks the sack is
        // looted.
        host.play("animation -1", "tick 5");
        assertActed("interact Sack (26688) at 3748 5659 0");
        host.play("item 453 28 Coal", "open depositbox", "tick 1");
        // With coal in hand and the deposit box open, the whole inventory is deposited.
        assertEquals("deposit inventory", lastAction());
    }
}
