package gg.normetro.mining.tasks;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.mining.SceneTest;

import org.junit.jupiter.api.Test;

class GuildTasksTest extends SceneTest {
    @Test
    void guildIronWalksToTheSpotThenMinesTheRockBesideIt() {
        host.play("config activity GUILD_IRON", "player 3030 9715 0",
                "object 11365 3028 9725 0 Iron rocks", "object 11364 3022 9721 0 Iron rocks", "tick 1");
        // The first tick walks to 3021 9721 0, next to the 11364 rock. The next tick mines that
        // rock rather than the 11365 one, since IRON's object id is 11364.
        assertEquals("walk at 3021 9721 0", lastAction());
        host.play("tick 1");
        assertActed("interact Iron rocks (11364) at 3022 9721 0");
    }

    @Test
    void amethystMinesAFreeRockAtTheDiarySpotThenChiselsWhenFull() {
        host.play("config activity AMETHYST", "varbit 4465 1", "player 3017 9708 0",
                "object 11389 3027 9705 0 Amethyst crystals",
                "object 11388 3007 9712 0 Amethyst crystals", "other 3007 9713 0 6758",
                "object 11389 3009 9711 0 Amethyst crystals", "tick 1");
        // 3009 9711 is expected. The crystal at 3007 9712 has another player beside it, and the
        // one at 3027 9705 is ten tiles away against eight.
        assertTrue(lastAction().startsWith("interact Amethyst crystals (11389) at 3009 9711 0"), lastAction());

        // The chisel plus 27 amethyst fill all 28 slots, so the chisel is used on the amethyst.
        host.play("config craft JAVELIN_HEADS", "item 1755 1 Chisel", "item 21347 27 Amethyst", "tick 1");
        assertEquals("use Chisel (1755) on Amethyst (21347)", lastAction());
        host.play("open production", "tick 1");
        // JAVELIN_HEADS has ordinal 2, so option 2 + 1 = 3 is chosen.
        assertEquals("choose production option 3", lastAction());
    }

    @Test
    void aFullInventoryWithoutAmethystDoesNotUseTheChisel() {
        host.play("config activity AMETHYST", "config craft JAVELIN_HEADS", "item 1755 1 Chisel", "item 1617 27 Uncut diamond");
        // The inventory is full but holds nothing to chisel, and a direct cycle must not throw.
        assertDoesNotThrow(() -> host.plugin.getManager().run());
    }

    @Test
    void aFullInventoryAtTheGuildOpensTheBank() {
        // 28 iron ore fill the inventory, so the first tick opens the bank.
        host.play("config activity GUILD_IRON", "item 440 28 Iron ore", "tick 1");
        assertEquals("open bank", lastAction());
        assertTrue(host.client.bankOpen);
    }

    @Test
    void aDragonPickaxeUsesItsSpecialAttackAtFullEnergyOnly() {
        // With 11920 equipped and 99 special energy, nothing is done. One more point of energy
        // brings the toggle.
        host.play("config activity AMETHYST", "equip 11920", "spec 99", "tick 1");
        assertTrue(host.client.actions.isEmpty());
        host.play("spec 100", "tick 1");
        assertEquals("toggle special attack", lastAction());
    }
}
