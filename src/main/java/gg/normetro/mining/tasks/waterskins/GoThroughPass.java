/*
 * Uses the pass object with id 41326 when the player has waterskins and inDesert() reports false,
 * interacting with it through one decoded action. MoveToShantay handles the same object id for the
 * opposite inDesert() state. The static block builds the int table first, because the one-slot
 * string table is decrypted with its values.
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

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;

@TaskDescriptor(name = "Going back through pass", priority = 100, blocking = true)
public class GoThroughPass extends RestockTask {

    private static String[] strings;
    private static int[] numbers;

    @Override
    public boolean execute() {
        // Bails out with false when getWaterskins() is zero or inDesert() is true; a negative
        // count still passes this check.
        if (!isNonZero(this.getWaterskins()) || isNonZero(this.inDesert() ? 1 : 0)) {
            return GoThroughPass.numbers[0] != 0;
        }
        // numbers[2] is object id 41326; if no such object is loaded, it returns false without
        // acting.
        final TileObject pass = TileObjects.getNearest(GoThroughPass.numbers[2]);
        if (isNull(pass)) {
            return GoThroughPass.numbers[0] != 0;
        }
        pass.interact(GoThroughPass.strings[GoThroughPass.numbers[0]]);
        return GoThroughPass.numbers[1] != 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    @Inject
    protected GoThroughPass(SquireMinerConfig config) {
        super(config);
    }

    private static String decrypt(String encoded, final String keyText) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // numbers[3] is 2, Cipher.DECRYPT_MODE, and the key is a digest of keyText used as a
            // Blowfish key; on failure the label becomes null.
            cipher.init(GoThroughPass.numbers[3], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        initNumbers();
        initStrings();
    }

    private static void initNumbers() {
        (numbers = new int[4])[0] = 0;
        GoThroughPass.numbers[1] = " ".length();
        GoThroughPass.numbers[2] = 41326;
        GoThroughPass.numbers[3] = "  ".length();
    }

    private static void initStrings() {
        (strings = new String[GoThroughPass.numbers[1]])[GoThroughPass.numbers[0]] = decrypt("", "");
    }
}
