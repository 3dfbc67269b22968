/*
 * Settings for the miner, in the squireminer config group. Each method answers its default until a
 * value is stored under its key, as configAnswersDefaultsUntilAValueIsSet checks.
 */
package gg.normetro.mining;

import gg.normetro.mining.model.Activity;
import gg.normetro.mining.model.AmethystItem;
import gg.normetro.mining.model.GraniteArea;
import gg.normetro.mining.model.MotherlodeMineArea;
import gg.normetro.mining.model.Ore;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("squireminer")
public interface SquireMinerConfig extends Config {
    @ConfigItem(keyName = "activity", name = "Activity", description = "What to mine")
    default Activity activity() {
        return Activity.MOTHERLODE_MINE;
    }

    /**
     * DISABLE is the default and is the last constant of AmethystItem, so it maps to no chisel
     * menu option.
     */
    @ConfigItem(keyName = "craft", name = "Amethyst craft", description = "What to chisel amethyst into, or bank it")
    default AmethystItem craft() {
        return AmethystItem.DISABLE;
    }

    @ConfigItem(keyName = "hop", name = "Hop worlds", description = "Hop worlds now and then at the Motherlode Mine")
    default boolean hop() {
        return false;
    }

    /**
     * WalkToVeinArea walks to the first point of this area. For LOWER_FLOOR that is 3731 5660 0,
     * the tile MotherlodeTasksTest sees walked to.
     */
    @ConfigItem(keyName = "mlmArea", name = "Motherlode Mine area", description = "Where to mine the veins")
    default MotherlodeMineArea mlmArea() {
        return MotherlodeMineArea.LOWER_FLOOR;
    }

    /**
     * Ore has only IRON, so this always means item 440 mined from rock object 11364.
     */
    @ConfigItem(keyName = "ore", name = "Ore", description = "The ore to mine and drop")
    default Ore ore() {
        return Ore.IRON;
    }

    @ConfigItem(keyName = "humidify", name = "Humidify", description = "Cast Humidify to fill the waterskins")
    default boolean humidify() {
        return false;
    }

    @ConfigItem(keyName = "deposit", name = "Deposit sandstone", description = "Deposit the sandstone into the grinder")
    default boolean deposit() {
        return true;
    }

    /**
     * This is a plain int with no range given here, and the tests set it to 9.
     */
    @ConfigItem(keyName = "waterskins", name = "Waterskins", description = "How many waterskins to withdraw")
    default int waterskins() {
        return 4;
    }

    /**
     * SOUTH_FOUR is the only area, so this setting has one choice.
     */
    @ConfigItem(keyName = "area", name = "Quarry area", description = "Where in the quarry to mine")
    default GraniteArea area() {
        return GraniteArea.SOUTH_FOUR;
    }
}
