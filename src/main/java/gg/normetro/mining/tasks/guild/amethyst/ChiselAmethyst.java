package gg.normetro.mining.tasks.guild.amethyst;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.mining.SquireMinerConfig;
import gg.normetro.mining.model.Activity;
import gg.normetro.mining.model.AmethystItem;

import net.runelite.api.Item;
import net.unethicalite.api.commons.Rand;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Production;

@TaskDescriptor(
    name = "Chiseling amethyst",
    priority = 10,
    blocking = true
)
public class ChiselAmethyst extends Task {
    private static final int AMETHYST = 21347;
    private static final int CHISEL = 1755;

    /**
     * Stays set across calls, so chiseling carries on after the first cut frees a slot and stops
     * only when no amethyst is left.
     */
    private boolean chiseling = false;

    private final SquireMinerConfig config;


    @Override
    public boolean run() {
        if (this.config.activity() != Activity.AMETHYST) {
            return false;
        }

        if (this.config.craft() == AmethystItem.DISABLE) {
            return false;
        }

        // Start chiseling once the inventory is full, stop when no amethyst is left
        if (Inventory.isFull() && Inventory.contains(AMETHYST)) {
            chiseling = true;
        } else {
            if (!Inventory.contains(AMETHYST)) {
                chiseling = false;
            }
        }

        if (!chiseling) {
            return false;
        }

        Item chisel = Inventory.getFirst(CHISEL);
        if (chisel == null) {
            return false;
        }
        // Waits out the running batch instead of using the chisel again, and still returns true.
        if (Players.getLocal().isAnimating()) {
            sleep(Rand.nextInt(5, 8));
            return true;
        }
        if (Production.isOpen()) {
            // The option is the craft constant's ordinal plus one, e.g. ordinal 2 picks option 3,
            // so the enum order must follow the menu.
            Production.chooseOption(this.config.craft().ordinal() + 1);
            sleep(2);
            return true;
        }

        Item amethyst = Inventory.getFirst(AMETHYST);

        chisel.useOn(amethyst);
        return true;
    }

    @Inject
    public ChiselAmethyst(SquireMinerConfig config) {
        this.config = config;
    }
}
