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

import net.unethicalite.api.game.Game;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Logging out")
public class LogoutTask extends Task {
    private final SquireMinerConfig config;
    private static int[] constants;
    private static String[] strings;


    @Inject
    public LogoutTask(SquireMinerConfig config) {
        this.config = config;
    }

    @Override
    public boolean run() {
        if (notSame(config.activity(), Activity.GRANITE)) return constants[0] != 0;
        if (isZero(Inventory.contains(new int[]{constants[2]}) ? 1 : 0)) {
            System.out.println(strings[constants[0]]);
            Game.logout();
            return constants[1] != 0;
        }
        if (isZero(Inventory.contains(new int[]{constants[3]}) ? 1 : 0)) {
            System.out.println(strings[constants[1]]);
            Game.logout();
            return constants[1] != 0;
        }
        if (isZero(Inventory.contains(new int[]{constants[4]}) ? 1 : 0)) {
            System.out.println(strings[constants[5]]);
            Game.logout();
            return constants[1] != 0;
        }
        return constants[0] != 0;
    }

    private static void initStrings() {
        strings = new String[constants[6]];
        strings[constants[0]] = decrypt("", "");
        strings[constants[1]] = decrypt("", "");
        strings[constants[5]] = decrypt("", "");
    }

    private static boolean notSame(Object first, Object second) {
        return first != second;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    // Decrypts a Base64 string with a key derived from the digest of the given key
    private static String decrypt(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[5], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    static {
        initConstants();
        initStrings();
    }

    // Numeric values used as indices, item ids and return flags
    private static void initConstants() {
        constants = new int[7];
        constants[0] = 0;
        constants[1] = " ".length();
        constants[2] = 249;
        constants[3] = 995;
        constants[4] = 1939;
        constants[5] = "  ".length();
        constants[6] = "   ".length();
    }
}
