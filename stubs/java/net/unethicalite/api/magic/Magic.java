// Stand-in for the client's API, which can't be had here: casts spells in the stand-in world.
package net.unethicalite.api.magic;

import net.unethicalite.client.Static;

public final class Magic {
    public static void cast(SpellBook.Lunar spell) {
        Static.getClient().act("cast " + spell, null);
    }
}
