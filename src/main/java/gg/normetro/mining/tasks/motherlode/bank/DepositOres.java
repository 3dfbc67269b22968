package gg.normetro.mining.tasks.motherlode.bank;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.mining.SquireMiner;
import gg.normetro.mining.SquireMinerConfig;
import gg.normetro.mining.tasks.motherlode.MotherlodeTask;
import gg.normetro.mining.tracker.Motherlode;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.DepositBox;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(name = "Depositing ores", priority = 19, blocking = true)
public class DepositOres extends MotherlodeTask {
    private static final String INTERACT_ACTION = decode("", "");

    @Inject
    public DepositOres(SquireMinerConfig config, SquireMiner plugin, Motherlode motherlodeTracker) {
        super(config, plugin, motherlodeTracker);
    }

    @Override
    public boolean execute() {
        if (!motherlode.isBanking()) return false;
        // If the inventory no longer contains ores, disable banking flag once the sack is empty and return false
        if (!Inventory.contains(item -> Motherlode.ORE_TYPES.contains(item.getId()))) {
            if (motherlode.getTotalCount() == 0) motherlode.setBanking(false);
            return false;
        }

        // If the deposit box is already open, deposit inventory
        if (DepositBox.isOpen()) {
            DepositBox.depositInventory();
            return true;
        }

        // Fetch nearest deposit object
        TileObject bank = TileObjects.getNearest(25937);
        // If bank is null for some reason, return false
        if (bank == null) return false;
        // Interact with nearest bank
        if (Movement.shouldWalk()) bank.interact(INTERACT_ACTION);

        return true;
    }

    // Base64-decodes the text and XORs it with the repeating key
    private static String decode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }
}
