package gg.normetro.mining.tasks.motherlode;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.mining.SquireMiner;
import gg.normetro.mining.SquireMinerConfig;
import gg.normetro.mining.tracker.Motherlode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(
        name = "Repairing struts",
        priority = 25,
        blocking = true
)
public class RepairStruts
        extends MotherlodeTask
{
    private static String[] strings;
    private static int[] constants4;

    @Override
    public boolean execute() {
        if (isZero(this.motherlode.getTravelingPayDirt())) {
            return RepairStruts.constants4[0] != 0;
        }
        final String[] strutNames = new String[RepairStruts.constants4[1]];
        strutNames[RepairStruts.constants4[0]] = RepairStruts.strings[RepairStruts.constants4[0]];
        final TileObject strut = TileObjects.getNearest(strutNames);
        if (isNull(strut)) {
            return RepairStruts.constants4[0] != 0;
        }
        // Without the required item in the inventory, fetch it first
        final int[] requiredItemIds = new int[RepairStruts.constants4[1]];
        requiredItemIds[RepairStruts.constants4[0]] = RepairStruts.constants4[2];
        if (isZero(Inventory
                .contains(requiredItemIds) ? 1 : 0)) {
            final String[] itemSourceNames = new String[RepairStruts.constants4[1]];
            itemSourceNames[RepairStruts.constants4[0]] = RepairStruts.strings[RepairStruts.constants4[1]];
            final TileObject itemSource = TileObjects.getNearest(itemSourceNames);
            if (isNull(itemSource)) {
                return RepairStruts.constants4[0] != 0;
            }
            if (isNonZero(Movement.shouldWalk() ? 1 : 0)) {
                itemSource.interact(RepairStruts.strings[RepairStruts.constants4[3]]);
            }
            return RepairStruts.constants4[1] != 0;
        }
        else {
            if (isNonZero(Movement.shouldWalk() ? 1 : 0)) {
                strut.interact(RepairStruts.strings[RepairStruts.constants4[4]]);
            }
            return RepairStruts.constants4[1] != 0;
        }
    }

    @Inject
    public RepairStruts(SquireMinerConfig config, SquireMiner plugin, Motherlode motherlode) { super(config, plugin, motherlode); };

    private static String decryptDes(
            final String strToDecrypt,
            final String secret) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(
                        MessageDigest
                                .getInstance(
                                        "")
                                .digest(
                                        secret
                                                .getBytes(
                                                        StandardCharsets
                                                                .UTF_8
                                                )
                                ),
                        RepairStruts.constants4[6]
                    ),
                    "DES"
            );
            final Cipher cipher =
                    Cipher.getInstance(
                            "DES"
                    );
            cipher.init(
                    RepairStruts.constants4[3],
                    secretKey
            );
            return new String(
                    cipher
                            .doFinal(
                                    Base64
                                            .getDecoder()
                                            .decode(
                                                    strToDecrypt
                                                            .getBytes(
                                                                    StandardCharsets.UTF_8
                                                            )
                                            )
                            ),
                    StandardCharsets.UTF_8
            );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDefault(
            final String strToDecrypt,
            final String secret) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest
                            .getInstance(
                                    ""
                            )
                            .digest(
                                    secret
                                            .getBytes(
                                                    StandardCharsets
                                                            .UTF_8
                                            )
                            ),
                    ""
            );
            final Cipher cipher =
                    Cipher.getInstance(
                            ""
                    );
            cipher.init(
                    RepairStruts.constants4[3],
                    secretKey
            );
            return new String(
                    cipher
                            .doFinal(
                                    Base64
                                            .getDecoder()
                                            .decode(
                                                    strToDecrypt
                                                            .getBytes(
                                                                    StandardCharsets.UTF_8
                                                            )
                                            )
                            ),
                    StandardCharsets.UTF_8
            );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static String xorDecode(final String encoded, final String key) {
        final String strDecoded =
                new String(
                        Base64
                                .getDecoder()
                                .decode(
                                        encoded
                                                .getBytes(
                                                        StandardCharsets.UTF_8
                                                )
                                ),
                        StandardCharsets.UTF_8
                );
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        char[] chars;
        for (int length = (chars = strDecoded.toCharArray()).length, i = RepairStruts.constants4[0], j = RepairStruts.constants4[0]; isLessThan(i, length); i++, j++, "".length()) {
            final char c = chars[i];
            sb.append((char)(c ^ keyChars[j % keyChars.length]));
            "".length();
        }
        return String.valueOf(sb);
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    static {
        initConstants4();
        initStrings();
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static void initConstants4() {
        (RepairStruts.constants4 = new int[7])[0] = ((0xa1 ^ 0xb1 ^ (0x89 ^ 0xc3)) & (0x9e ^ 0xb5 ^ (0xb7 ^ 0xc6) ^ -" ".length()));
        RepairStruts.constants4[1] = " ".length();
        RepairStruts.constants4[2] = ~0x7614 & 0x7f3f;
        RepairStruts.constants4[3] = "  ".length();
        RepairStruts.constants4[4] = "   ".length();
        RepairStruts.constants4[5] = 0x26 ^ 0x3a ^ (1 ^ 0x19);
        RepairStruts.constants4[6] = 0x3c ^ 0x58 ^ (0x17 ^ 0x7b);
    }

    private static void initStrings() {
        (RepairStruts.strings = new String[RepairStruts.constants4[5]])[RepairStruts.constants4[0]] = decryptDefault("", "");
        RepairStruts.strings[RepairStruts.constants4[1]] = xorDecode("", "");
        RepairStruts.strings[RepairStruts.constants4[3]] = decryptDes("", "");
        RepairStruts.strings[RepairStruts.constants4[4]] = decryptDefault("", "");
    }
}
