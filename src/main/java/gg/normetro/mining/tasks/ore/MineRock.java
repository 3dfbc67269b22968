package gg.normetro.mining.tasks.ore;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.mining.SquireMinerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Reachable;

@TaskDescriptor(name = "Mining")
public class MineRock extends Task {
    private static int[] constants;
    private static String[] decodedStrings;
    private final SquireMinerConfig config;

	@Inject
    public MineRock(SquireMinerConfig config)
	{
		this.config = config;
	}

    public boolean run() {
        if (isZero(config.activity().getActivityName().equals(decodedStrings[constants[0]]) ? 1 : 0)) {
            return constants[0] != 0;
        }

        if (notEquals(Players.getLocal().getAnimation(), constants[1])) {
            return constants[0] != 0;
        }
        final TileObject rock = TileObjects.getNearest(config.ore().getObjectID());
        if (isNotNull(rock) && isNonZero(Reachable.isInteractable(rock) ? 1 : 0)) {
            rock.interact(decodedStrings[constants[2]]);
        }
        return constants[2] != 0;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean notEquals(final int left, final int right) {
        return left != right;
    }

    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = (0x6F ^ 0x1F ^ (0xCC ^ 0xA9)) & (58 + 76 - 115 + 143 ^ 92 + 123 - 206 + 174 ^ -" ".length());
        constants[1] = -" ".length();
        constants[2] = " ".length();
        constants[3] = "  ".length();
    }

    private static void initStrings() {
        MineRock.decodedStrings = new String[MineRock.constants[3]];
        MineRock.decodedStrings[MineRock.constants[0]] = decryptDefault("", "");
        MineRock.decodedStrings[MineRock.constants[2]] = xorDecode("", "");
    }

    // Decodes a Base64 string encrypted with a key derived from the password digest
    private static String decryptDefault(final String encoded, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(MineRock.constants[3], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the input and XORs it with the repeating key characters
    private static String xorDecode(String encoded, final String password) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = password.toCharArray();
        int keyIndex = MineRock.constants[0];
        final char[] encodedChars = encoded.toCharArray();
        for (int length = encodedChars.length, i = MineRock.constants[0]; isLessThan(i, length); ++i) {
            sb.append((char)(encodedChars[i] ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            "".length();
            if ("   ".length() <= "  ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    static {
        initConstants();
        initStrings();
    }
}
