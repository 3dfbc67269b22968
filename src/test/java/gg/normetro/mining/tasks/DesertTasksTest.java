package gg.normetro.mining.tasks;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.mining.SceneTest;

import java.util.List;

import org.junit.jupiter.api.Test;

class DesertTasksTest extends SceneTest {
    @Test
    void withoutWaterskinsInTheDesertWalksBackTowardsShantay() {
        host.play("config activity SANDSTONE", "player 3250 2900 0", "tick 1");
        // With no waterskins and the player far into the desert, the first action is a walk to
        // 3198 2843 0.
        assertEquals("walk at 3198 2843 0", lastAction());
    }

    @Test
    void atShantayOpensTheShopThenBuysWaterskins() {
        host.play("config activity SANDSTONE", "player 3190 2840 0", "npc 10634 3191 2842 0 Shantay", "tick 1");
        assertActed("interact Shantay (10634) at 3191 2842 0");
        // The first tick only speaks to Shantay. The buy comes on the next tick, once the shop is
        // open.
        host.play("open shop", "tick 1");
        assertEquals("buy fifty of 1823", lastAction());
    }

    @Test
    void withWaterskinsGoesBackThroughThePass() {
        host.play("config activity SANDSTONE", "player 3190 2840 0", "item 1823 2 Waterskin(4)",
                "object 41326 3192 2846 0 Shantay pass", "tick 1");
        assertActed("interact Shantay pass (41326) at 3192 2846 0");
    }

    @Test
    void humidifyCastsWhenItCan() {
        host.play("config activity SANDSTONE", "config humidify true", "player 3190 2840 0", "tick 1");
        host.play("spell HUMIDIFY", "tick 1");
        // Both ticks together record only the cast, so the first tick, before the spell was known,
        // took no action at all.
        assertEquals(List.of("cast HUMIDIFY"), host.client.actions);
    }

    @Test
    void graniteLogsOutWithoutItsSupplies() {
        host.play("config activity GRANITE", "player 3190 2840 0", "tick 1");
        assertActed("logout");
        assertFalse(host.client.loggedIn);
    }

    @Test
    void graniteWaitsWhileTheRockBesideTheFirstSpotIsDepleted() {
        // The player has every supply and stands on the first spot, with only two of the area's
        // rocks present.
        host.play("config activity GRANITE", "player 3166 2908 0", "run 100 on", "item 1823 2 Waterskin(4)",
                "item 249 1 Guam leaf", "item 995 1 Coins", "item 1939 1 Swamp tar",
                "object 11387 3165 2908 0 Granite rock", "object 11387 3165 2910 0 Granite rock");
        // run() is called directly, without a tick. It must not throw, and it must take no action,
        // while the current task still reads Mining.
        assertDoesNotThrow(() -> host.plugin.getManager().run());
        assertEquals("Mining", host.plugin.getManager().getCurrentTask());
        assertTrue(host.client.actions.isEmpty(), host.client.actions::toString);
    }

    @Test
    void graniteRestocksAtTheShop() {
        // This supply set differs from the waiting test above. Here granite goes to the shopkeeper
        // rather than logging out.
        host.play("config activity GRANITE", "player 3190 2840 0", "item 249 1 Ranarr weed", "item 995 1 Coins",
                "item 1939 1 Swamp tar", "npc 1833 3188 2841 0 Shopkeeper", "tick 1");
        assertActed("interact Shopkeeper (1833) at 3188 2841 0");
        host.play("open shop", "stock 1823 30", "tick 1");
        // With the shop open and 30 waterskins in stock, the buy is for waterskin(4), id 1823.
        assertEquals("buy fifty of 1823", lastAction());
        assertFalse(host.client.actions.contains("logout"));
    }
}
