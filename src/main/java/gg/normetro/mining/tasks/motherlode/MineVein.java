package gg.normetro.mining.tasks.motherlode;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.mining.SquireMiner;
import gg.normetro.mining.SquireMinerConfig;
import gg.normetro.mining.tracker.Motherlode;
import gg.normetro.mining.tracker.RockTracker;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.events.AnimationChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Reachable;

@TaskDescriptor(
        name = "Mining Ore Vein",
        priority = 5,
        blocking = true,
        register = true
)
public class MineVein
        extends MotherlodeTask
{
    private static String[] strings;
    private final Client client;
    private final RockTracker rockTracker;
    private int idleOnTick;
    private boolean idling;
    private static int[] constants3;

    @Subscribe
    public void onAnimationChanged(final AnimationChanged event) {
        final Actor actor = event.getActor();
        if (!isNotNull(actor) || isNotSame(actor, Players.getLocal())) {
            return;
        }
        if (isEqual(actor.getAnimation(), MineVein.constants3[4])) {
            this.idleOnTick = this.client.getTickCount();
            this.idling = (MineVein.constants3[3] != 0);
            "".length();
            if (" ".length() == (0x47 ^ 0x60 ^ (0x2B ^ 0x8))) {
                return;
            }
        }
        else {
            this.idling = (MineVein.constants3[0] != 0);
        }
    }

    @Override
    public boolean execute() {
        final Player player = Players.getLocal();
        if (isNotNull(player) && !isNonZero(this.motherlode.shouldDeposit() ? 1 : 0)) {
            // Forget the current rock once the player has been idle for a while
            if (isNonZero(this.idling ? 1 : 0) && isGreaterOrEqual(this.client.getTickCount() - this.idleOnTick, MineVein.constants3[1])) {
                this.rockTracker.setLastRock(null);
            }
            final TileObject lastRock = this.rockTracker.getLastRock();
            if (isNull(lastRock)) {
                final TileObject vein = this.getNearestVein();
                if (isNotNull(vein) && !isZero(Reachable.isInteractable(vein) ? 1 : 0)) {
                    this.rockTracker.setLastRock(vein);
                    vein.interact(MineVein.strings[MineVein.constants3[0]]);
                    sleep(MineVein.constants3[2]);
                    return MineVein.constants3[3] != 0;
                }
                return MineVein.constants3[0] != 0;
            }
            if (isZero(Reachable.isInteractable(lastRock) ? 1 : 0)) {
                this.rockTracker.setLastRock(null);
                return MineVein.constants3[0] != 0;
            }
            return MineVein.constants3[3] != 0;
        }
        return MineVein.constants3[0] != 0;
    }

    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    @Inject
    public MineVein (SquireMinerConfig config, SquireMiner plugin, Motherlode motherlode, RockTracker rockTracker, Client client) { super(config, plugin, motherlode); this.rockTracker = rockTracker; this.client = client; };
    private static boolean isNotSame(final Object o, final Object o2) {
        return o != o2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static void initConstants3() {
        (MineVein.constants3 = new int[5])[0] = ((158 + 82 - 135 + 84 ^ 144 + 49 - 58 + 18) & (0x72 ^ 0x5c ^ (0x5c ^ 0x56) ^ -" ".length()));
        MineVein.constants3[1] = 57 + 122 - 166 + 131 ^ 132 + 103 - 144 + 59;
        MineVein.constants3[2] = "  ".length();
        MineVein.constants3[3] = " ".length();
        MineVein.constants3[4] = -" ".length();
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    static {
        initConstants3();
        initStrings();
    }

    private static void initStrings() {
        (MineVein.strings = new String[MineVein.constants3[3]])[MineVein.constants3[0]] = decryptBlowfish("", "");
    }

    private static String decryptBlowfish(
            final String strToDecrypt,
            final String secret) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest
                            .getInstance("")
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
                    MineVein.constants3[2],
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
}
