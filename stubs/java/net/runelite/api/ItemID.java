// Stand-in for the client's API, which can't be had here: the item ids that the plug-in names.
package net.runelite.api;

public final class ItemID {
    public static final int WATERSKIN4 = 1823;
    public static final int WATERSKIN3 = 1825;
    public static final int WATERSKIN2 = 1827;
    public static final int WATERSKIN1 = 1829;
    public static final int GOLD_ORE = 444;
    public static final int MITHRIL_ORE = 447;
    public static final int ADAMANTITE_ORE = 449;
    public static final int RUNITE_ORE = 451;
    public static final int COAL = 453;
    public static final int PAYDIRT = 12011;
    public static final int GOLDEN_NUGGET = 12012;
}
