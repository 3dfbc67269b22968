package gg.normetro.mining.tasks.guild;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.mining.SquireMinerConfig;
import gg.normetro.mining.model.Activity;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(name = "Mining guild iron")
public class GuildIronMine extends Task {

    private static final WorldPoint GUILD_IRON_LOC = new WorldPoint(3021, 9721, 0);
    private static final int[] IRON_ROCK_IDS = {-(~0x2c61 & 0x7d7d) & (~0x200 & 0x7f7f), ~0x1298 & 0x3efd};

    private final SquireMinerConfig config;

    @Inject
    public GuildIronMine(SquireMinerConfig config)
    {
        this.config = config;
    }

    @Override
    public boolean run()
    {
        if (notSame(config.activity(), Activity.GUILD_IRON))
        {
            return false;
        }

        if (isNonZero(Inventory.isFull() ? 1 : 0)) return false;

        if (isZero(GUILD_IRON_LOC.equals(Players.getLocal().getWorldLocation()) ? 1 : 0))
        {
            if (isNonZero(Movement.shouldWalk() ? 1 : 0))
            {
                Movement.walkTo(GUILD_IRON_LOC);
            }

            return true;
        }

        if (isNonZero(Players.getLocal().isAnimating() ? 1 : 0)) {
            return false;
        }

        TileObject ironRock = TileObjects.getFirstSurrounding(GUILD_IRON_LOC, "  ".length(), IRON_ROCK_IDS);
        if (isNull(ironRock)) {
            return false;
        }

        ironRock.interact(decodeXorString("", ""));
        sleep("  ".length());
        return true;
    }

    private static boolean isNull(Object value)
    {
        return value == null;
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    private static boolean notSame(Object first, Object second)
    {
        return first != second;
    }

    // Base64-decodes the text, then XORs each character with the key, cycling through the key.
    private static String decodeXorString(String encoded, String key)
    {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray())
        {
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

}
