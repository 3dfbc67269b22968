// Stand-in for the client's API, which can't be had here: the game session of the stand-in world.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public final class Game {
    public static void logout() {
        Static.getClient().act("logout", null);
        Static.getClient().loggedIn = false;
    }
}
