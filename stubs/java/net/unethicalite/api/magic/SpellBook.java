// Stand-in for the client's API, which can't be had here: the spells that the plug-in casts.
package net.unethicalite.api.magic;

import net.unethicalite.client.Static;

public final class SpellBook {
    public enum Lunar {
        HUMIDIFY;

        public boolean canCast() {
            return Static.getClient().spells.contains(name());
        }
    }
}
