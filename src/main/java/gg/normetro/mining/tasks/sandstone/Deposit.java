package gg.normetro.mining.tasks.sandstone;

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

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDescriptor(name = "Depositing into grinder")
public class Deposit extends Task {
    private static int[] constants;
    private static String[] decodedStrings;
    private final SquireMinerConfig config;
    private int depositTick;

	@Inject
    public Deposit(SquireMinerConfig config)
	{
		this.config = config;
	}

    public boolean run() {
        if (isZero(config.activity().getActivityName().equals(decodedStrings[constants[0]]) ? 1 : 0)) {
            return constants[0] != 0;
        }

        if (!isNonZero(config.deposit() ? 1 : 0) || isZero(Inventory.isFull() ? 1 : 0)) {
            return constants[0] != 0;
        }
        final int tickCount = Static.getClient().getTickCount();
        if (isLessOrEqual(tickCount - depositTick, constants[1])) {
            return constants[2] != 0;
        }
        final TileObject grinder = TileObjects.getNearest(decodedStrings[constants[2]]);
        if (isNotNull(grinder) && isZero(Players.getLocal().isMoving() ? 1 : 0)) {
            grinder.interact(decodedStrings[constants[3]]);
            depositTick = tickCount;
        }
        return constants[2] != 0;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isLessOrEqual(final int left, final int right) {
        return left <= right;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = (0x38 ^ 0x7B) & ~(0x6E ^ 0x2D);
        constants[1] = 0xf4 ^ 0xb6 ^ (0xf6 ^ 0xb0);
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 0xaf ^ 0xa7;
    }

    private static void initStrings() {
        Deposit.decodedStrings = new String[Deposit.constants[4]];
        Deposit.decodedStrings[Deposit.constants[0]] = decryptDefault("", "");
        Deposit.decodedStrings[Deposit.constants[2]] = decryptDefault("", "");
        Deposit.decodedStrings[Deposit.constants[3]] = decryptDes("", "");
    }

    // Decodes a Base64 string encrypted with a key derived from the password digest
    private static String decryptDefault(final String encoded, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Deposit.constants[3], key);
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
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), Deposit.constants[5]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Deposit.constants[3], key);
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
