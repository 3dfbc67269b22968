package gg.normetro.mining.tasks.motherlode;

import com.google.inject.Inject;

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

import net.runelite.api.TileObject;

@TaskDescriptor(
        name = "Depositing in hopper",
        priority = 8
)
public class DepositHopper
        extends MotherlodeTask
{
    private static String[] strings;
    private static int[] constants2;

    @Inject
    public DepositHopper(SquireMinerConfig config, SquireMiner plugin, Motherlode motherlode) {
        super(config, plugin, motherlode);
    }

    @Override
    public boolean execute() {
        if (!this.motherlode.shouldDeposit() || isZero(this.motherlode.inside() ? 1 : 0)) {
            return DepositHopper.constants2[0] != 0;
        }
        if (isZero(motherlode.canDeposit() ? 1 : 0)) {
            return DepositHopper.constants2[0] != 0;
        }
        TileObject hopper = getHopper();
        if (hopper== null) {
            return DepositHopper.constants2[0] != 0;
        }
        hopper.interact(DepositHopper.strings[DepositHopper.constants2[0]]);
        sleep(DepositHopper.constants2[1]);
        return DepositHopper.constants2[2] != 0;
    }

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
                        DepositHopper.constants2[3]
                    ),
                    "DES"
            );
            final Cipher cipher =
                    Cipher.getInstance(
                            "DES"
                    );
            cipher.init(
                    DepositHopper.constants2[4],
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

    static {
        initConstants2();
        initStrings();
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static void initConstants2() {
        (DepositHopper.constants2 = new int[5])[0] = ((0x7c ^ 0x47) & ~(0x99 ^ 0xa2));
        DepositHopper.constants2[1] = 178 + 37 - 158 + 136 ^ 123 + 196 - 189 + 67;
        DepositHopper.constants2[2] = " ".length();
        DepositHopper.constants2[3] = 0xbd ^ 0xb5;
        DepositHopper.constants2[4] = "  ".length();
    }

    // Decodes the string table used by this task
    private static void initStrings() {
        (DepositHopper.strings = new String[DepositHopper.constants2[2]])[DepositHopper.constants2[0]] = decryptDes("", "");
    }
}
