package gg.normetro.mining.tasks.sandstone;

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
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;

@TaskDescriptor(name = "Banking")
public class Banking extends Task
{
    private static int[] constants;
    private static String[] decodedStrings;
    private final SquireMinerConfig config;

	@Inject
    public Banking(SquireMinerConfig config)
	{
		this.config = config;
	}

    public boolean run() {
        if (isZero(config.activity().getActivityName().equals(decodedStrings[constants[0]]) ? 1 : 0)) {
            return constants[0] != 0;
        }

        if (isNonZero(config.humidify() ? 1 : 0)) {
            return constants[0] != 0;
        }

        final int[] bankIds = new int[constants[1]];
        bankIds[constants[0]] = constants[2];
        final TileObject bank = TileObjects.getNearest(bankIds);
        final int[] supplyIds = new int[constants[3]];
        supplyIds[constants[0]] = constants[4];
        supplyIds[constants[1]] = constants[5];
        if (isNonZero(Inventory.contains(supplyIds) ? 1 : 0) && isZero(Bank.isOpen() ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (isNull(bank)) {
            Walker.walkTo(new WorldPoint(constants[6], constants[7], constants[0]));
            "".length();
        }
        if (isZero(Reachable.isInteractable(bank) ? 1 : 0)) {
            Walker.walkTo(new WorldPoint(constants[6], constants[7], constants[0]));
            "".length();
        }
        if (isNonZero(Reachable.isInteractable(bank) ? 1 : 0) && isZero(Bank.isOpen() ? 1 : 0)) {
            bank.interact(decodedStrings[constants[1]]);
        }
        if (isNonZero(Bank.isOpen() ? 1 : 0)) {
            final int[] depositIds = new int[constants[1]];
            depositIds[constants[0]] = constants[8];
            if (isNonZero(Inventory.contains(depositIds) ? 1 : 0)) {
                final int[] depositAllIds = new int[constants[1]];
                depositAllIds[constants[0]] = constants[8];
                Bank.depositAll(depositAllIds);
                "".length();
                if (-" ".length() != -" ".length()) {
                    return ((0xBF ^ 0xB9) & ~(0x42 ^ 0x44)) != 0;
                }
            }
            else {
                final int[] missingSupplyIds = new int[constants[3]];
                missingSupplyIds[constants[0]] = constants[4];
                missingSupplyIds[constants[1]] = constants[5];
                if (isZero(Inventory.contains(missingSupplyIds) ? 1 : 0)) {
                    Bank.withdraw(constants[4], config.waterskins(), Bank.WithdrawMode.ITEM);
                    Bank.withdraw(constants[5], constants[1], Bank.WithdrawMode.ITEM);
                    Time.sleepUntil(() -> {
                        final int[] withdrawnIds = new int[constants[3]];
                        withdrawnIds[constants[0]] = constants[4];
                        withdrawnIds[constants[1]] = constants[5];
                        return Inventory.contains(withdrawnIds);
                    }, constants[9]);
                    "".length();
                }
            }
            final int[] heldSupplyIds = new int[constants[3]];
            heldSupplyIds[constants[0]] = constants[4];
            heldSupplyIds[constants[1]] = constants[5];
            if (isNonZero(Inventory.contains(heldSupplyIds) ? 1 : 0)) {
                Bank.close();
            }
        }
        return constants[1] != 0;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static void initConstants() {
        constants = new int[10];
        constants[0] = (0x59 ^ 0x51 ^ (0x20 ^ 0xC)) & (57 + 147 - 203 + 165 ^ 2 + 57 - -66 + 5 ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = ~0x6418 & 0x6e9d;
        constants[3] = "  ".length();
        constants[4] = -(~0x4f42 & 0x5f43) & (~0xc0 & 0x17df);
        constants[5] = -(~0x2b36 & 0x7bf7) & (~0x801 & 0x5fff);
        constants[6] = ~0x100 & 0xdea;
        constants[7] = ~0x6282 & 0x6eb3;
        constants[8] = -(~0x2f80 & 0x7fd9) & (~0 & 0x577f);
        constants[9] = -(~0x990 & 0x3f9a) & (~0 & 0x37fd);
    }

    private static void initStrings() {
        Banking.decodedStrings = new String[Banking.constants[3]];
        Banking.decodedStrings[Banking.constants[0]] = decryptDefault("", "");
        Banking.decodedStrings[Banking.constants[1]] = decryptDefault("", "");
    }

    // Decodes a Base64 string encrypted with a key derived from the password digest
    private static String decryptDefault(final String encoded, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Banking.constants[3], key);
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
