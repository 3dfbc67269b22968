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
        if (isZero4(this.motherlode.getTravelingPayDirt())) {
            return RepairStruts.constants4[0] != 0;
        }
        final String[] array = new String[RepairStruts.constants4[1]];
        array[RepairStruts.constants4[0]] = RepairStruts.strings[RepairStruts.constants4[0]];
        final TileObject nearest = TileObjects.getNearest(array);
        if (isNull(nearest)) {
            return RepairStruts.constants4[0] != 0;
        }
        // Without the required item in the inventory, fetch it first
        final int[] array2 = new int[RepairStruts.constants4[1]];
        array2[RepairStruts.constants4[0]] = RepairStruts.constants4[2];
        if (isZero4(Inventory
                .contains(array2) ? 1 : 0)) {
            final String[] array3 = new String[RepairStruts.constants4[1]];
            array3[RepairStruts.constants4[0]] = RepairStruts.strings[RepairStruts.constants4[1]];
            final TileObject nearest2 = TileObjects.getNearest(array3);
            if (isNull(nearest2)) {
                return RepairStruts.constants4[0] != 0;
            }
            if (isNonZero(Movement.shouldWalk() ? 1 : 0)) {
                nearest2.interact(RepairStruts.strings[RepairStruts.constants4[3]]);
            }
            final boolean b = RepairStruts.constants4[1] != 0;
            return b;
        }
        else {
            if (isNonZero(Movement.shouldWalk() ? 1 : 0)) {
                nearest.interact(RepairStruts.strings[RepairStruts.constants4[4]]);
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

    private static String xorDecode(final String s, final String s2) {
        final String strDecoded =
                new String(
                        Base64
                                .getDecoder()
                                .decode(
                                        s
                                                .getBytes(
                                                        StandardCharsets.UTF_8
                                                )
                                ),
                        StandardCharsets.UTF_8
                );
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        char[] charArray2;
        for (int length = (charArray2 = strDecoded.toCharArray()).length, i = RepairStruts.constants4[0], j = RepairStruts.constants4[0]; isLessThan(i, length); i++, j++, "".length()) {
            final char c = charArray2[i];
            sb.append((char)(c ^ charArray[j % charArray.length]));
            "".length();
        }
        return String.valueOf(sb);
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isZero4(final int n) {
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
