package gg.normetro.mining.tasks.motherlode;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.mining.SquireMinerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.ChatMessageType;
import net.runelite.api.World;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.commons.Rand;
import net.unethicalite.api.game.Worlds;

@TaskDescriptor(
        name = "Hopping Worlds",
        priority = 100,
        blocking = true,
        register = true
)
public class HopTask
        extends Task
{
    private int filledSacks;
    private int nextHop;
    private final SquireMinerConfig config;
    private static String[] strings;
    private static int[] constants;

    @Inject
    public HopTask(SquireMinerConfig config) {
        this.filledSacks = HopTask.constants[0];
        this.nextHop = HopTask.constants[1];
        this.config = config;
    }

    @Subscribe
    public void onChatMessage(final ChatMessage event)
    {
        if (!isNotSame(event.getType(), ChatMessageType.GAMEMESSAGE)) {
            final String chatMsg = event.getMessage();
            if (isZero(chatMsg.contains(HopTask.strings[HopTask.constants[0]]) ? 1 : 0)) {
                return;
            }
            this.filledSacks += HopTask.constants[4];
        }
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static String decryptBlowfish(
            final String strToDecrypt,
            final String secret) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(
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
                    "Blowfish"
            );
            final Cipher cipher =
                    Cipher.getInstance(
                            "Blowfish"
                    );
            cipher.init(
                    HopTask.constants[5],
                    secretKey
            );
            return new String(
                    cipher
                            .doFinal(
                                    Base64
                                            .getDecoder()
                                            .decode(strToDecrypt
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

    @Override
    public boolean run() {
        if (isZero(this.config.hop() ? 1 : 0)) {
            return HopTask.constants[0] != 0;
        }
        if (isLessThan(this.filledSacks, this.nextHop)) {
            return HopTask.constants[0] != 0;
        }
        final int currentId = Worlds.getCurrentId();
        // Any other normal members world
        final World world = Worlds.getRandom(candidate -> isNonZero(candidate.isNormal() ? 1 : 0)
                && isNonZero(candidate.isMembers() ? 1 : 0)
                && isNotEqual(currentId, candidate.getId()));
        if (isNull(world)) {
            return HopTask.constants[0] != 0;
        }
        Worlds.hopTo(world);
        this.filledSacks = HopTask.constants[0];
        this.nextHop = Rand.nextInt(
                HopTask.constants[2],
                HopTask.constants[3]
        );
        return HopTask.constants[4] != 0;
    }

    private static void initConstants() {
        (HopTask.constants = new int[6])[0] = ((1 ^ 0x70 ^ (0x5d ^ 0xb)) & (46 + 91 - 82 + 73 ^ 129 + 110 - 122 + 50 ^ -" ".length()));
        HopTask.constants[1] = 0xa3 ^ 0xb5 ^ (0x7e ^ 0x6d);
        HopTask.constants[2] = 0x58 ^ 0x56 ^ (0x13 ^ 0x19);
        HopTask.constants[3] = 0x92 ^ 0x95;
        HopTask.constants[4] = " ".length();
        HopTask.constants[5] = "  ".length();
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    static {
        initConstants();
        initStrings();
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNotSame(final Object o, final Object o2) {
        return o != o2;
    }

    private static void initStrings() {
        (HopTask.strings = new String[HopTask.constants[4]])[HopTask.constants[0]] = decryptBlowfish("", "");
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
}
