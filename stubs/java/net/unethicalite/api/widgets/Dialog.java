// Stand-in for the client's API, which can't be had here: the dialog of the stand-in world.
package net.unethicalite.api.widgets;

import net.unethicalite.client.Static;

public final class Dialog {
    public static boolean canContinue() {
        return Static.getClient().dialogOpen;
    }

    public static void continueSpace() {
        Static.getClient().act("continue dialog", null);
    }
}
