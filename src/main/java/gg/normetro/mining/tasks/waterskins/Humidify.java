/*
 * Casts the Lunar Humidify spell when the config enables it and the spell can be cast, skipping
 * the cast while the player is animating. The table holds only 0 and 1, read as false and true.
 */
package gg.normetro.mining.tasks.waterskins;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.mining.SquireMinerConfig;

import net.unethicalite.api.entities.Players;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

@TaskDescriptor(name = "Casting humidify", priority = 105, blocking = true)
public class Humidify extends RestockTask {

    private static int[] numbers;

    @Inject
    protected Humidify(SquireMinerConfig config) {
        super(config);
    }

    @Override
    public boolean execute() {
        if (isZero(this.config.humidify() ? 1 : 0)) {
            return Humidify.numbers[0] != 0;
        }
        final SpellBook.Lunar humidify = SpellBook.Lunar.HUMIDIFY;
        if (isZero(humidify.canCast() ? 1 : 0)) {
            return Humidify.numbers[0] != 0;
        }
        // While animating, it returns true without casting, so the task still reports itself as
        // acting and waits for the animation to finish before casting.
        if (isNonZero(Players.getLocal().isAnimating() ? 1 : 0)) {
            return Humidify.numbers[1] != 0;
        }
        Magic.cast(humidify);
        return Humidify.numbers[1] != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    static {
        initNumbers();
    }

    private static void initNumbers() {
        (numbers = new int[2])[0] = 0;
        Humidify.numbers[1] = " ".length();
    }
}
