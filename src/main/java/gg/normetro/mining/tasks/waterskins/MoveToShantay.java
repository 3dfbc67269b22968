/*
 * Runs when inDesert() is true and moves the player back toward a fixed point. It interacts with
 * the pass object (id 41326, the same one GoThroughPass uses) when one is loaded. Otherwise it
 * walks to (3198, 2843) on plane 0 when Movement.shouldWalk() allows, or drops an item with id
 * 1831. It returns true on every path past the inDesert() check. The int table must exist before
 * the single string is decoded from it.
 */
package gg.normetro.mining.tasks.waterskins;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.mining.SquireMinerConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(name = "Moving towards shantay", priority = 10, blocking = true)
public class MoveToShantay extends RestockTask {

    private static int[] numbers;
    private static String[] strings;

    @Inject
    protected MoveToShantay(SquireMinerConfig config) {
        super(config);
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static void initStrings() {
        (strings = new String[MoveToShantay.numbers[1]])[MoveToShantay.numbers[0]] = decodeXor("", "");
    }

    /**
     * Base64-decodes, then XORs each char with the key repeated cyclically; with a 4-char key,
     * char 5 uses key char 1.
     */
    private static String decodeXor(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = MoveToShantay.numbers[0];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int i = MoveToShantay.numbers[0];
        while (isLess(i, length)) {
            final char c = chars[i];
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (-" ".length() != -" ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    @Override
    public boolean execute() {
        // Unlike GoThroughPass, this task runs only when inDesert() is true; otherwise it returns
        // false.
        if (isZero(this.inDesert() ? 1 : 0)) {
            return MoveToShantay.numbers[0] != 0;
        }
        // The pass is tried before walking; interacting with it returns true at once, so the walk
        // and drop steps below are skipped on that call.
        final TileObject pass = TileObjects.getNearest(MoveToShantay.numbers[2]);
        if (!isNull(pass)) {
            pass.interact(MoveToShantay.strings[MoveToShantay.numbers[0]]);
            return MoveToShantay.numbers[1] != 0;
        }
        // shouldWalk() gates each new walk order; between orders, the else branch drops at most
        // one item per call.
        if (isNonZero(Movement.shouldWalk() ? 1 : 0)) {
            Movement.walkTo(new WorldPoint(MoveToShantay.numbers[3], MoveToShantay.numbers[4], MoveToShantay.numbers[0]));
            "".length();
        }
        else {
            // drop an empty waterskin while waiting to walk again
            final Item emptyWaterskin = Inventory.getFirst(MoveToShantay.numbers[5]);
            if (isNotNull(emptyWaterskin)) {
                emptyWaterskin.drop();
            }
        }
        return MoveToShantay.numbers[1] != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * Index 2 is the pass id, index 3 and index 4 are the walk target's x and y, and index 5 is
     * the dropped item id; index 1 = 1 is both true and the string-table size.
     */
    private static void initNumbers() {
        (numbers = new int[6])[0] = 0;
        MoveToShantay.numbers[1] = " ".length();
        MoveToShantay.numbers[2] = 41326;
        MoveToShantay.numbers[3] = 3198;
        MoveToShantay.numbers[4] = 2843;
        MoveToShantay.numbers[5] = 1831;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    static {
        initNumbers();
        initStrings();
    }
}
