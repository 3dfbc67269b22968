/*
 * Remembers the rock the player last mined, both as an object and as an id plus location, and
 * forgets it on despawn or on any game state change. A wall object that spawns with the same id
 * and location replaces the reference and cancels a pending clear. A wall despawn or state change
 * only marks a pending clear, which the next game tick applies. A game object despawn clears just
 * the reference at once. lastRockTick stores the client tick of each clear.
 */
package gg.normetro.mining.tracker;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import lombok.Getter;
import lombok.Setter;
import lombok.val;
import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.WallObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameObjectDespawned;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.WallObjectDespawned;
import net.runelite.api.events.WallObjectSpawned;
import net.runelite.client.eventbus.Subscribe;

@Singleton
public class RockTracker {
    private final Client client;

    /**
     * The rock last interacted with; cleared once it despawns.
     */
    @Getter
    @Setter
    private TileObject lastRock;
    /**
     * Kept apart from lastRock so matches can still find a respawned wall after the reference has
     * changed or been cleared.
     */
    private WorldPoint lastRockLocation;
    private int lastRockId;
    private boolean pendingUnset;

    @Getter
    private int lastRockTick;

    @Inject
    public RockTracker(Client client) {
        this.client = client;
    }

    /**
     * A null rock stores id -1 and no location, so matches returns false for any object
     * afterwards.
     */
    public void setLastRock(TileObject lastRock) {
        this.lastRock = lastRock;

        if (lastRock == null) {
            this.lastRockLocation = null;
            this.lastRockId = -1;
        } else {
            this.lastRockLocation = lastRock.getWorldLocation();
            this.lastRockId = lastRock.getId();
        }
    }

    private boolean matches(TileObject object) {
        return object.getId() == lastRockId && object.getWorldLocation().equals(lastRockLocation);
    }

    @Subscribe
    public void onWallObjectSpawned(WallObjectSpawned event) {
        val wallObject = event.getWallObject();
        if (!matches(wallObject)) {
            return;
        }

        // Switches to the respawned object so later identity checks compare against it.
        this.lastRock = wallObject;
        this.pendingUnset = false;
    }

    /**
     * Any game state change clears the remembered rock on the next tick.
     */
    @Subscribe
    public void onGameStateChanged(GameStateChanged event) {
        this.pendingUnset = true;
    }

    @Subscribe
    public void onGameObjectDespawned(GameObjectDespawned event) {
        // Identity comparison. Only the reference is cleared here; id and location stay, so a
        // matching wall spawn can restore it.
        if (event.getGameObject() != this.lastRock) {
            return;
        }

        this.lastRock = null;
        this.lastRockTick = client.getTickCount();
    }

    @Subscribe
    public void onWallObjectDespawned(WallObjectDespawned event) {
        if (event.getWallObject() == this.lastRock) {
            // Deferred to the tick, so a matching wall spawn that arrives before then cancels the
            // clear.
            this.pendingUnset = true;
        }
    }

    @Subscribe
    public void onGameTick(GameTick event) {
        if (!this.pendingUnset) {
            return;
        }

        // Resets all three fields, unlike the game object despawn path, so nothing can match until
        // setLastRock is called again.
        this.lastRock = null;
        this.lastRockLocation = null;
        this.lastRockId = -1;

        this.pendingUnset = false;

        this.lastRockTick = client.getTickCount();
    }
}
