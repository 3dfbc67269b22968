/*
 * Toggles the special attack when the weapon whose id sits in a constant table is equipped, the
 * inventory is not full and special energy exactly equals a table value. A static initializer
 * fills the table once at class load, before any instance can read it, and each path through run
 * returns a boolean taken from one of its entries.
 */
package gg.normetro.mining.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;

import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDescriptor(name = "Using Special Attack")
public class SpecialAttack extends Task
{
    private static final Logger log = LoggerFactory.getLogger(SpecialAttack.class);
    /**
     * Four entries, read by run and haveSpecWeapon and written only by initConstants.
     */
    private static int[] specConstants;

    static {
        initConstants();
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    public boolean haveSpecWeapon() {
        // True when the equipment holds the id stored at index 3.
        return Equipment.contains(specConstants[3]);
    }

    @Override
    public boolean run() {

        // The checks run in order, and the first that holds skips the toggle and returns the index
        // 0 flag; since energy must equal the index 1 value, energy above or below it also skips.
        if (isZero(haveSpecWeapon()?1:0)) {
            return specConstants[0] != 0;
        } else if (isNonZero(Inventory.isFull()?1:0)) {
            return specConstants[0] != 0;
        } else if (notEqual(Combat.getSpecEnergy(), specConstants[1])) {
            return specConstants[0] != 0;
        }
        // Reached only when all three checks pass.
        Combat.toggleSpec();
        return specConstants[2] != 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    private static void initConstants() {
        specConstants = new int[4];
        specConstants[0] = (0xFFFFFFBD & 0xFFFFFF93) & (0xFFFFFF81 ^ 0xFFFFFFEF);
        specConstants[1] = 150 + 140 - 140 + 73 ^ 116 + 4 - 74 + 141;
        specConstants[2] = " ".length();
        specConstants[3] = ~0x402e & 0x6ebe;
    }
}
