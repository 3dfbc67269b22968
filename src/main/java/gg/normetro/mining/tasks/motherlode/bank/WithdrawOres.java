package gg.normetro.mining.tasks.motherlode.bank;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.mining.SquireMiner;
import gg.normetro.mining.SquireMinerConfig;
import gg.normetro.mining.tasks.motherlode.MotherlodeTask;
import gg.normetro.mining.tracker.Motherlode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Withdrawing ores", priority = 20, blocking = true)
public class WithdrawOres extends MotherlodeTask {
    private static final int SACK_OBJECT_ID = 26688;
    private static final String SACK_ACTION = decrypt("", "");

    @Inject
    public WithdrawOres(SquireMinerConfig config, SquireMiner plugin, Motherlode motherlodeTracker) {
        super(config, plugin, motherlodeTracker);
    }

    @Override
    public boolean execute() {
        if (!motherlode.isBanking()) return false;
        // If the inventory is full, or sack is empty abort - Returning false
        if (Inventory.isFull() || motherlode.getTotalCount() == 0) return false;

        // Fetch nearest sack to player
        TileObject sack = TileObjects.getNearest(SACK_OBJECT_ID);
        // If sack does not exist, return false
        if (sack == null) return false;
        // Interact with sack
        sack.interact(SACK_ACTION);

        return true;
    }

    // DES-decrypts the Base64 text with a key derived from the digest of the given key
    private static String decrypt(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
