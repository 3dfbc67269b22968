// Stand-in for the client's API, which can't be had here: one inventory slot's item.
package net.runelite.api;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import net.unethicalite.client.Static;

@Getter
@RequiredArgsConstructor
public class Item {
    private final int id;
    private final String name;

    public void interact(String action) {
        Static.getClient().act("interact " + name + " (" + id + ")", null, action);
    }

    public void useOn(Item target) {
        Static.getClient().act("use " + name + " (" + id + ") on " + target.getName() + " (" + target.getId() + ")", null);
    }

    public void drop() {
        Static.getClient().act("drop " + name + " (" + id + ")", null);
        Static.getClient().inventory.remove(this);
    }
}
