package gg.normetro.mining;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.mining.overlay.MiningInfoBox;
import gg.normetro.mining.tasks.SpecialAttack;
import gg.normetro.mining.tasks.granite.LogoutTask;
import gg.normetro.mining.tasks.granite.MineGranite;
import gg.normetro.mining.tasks.granite.RestockTask;
import gg.normetro.mining.tasks.guild.BankGuild;
import gg.normetro.mining.tasks.guild.GuildIronMine;
import gg.normetro.mining.tasks.guild.amethyst.ChiselAmethyst;
import gg.normetro.mining.tasks.guild.amethyst.MineAmethyst;
import gg.normetro.mining.tasks.motherlode.DepositHopper;
import gg.normetro.mining.tasks.motherlode.HopTask;
import gg.normetro.mining.tasks.motherlode.MineVein;
import gg.normetro.mining.tasks.motherlode.RepairStruts;
import gg.normetro.mining.tasks.motherlode.WalkToCenter;
import gg.normetro.mining.tasks.motherlode.WalkToVeinArea;
import gg.normetro.mining.tasks.motherlode.bank.DepositOres;
import gg.normetro.mining.tasks.motherlode.bank.WithdrawOres;
import gg.normetro.mining.tasks.ore.DropOre;
import gg.normetro.mining.tasks.ore.MineRock;
import gg.normetro.mining.tasks.sandstone.Banking;
import gg.normetro.mining.tasks.sandstone.Deposit;
import gg.normetro.mining.tasks.sandstone.MineSandstone;
import gg.normetro.mining.tasks.waterskins.BuyFromShantay;
import gg.normetro.mining.tasks.waterskins.GoThroughPass;
import gg.normetro.mining.tasks.waterskins.Humidify;
import gg.normetro.mining.tasks.waterskins.MoveToShantay;
import gg.normetro.mining.tracker.Motherlode;
import gg.normetro.mining.tracker.RockTracker;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

@PluginDescriptor(
        name = "Squire Miner",
        enabledByDefault = false,
        description = "Mining done easy."
)
public class SquireMiner extends SquirePlugin {
    @Inject
    private Motherlode motherlode;
    @Inject
    private MiningInfoBox miningInfoBox;

    @Inject
    private EventBus eventBus;

    @Inject
    private SquireMinerConfig config;

    @Inject
    private OverlayManager overlayManager;

    private static String[] strings;

    private Instant started;

    private int mined;

    @Inject
    private RockTracker rockTracker;

    static {
        initStrings();
    }

    @Provides
    SquireMinerConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireMinerConfig.class);
    }

    private static String decryptDes(String cipherText, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String xorDecode(String ciphertext, String key) {
        String text = new String(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder xorText = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char textChar : text.toCharArray()) {
            char xorChar = (char) (textChar ^ keyChars[keyIndex % keyChars.length]);
            xorText.append(xorChar);
            keyIndex++;
        }
        return String.valueOf(xorText);
    }

    public Instant getStarted() {
        return started;
    }

    public int getMined() {
        return mined;
    }

    @Override
    protected void onStart() {
        started = Instant.now();
        overlayManager.add(miningInfoBox);
        motherlode.init();
        eventBus.register(motherlode);
        eventBus.register(rockTracker);
        mined = 0;
    }

    // Decodes the encoded chat message texts
    private static void initStrings() {
        strings = new String[2];
        strings[0] = xorDecode("", "");
        strings[1] = decryptDes("", "");
    }

    @Override
    protected void onStop() {
        overlayManager.remove(miningInfoBox);
        eventBus.unregister(motherlode);
        eventBus.unregister(rockTracker);
    }

    @Override
    protected Class<?>[] tasks() {
        return new Class[]{
                Banking.class,
                Deposit.class,
                MineSandstone.class,
                WalkToVeinArea.class,
                MineVein.class,
                WalkToCenter.class,
                DepositHopper.class,
                WithdrawOres.class,
                DepositOres.class,
                RepairStruts.class,
                HopTask.class,
                MineRock.class,
                DropOre.class,
                MineGranite.class,
                LogoutTask.class,
                RestockTask.class,
                BuyFromShantay.class,
                GoThroughPass.class,
                MoveToShantay.class,
                Humidify.class,
                BankGuild.class,
                GuildIronMine.class,
                ChiselAmethyst.class,
                MineAmethyst.class,
                SpecialAttack.class
        };
    }

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        String message = event.getMessage();

        if (message.contains(strings[0])) {
            mined++;
        }

        if (message.contains(strings[1])) {
            mined += 2;
        }

    }

}
