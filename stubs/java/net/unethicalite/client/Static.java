// Stand-in for the client's static access, which can't be had here: hands out the stand-in client.
package net.unethicalite.client;

import lombok.Getter;
import lombok.Setter;
import net.runelite.api.Client;

public final class Static {
    @Getter
    @Setter
    private static Client client;
}
