// Stand-in for the client's API, which can't be had here: the varbit ids that the plug-in names.
package net.runelite.api;

public final class Varbits {
    public static final int SACK_NUMBER = 5558;
}
