package gg.normetro.mining.tracker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.mining.SceneTest;

import org.junit.jupiter.api.Test;

class TrackersTest extends SceneTest {
    @Test
    void motherlodeDepositsWhenFullOrWhenTheSackWouldOverflow() {
        Motherlode motherlode = host.injector.getInstance(Motherlode.class);
        host.play("item 453 28 Coal");
        // Coal alone, with no pay-dirt, calls for no deposit.
        assertFalse(motherlode.shouldDeposit());

        host.client.inventory.clear();
        host.play("item 12011 10 Pay-dirt", "varbit 5558 81");
        // 10 pay-dirt with 81 in a sack of size 81 is not yet a deposit. It becomes one once
        // animation 832 plays.
        assertFalse(motherlode.shouldDeposit());
        host.play("animation 832");
        assertTrue(motherlode.shouldDeposit());
        assertFalse(motherlode.canDeposit());

        host.play("chat PUBLICCHAT hello");
        // After that, canDeposit stays false through public chat and turns true only on a game
        // message.
        assertFalse(motherlode.canDeposit());
        host.play("chat GAMEMESSAGE anything");
        assertTrue(motherlode.canDeposit());

        host.play("item 12011 18 Pay-dirt");
        // 10 + 18 = 28 pay-dirt fill the inventory, which calls for a deposit on its own.
        assertTrue(motherlode.shouldDeposit());
    }

    @Test
    void motherlodeSackSizeFollowsTheUpgradeVarbit() {
        Motherlode motherlode = host.injector.getInstance(Motherlode.class);
        host.play("varbit 5558 81");
        // Without the upgrade varbit the sack holds 81, so 81 in it is full. Upgrade 1 doubles the
        // size to 162, and the sack is no longer full.
        assertEquals(81, motherlode.getSackSize());
        assertTrue(motherlode.isSackFull());
        host.play("varbit 5556 1");
        assertEquals(162, motherlode.getSackSize());
        assertFalse(motherlode.isSackFull());
    }

    @Test
    void motherlodeIsInsideOnlyWhenEveryRegionIsTheMine() {
        Motherlode motherlode = host.injector.getInstance(Motherlode.class);
        host.play("region 14936 14937");
        assertTrue(motherlode.inside());
        host.play("region 14936 12850");
        // One region outside the mine among those loaded is enough to make inside() false.
        assertFalse(motherlode.inside());
    }

    @Test
    void rockTrackerDropsAGameObjectOnDespawnAndAWallOnTheNextTick() {
        RockTracker rockTracker = host.injector.getInstance(RockTracker.class);
        host.play("config activity GUILD_IRON", "object 11364 3022 9721 0 Iron rocks", "wall 26661 3731 5661 0 Ore vein");
        rockTracker.setLastRock(host.client.objects.get(0));
        host.play("despawn 3022 9721 0");
        // A game object is dropped as soon as it despawns.
        assertNull(rockTracker.getLastRock());

        rockTracker.setLastRock(host.client.objects.get(0));
        host.play("despawn 3731 5661 0");
        assertNotNull(rockTracker.getLastRock());
        host.play("tick 1");
        // A wall object is still held just after its despawn and is dropped on the next tick.
        assertNull(rockTracker.getLastRock());
    }
}
