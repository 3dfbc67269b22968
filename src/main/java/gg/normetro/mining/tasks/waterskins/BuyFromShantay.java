/*
 * Buys waterskins from an NPC when inDesert() reports false and getWaterskins() is not positive.
 * Each execute() call does one step: it buys from the open shop, or it talks to the NPC with one
 * of two decoded actions, picked by whether an inventory item is present. The static block fills
 * the int table before the string table, which both decoders read.
 */
package gg.normetro.mining.tasks.waterskins;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.mining.SquireMinerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.items.Shop;

@TaskDescriptor(name = "Buying waterskins", priority = 20, blocking = true)
public class BuyFromShantay extends RestockTask {

    private static String[] strings;
    private static int[] numbers;

    @Inject
    protected BuyFromShantay(SquireMinerConfig config) {
        super(config);
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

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
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    @Override
    public boolean execute() {
        // Runs only when inDesert() is false and the waterskin count is zero or below; any other
        // state returns false.
        if (isZero(this.inDesert() ? 1 : 0) && !isPositive(this.getWaterskins())) {
            // Looks up the nearest NPC with id 10634; when none is loaded, it returns false and
            // does nothing else.
            final NPC shantay = NPCs.getNearest(numbers[2]);
            if (isNull(shantay)) {
                return numbers[0] != 0;
            }
            // An open shop takes priority: it buys fifty of item 1823 and returns true without
            // interacting with the NPC.
            if (isNonZero(Shop.isOpen() ? 1 : 0)) {
                Shop.buyFifty(numbers[3]);
                return numbers[1] != 0;
            }
            // Without item 1854 in the inventory, it uses the action at strings[0]; otherwise it
            // falls through to the action at strings[1].
            if (isZero(Inventory.contains(numbers[4]) ? 1 : 0)) {
                shantay.interact(BuyFromShantay.strings[numbers[0]]);
                return numbers[1] != 0;
            }
            shantay.interact(BuyFromShantay.strings[numbers[1]]);
            return numbers[1] != 0;
        }
        return numbers[0] != 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static String decrypt(String encoded, final String keyText) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // numbers[5] is 2, Cipher.DECRYPT_MODE; any failure prints the trace and returns null
            // for that label.
            cipher.init(BuyFromShantay.numbers[5], key);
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

    static {
        // initNumbers must run first, because initStrings reads numbers[0], numbers[1] and
        // numbers[5].
        initNumbers();
        initStrings();
    }

    /**
     * Index 0 = 0 and index 1 = 1 serve as false/true and as string indexes; index 5 = 2 is the
     * string-table size and the cipher mode.
     */
    private static void initNumbers() {
        (numbers = new int[6])[0] = 0;
        BuyFromShantay.numbers[1] = " ".length();
        BuyFromShantay.numbers[2] = 10634;
        BuyFromShantay.numbers[3] = 1823;
        BuyFromShantay.numbers[4] = 1854;
        BuyFromShantay.numbers[5] = "  ".length();
    }

    private static void initStrings() {
        (strings = new String[BuyFromShantay.numbers[5]])[BuyFromShantay.numbers[0]] = decrypt("", "");
        BuyFromShantay.strings[BuyFromShantay.numbers[1]] = decodeXor("", "");
    }
}
