/*
 * Drives one mining step per run() call: when the configured activity name matches a decoded
 * label, it picks the nearest sandstone rock inside the configured area and interacts with it,
 * walking to a fixed point when no rock qualifies or the rock can't be reached. A static block
 * fills two lookup tables before any instance exists: an int table holding ids, coordinates and
 * the 0/1/2 constants used as booleans and indexes, and a string table decoded from it. run()
 * reads both tables plus the injected config, and returns true only on the paths where it issued a
 * walk or an interaction.
 */
package gg.normetro.mining.tasks.sandstone;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.mining.SquireMinerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;

@TaskDescriptor(name = "Mining sandstone")
public class MineSandstone extends Task {

    /**
     * Supplies the activity name that gates run() and the area that every candidate rock must lie
     * inside.
     */
    private final SquireMinerConfig config;
    /**
     * Two labels: index 0 is compared with the activity name, and index 1 is the action passed to
     * rock.interact.
     */
    private static String[] strings;
    public static final int SANDSTONE_ROCK;
    /**
     * Index 0 holds 0 and index 3 holds 1, so "numbers[0] != 0" is false and "numbers[3] != 0" is
     * true; the same 0 and 1 double as string-table indexes.
     */
    private static int[] numbers;

    static {
        // initNumbers must come first, because initStrings sizes its array from numbers[5] and
        // both decoders read numbers[0] and numbers[5].
        initNumbers();
        initStrings();
        SANDSTONE_ROCK = numbers[4];
    }

    @Inject
    public MineSandstone(SquireMinerConfig config) {
        this.config = config;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    /**
     * Base64-decodes the input, then XORs each char with the key char at keyIndex modulo the key
     * length, so the key repeats: with a 3-char key, char 4 uses key char 1.
     */
    private static String decodeXor(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = numbers[0];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int i = numbers[0];
        while (isLess(i, length)) {
            final char c = chars[i];
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (((0x21 ^ 0x7b) & ~(0x33 ^ 0x69)) != 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    public boolean run() {
        // Any activity other than the one stored at strings[0] makes this task return false
        // without touching the game.
        if (isZero(this.config.activity().getActivityName().equals(MineSandstone.strings[numbers[0]]) ? 1 : 0)) {
            return numbers[0] != 0;
        }
        final Player localPlayer = Players.getLocal();
        // Only acts when the inventory has room and a local player exists that is neither
        // animating nor moving, so a swing or walk in progress is never interrupted.
        if (isZero(Inventory.isFull() ? 1 : 0) && isNotNull(localPlayer) && isZero(localPlayer.isAnimating() ? 1 : 0) && !isNonZero(localPlayer.isMoving() ? 1 : 0)) {
            // nearest sandstone rock inside the configured mining area
            final TileObject rock = TileObjects.getNearest(object -> {
                    // A candidate passes only when its id equals SANDSTONE_ROCK and its world
                    // location lies inside config.area(); any other object returns false.
                    if (isEqual(object.getId(), MineSandstone.SANDSTONE_ROCK)) {
                        final boolean inArea = isNonZero(this.config.area().contains(object.getWorldLocation()) ? 1 : 0);
                        if (inArea) return numbers[3] != 0;
                    }
                    return numbers[0] != 0;
            });
            // With no qualifying rock, it walks to (3168, 2912) on plane 0 and returns true
            // without interacting.
            if (isNull(rock)) {
                Walker.walkTo(new WorldPoint(numbers[1], numbers[2], numbers[0]));
                "".length();
                return numbers[3] != 0;
            }
            // When the rock can't be interacted with, it walks to the same fixed point, but still
            // issues the interaction below on this call.
            if (isZero(Reachable.isInteractable(rock) ? 1 : 0)) {
                Walker.walkTo(new WorldPoint(numbers[1], numbers[2], numbers[0]));
                "".length();
            }
            rock.interact(MineSandstone.strings[numbers[3]]);
            return numbers[3] != 0;
        }
        return numbers[0] != 0;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    /**
     * Hashes keyText into the key and decrypts with mode numbers[5] = 2, which is
     * Cipher.DECRYPT_MODE; on any exception it prints the trace and returns null, so that table
     * slot holds null.
     */
    private static String decrypt(String encoded, final String keyText) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(numbers[5], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static void initStrings() {
        (strings = new String[numbers[5]])[numbers[0]] = decodeXor("", "");
        MineSandstone.strings[numbers[3]] = decrypt("", "");
    }

    /**
     * Index 1 and index 2 are the x and y of the walk target, index 4 is the rock id, and index 5
     * = 2 is both the string-table size and the cipher mode.
     */
    private static void initNumbers() {
        (numbers = new int[6])[0] = 0;
        MineSandstone.numbers[1] = 3168;
        MineSandstone.numbers[2] = 2912;
        MineSandstone.numbers[3] = " ".length();
        MineSandstone.numbers[4] = 11386;
        MineSandstone.numbers[5] = "  ".length();
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }
}
