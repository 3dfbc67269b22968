package gg.normetro.mining.tasks.ore;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.mining.SquireMinerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Dropping Ore")
public class DropOre extends Task
{
    private static int[] constants;
    private static String[] decodedStrings;
    private final SquireMinerConfig config;

	@Inject
    public DropOre(SquireMinerConfig config)
	{
		this.config = config;
	}

    public boolean run() {
        if (isZero(config.activity().getActivityName().equals(decodedStrings[constants[0]]) ? 1 : 0)) {
            return constants[0] != 0;
        }

        int[] oreID = new int[constants[1]];
        oreID[constants[0]] = config.ore().getOreID();
        if (isNonZero(Inventory.contains(oreID) ? 1 : 0)) {
            int[] oreID2 = new int[constants[1]];
            oreID2[constants[0]] = config.ore().getOreID();
            Inventory.getFirst(oreID2).interact(decodedStrings[constants[1]]);
            "".length();
            if (" ".length() < 0) {
                return ((0x80 ^ 0xbc) & ~(0x93 ^ 0xaf)) != 0;
            }
            return constants[1] != 0;
        }
        return constants[0] != 0;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = "  ".length() & ("  ".length() ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = 8 ^ 0;
    }

    private static void initStrings() {
        DropOre.decodedStrings = new String[DropOre.constants[2]];
        DropOre.decodedStrings[DropOre.constants[0]] = decryptDes("", "");
        DropOre.decodedStrings[DropOre.constants[1]] = decryptDefault("", "");
    }

    // Decodes a Base64 string encrypted with a key derived from the password digest
    private static String decryptDefault(final String encoded, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(DropOre.constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes a Base64 DES-encrypted string using the first bytes of the password digest as key
    private static String decryptDes(final String encoded, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), DropOre.constants[3]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(DropOre.constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        initConstants();
        initStrings();
    }
}
