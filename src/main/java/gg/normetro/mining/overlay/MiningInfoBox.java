package gg.normetro.mining.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.mining.SquireMiner;
import gg.normetro.mining.SquireMinerConfig;
import gg.normetro.mining.model.Activity;
import gg.normetro.mining.tracker.Motherlode;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class MiningInfoBox extends OverlayPanel {
    private static final String SEPARATOR_TITLE;

    private final SquireMiner plugin;
    private final SquireMinerConfig config;
    private static String[] strings;
    private final TaskManager taskManager;
    private final Motherlode motherlode;

    static {
        initStrings();
        SEPARATOR_TITLE = strings[12];
    }

    @Inject
    private MiningInfoBox(SquireMiner plugin, SquireMinerConfig config, Motherlode motherlode) {

        this.plugin = plugin;
        this.taskManager = plugin.getManager();
        this.config = config;
        this.motherlode = motherlode;
        setPosition(OverlayPosition.BOTTOM_LEFT);
        setPriority(OverlayPriority.LOW);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        Duration duration = Duration.between(plugin.getStarted(), Instant.now());

        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(strings[0])
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[1])
                .right(Time.format(duration))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[2])
                .right(strings[3])
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[4])
                .right(taskManager.getCurrentTask())
                .build());


        if (config.activity() == Activity.GRANITE) {
            this.renderGranite(graphics);
        }

        if (config.activity() == Activity.SANDSTONE) {
            this.renderSandStone(graphics);
        } else if (config.activity() == Activity.MOTHERLODE_MINE) {
            this.renderMotherlode(graphics);
        }



        int settingsPanelWidth = 258;
        panelComponent.setPreferredSize(new Dimension(settingsPanelWidth + 20, 0));

        return super.render(graphics);
    }

    private void renderSandStone(Graphics2D graphics) {

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[9])
                .right("" + plugin.getMined())
                .build());
    }

    private void renderGranite(Graphics2D graphics) {

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[10])
                .right("" + plugin.getMined())
                .build());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[11])
                .right("" + getPerHour(plugin.getMined()))
                .build());

    }

    private static String decryptAes(String cipherText, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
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

    // Decodes the encoded overlay texts
    private static void initStrings() {
        strings = new String[13];
        strings[0] = decryptAes("", "");
        strings[1] = decryptAes("", "");
        strings[2] = decryptDes("", "");
        strings[3] = decryptAes("", "");
        strings[4] = decryptDes("", "");
        strings[5] = decryptDes("", "");
        strings[6] = decryptDes("", "");
        strings[7] = decryptDes("", "");
        strings[8] = decryptDes("", "");
        strings[9] = xorDecode("", "");
        strings[10] = xorDecode("", "");
        strings[11] = decryptDes("", "");
        strings[12] = xorDecode("", "");
    }

    private void renderMotherlode(Graphics2D graphics) {

        // Render sack and pay dirt
        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[5])
                .right(String.format(strings[6], motherlode.getSackCount(), motherlode.getInventoryPayDirt(), motherlode.getTravelingPayDirt()))
                .build());


        // Render sack size
        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[7])
                .right(String.valueOf(motherlode.getSackSize()))
                .build());

        // Render banking state
        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[8])
                .right(String.valueOf(motherlode.isBanking()))
                .build());
    }

    public long getPerHour(int oreCount) {
        Duration duration = Duration.between(plugin.getStarted(), Instant.now());
        if (duration.isZero()) {
            return 0;
        }
        return (int) ((double) oreCount * Duration.ofHours(1).toMillis() / duration.toMillis());
    }

}
