/*
 * Base for restocking steps in sandstone and granite mining. run() returns false for any other
 * activity, and also while the player still has a filled waterskin and is in the desert. Otherwise
 * it calls the subclass's execute() and returns its result. inDesert() treats the player as
 * outside the desert only when both X and Y are at or below the border constants.
 */
package gg.normetro.mining.tasks.waterskins;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.mining.SquireMinerConfig;
import gg.normetro.mining.model.Activity;

import lombok.val;
import net.runelite.api.ItemID;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;

public abstract class RestockTask extends Task {
    protected final static int SHANTAY_BORDER_X = 3193;
    protected final static int SHANTAY_BORDER_Y = 2850;
    protected final static int SHANTAY_PASS_ID = 41326;

    protected final SquireMinerConfig config;

    protected RestockTask(SquireMinerConfig config) {
        this.config = config;
    }

    public abstract boolean execute();

    protected int getWaterskins() {
        // Adds up the four numbered waterskin items, so a result of 0 means none of them is left
        // in the inventory.
        return Inventory.getCount(
                ItemID.WATERSKIN4,
                ItemID.WATERSKIN3,
                ItemID.WATERSKIN2,
                ItemID.WATERSKIN1
        );
    }

    /**
     * False while the player is within the Shantay border coordinates, true otherwise.
     */
    protected boolean inDesert() {
        val playerLocation = Players.getLocal().getWorldLocation();
        val insideShantay = playerLocation.getX() <= SHANTAY_BORDER_X && playerLocation.getY() <= SHANTAY_BORDER_Y;
        if (insideShantay) {
            return false;
        }

        return true;
    }

    public boolean run() {
        if (config.activity() != Activity.SANDSTONE && config.activity() != Activity.GRANITE) {
            return false;
        }

        // Restocking goes ahead when there are no waterskins or the player is not in the desert.
        // For example, standing inside the border area with 3 waterskins still reaches execute().
        if (getWaterskins() > 0 && inDesert()) {
            return false;
        }

        return execute();
    }
}
