package gg.normetro.mining.tasks.guild;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.mining.SquireMinerConfig;
import gg.normetro.mining.model.Activity;
import gg.normetro.mining.model.AmethystItem;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Banking at guild")
public class BankGuild extends Task {

    // Items whose name contains this text are never deposited.
    private static final String EXCLUDED_NAME_PART = decryptDes("", "");

    private final SquireMinerConfig config;

    @Inject
    public BankGuild(SquireMinerConfig config)
    {
        this.config = config;
    }

    @Override
    public boolean run()
    {
        if (notSame(config.activity(), Activity.AMETHYST) && notSame(config.activity(), Activity.GUILD_IRON))
        {
            return false;
        }

        if (notSame(config.craft(), AmethystItem.DISABLE) && isSame(config.activity(), Activity.AMETHYST))
        {
            return false;
        }

        if (isZero(Inventory.isFull() ? 1 : 0)) return false;

        if (isZero(Bank.isOpen() ? 1 : 0))
        {
            Bank.open();
            return true;
        }

        Set<Item> depositedItems = new HashSet<>();
        for (Item item : Inventory.getAll()) {
            if (isNonZero(depositedItems.contains(item) ? 1 : 0)) continue;

            if (isNonZero(item.getName().contains(EXCLUDED_NAME_PART) ? 1 : 0)) continue;

            depositedItems.add(item);

            Bank.depositAll(item.getId());
        }

        return true;
    }

    private static boolean isSame(Object first, Object second)
    {
        return first == second;
    }

    private static boolean notSame(Object first, Object second)
    {
        return first != second;
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    // Decrypts a Base64 DES payload; the key is the first 8 bytes of the digest of the given key text.
    private static String decryptDes(String encrypted, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

}
