package gg.normetro.mining.tasks.guild.amethyst;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.mining.SquireMinerConfig;
import gg.normetro.mining.model.Activity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Rand;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;

@TaskDescriptor(
    name = "Mining amethyst"
)
public class MineAmethyst extends Task {
    private static final int ELITE_DIARY_VARBIT = 4465;

    /**
     * Decrypted once when the class loads; if decryption fails this is null.
     */
    private static final String ROCK_ACTION = decrypt("cutK9lLQP7U=", "GkZCm");

    private static final WorldPoint AMETHYST_ELITE_DIARY = new WorldPoint(3007, 9712, 0);
    private static final WorldPoint AMETHYST_NORMAL = new WorldPoint(3027, 9704, 0);

    private static final List<Integer> AMETHYST_ROCK_IDS = List.of(11388, 11389);

    private final SquireMinerConfig config;


    @Override
    public boolean run() {
        if (this.config.activity() != Activity.AMETHYST) {
            return false;
        }

        if (Inventory.isFull()) {
            return false;
        }

        if (Players.getLocal().isAnimating()) {
            sleep(Rand.nextInt(8, 15));
            // Unlike chiseling, this returns false while the player is animating, after a short
            // wait.
            return false;
        }

        // With the elite diary varbit set, mine at the diary spot
        WorldPoint amethystLocation = Vars.getBit(ELITE_DIARY_VARBIT) > 0 ? AMETHYST_ELITE_DIARY : AMETHYST_NORMAL;

        // Skip rocks that an animating player right next to them is already mining
        TileObject rock = TileObjects.getNearest(
            amethystLocation,
            t -> AMETHYST_ROCK_IDS.contains(t.getId())
                && Players.getAll(p -> p.isAnimating()
                    && p.getWorldLocation().distanceToHypotenuse(t.getWorldLocation()) == 1.0F)
                .isEmpty()
                && Reachable.isInteractable(t)
        );

        // The filter's exact 1.0 distance counts only players directly beside the rock: a diagonal
        // neighbour is about 1.41 away and does not exclude it. Null means no free, reachable rock
        // was found near the spot.
        if (rock == null) {
            return false;
        }

        rock.interact(ROCK_ACTION);
        return true;
    }

    @Inject
    public MineAmethyst(SquireMinerConfig config) {
        this.config = config;
    }

    private static String decrypt(String data, String keyText) {
        try {
            // DES needs an 8-byte key, so the key is the first 8 bytes of the MD5 digest of
            // keyText.
            SecretKeySpec key = new SecretKeySpec(
                Arrays.copyOf(MessageDigest.getInstance("MD5").digest(keyText.getBytes(StandardCharsets.UTF_8))
                    , 8), "DES");
            // "DES" alone leaves the mode and padding to the provider's defaults.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            String decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decrypted;
        } catch (Exception e) {
            // Any failure is printed and turned into null, never thrown.
            e.printStackTrace();
            return null;
        }
    }
}
