/*
 * The activities the miner can be set to, each with the name it is shown under. MOTHERLODE_MINE is
 * the configured default.
 */
package gg.normetro.mining.model;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum Activity {
    GRANITE("Granite"),
    SANDSTONE("Sandstone"),
    MOTHERLODE_MINE("Motherlode Mine"),
    AMETHYST("Amethyst"),
    GUILD_IRON("Mining Guild iron");

    private final String activityName;
}
