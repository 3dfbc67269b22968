package gg.normetro.mining.tasks.granite;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.mining.SquireMinerConfig;
import gg.normetro.mining.model.Activity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.items.Shop;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;

@TaskDescriptor(name = "Restocking")
public class RestockTask extends Task {
    private final SquireMinerConfig config;
    private static int[] constants;
    private static String[] strings;

    private static boolean isGreater(int first, int second) {
        return first > second;
    }

    static {
        initConstants();
        initStrings();
    }

    private static boolean isGreaterOrEqual(int first, int second) {
        return first >= second;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    @Inject
    public RestockTask(SquireMinerConfig config) {
        this.config = config;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    // Numeric values used as indices, item and NPC ids, amounts and tile coordinates
    private static void initConstants() {
        constants = new int[15];
        constants[0] = 0;
        constants[1] = 4;
        constants[2] = 1823;
        constants[3] = " ".length();
        constants[4] = 1825;
        constants[5] = "  ".length();
        constants[6] = 1827;
        constants[7] = "   ".length();
        constants[8] = 1829;
        constants[9] = 20;
        constants[10] = 1833;
        constants[11] = 1824;
        constants[12] = 1831;
        constants[13] = 3176;
        constants[14] = 2987;
    }

    @Override
    public boolean run() {
        if (notSame(this.config.activity(), Activity.GRANITE)) return constants[0] != 0;
        if (isNotZero(Inventory.contains(new int[]{constants[2], constants[4], constants[6], constants[8]}) ? 1 : 0)) return constants[0] != 0;
        if (isGreater(Inventory.getCount(new int[]{constants[2]}), constants[9])) {
            Inventory.getFirst(new int[]{constants[2]}).interact(strings[constants[0]]);
            return constants[0] != 0;
        }
        NPC npc = NPCs.getNearest(new int[]{constants[10]});
        if (isNotZero(Shop.isOpen() ? 1 : 0)) {
            if (isLess(Shop.getStock(constants[2]), constants[9])) {
                Shop.sellFive(constants[11]);
                return constants[0] != 0;
            }
            if (isGreaterOrEqual(Shop.getStock(constants[2]), constants[9])) {
                Shop.buyFifty(constants[2]);
                return constants[0] != 0;
            }
        }
        if (isNotNull(npc) && isNotZero(Reachable.isInteractable(npc) ? 1 : 0) && isZero(Shop.isOpen() ? 1 : 0)) {
            npc.interact(strings[constants[3]]);
            "".length();
            return " ".length() << (68 + 168 - 139 + 172 ^ 144 + 31 - 153 + 129) > "".length();
        }
        if (isNotZero(Inventory.contains(new int[]{constants[12]}) ? 1 : 0)) {
            Inventory.getFirst(new int[]{constants[12]}).interact(strings[constants[5]]);
            return constants[0] != 0;
        }
        Walker.walkTo(new WorldPoint(constants[13], constants[14], constants[0]));
        "".length();
        return constants[0] != 0;
    }

    // Decodes Base64, then XORs each character with the repeating key
    private static String xorDecrypt(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = constants[0];
        while (isLess(index, length)) {
            char c = chars[index];
            stringBuilder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++index;
            "".length();
            if (false) return null;
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean isLess(int first, int second) {
        return first < second;
    }

    private static void initStrings() {
        strings = new String[constants[7]];
        strings[constants[0]] = xorDecrypt("", "");
        strings[constants[3]] = blowfishDecrypt("", "TSHIE");
        strings[constants[5]] = blowfishDecrypt("", "");
    }

    private static boolean notSame(Object first, Object second) {
        return first != second;
    }

    // Blowfish-decrypts a Base64 string with a key derived from the digest of the given key
    private static String blowfishDecrypt(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[5], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isNotZero(int value) {
        return value != 0;
    }
}
