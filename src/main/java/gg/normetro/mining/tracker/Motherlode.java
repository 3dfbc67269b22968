/*
 * Tracks pay-dirt in three places: the sack count (read from a varbit), the inventory, and a
 * "traveling" amount. Animation, inventory and chat events keep these counts up to date. init()
 * seeds the counts. The player's deposit animation moves the inventory count into traveling and
 * recomputes the banking flag, and a matching game message sets traveling back to 0.
 * shouldDeposit, canDeposit and isSackFull weigh these counts against the sack capacity, which
 * depends on the upgrade varbit.
 */
package gg.normetro.mining.tracker;

import com.google.common.collect.ImmutableSet;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.mining.model.MotherlodeMineArea;

import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import lombok.val;
import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.ItemID;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.Varbits;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.ItemContainerChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;

@Singleton
public class Motherlode {
    /**
     * Item ids for the ores and the nugget.
     */
    public static final Set<Integer> ORE_TYPES = ImmutableSet.of(
            ItemID.RUNITE_ORE,
            ItemID.ADAMANTITE_ORE,
            ItemID.MITHRIL_ORE,
            ItemID.GOLD_ORE,
            ItemID.COAL,
            ItemID.GOLDEN_NUGGET
    );

    private static final int SACK_LARGE_SIZE = 162;
    private static final int SACK_SIZE = 81;
    private static final int DEPOSIT_ANIMATION = 832;

    // Motherlode Mine map regions
    private static final Set<Integer> MOTHERLODE_MAP_REGIONS = ImmutableSet.of(
            14679,
            14680,
            14681,
            14935,
            14936,
            14937,
            15191,
            15192,
            15193
    );
    private final Client client;

    /**
     * Set from isSackFull in init() and after each deposit animation; also writable from outside.
     */
    @Getter
    @Setter
    private boolean banking = false;
    @Getter
    private int travelingPayDirt = 0;
    @Getter
    private int inventoryPayDirt = 0;

    @Inject
    public Motherlode(Client client) {
        this.client = client;
    }

    /**
     * Fields start at 0 and false, so call this before relying on them when tracking starts
     * partway through a session.
     */
    public void init() {
        this.travelingPayDirt = 0;
        this.inventoryPayDirt = Inventory.getCount(ItemID.PAYDIRT);
        this.banking = isSackFull();
    }

    public TileObject getNearestVein(MotherlodeMineArea area) {
        return TileObjects.getNearest(tile ->
                            area.getPointlist().contains(tile.getWorldLocation())
                                    && tile.getName().equals("")
        );
    }

    @Subscribe
    public void onAnimationChanged(AnimationChanged animationChanged) {
        // Skips NPCs before the cast to Player; the reference check then drops every player but
        // the local one.
        if (animationChanged.getActor() instanceof NPC) {
            return;
        }

        val localPlayer = (Player) animationChanged.getActor();
        if (localPlayer != client.getLocalPlayer()) return;

        val animationID = localPlayer.getAnimation();
        if (animationID == DEPOSIT_ANIMATION) {
            // The inventory count is copied before it is zeroed. The total stays the same at this
            // moment, so banking is judged on that unchanged total.
            travelingPayDirt = inventoryPayDirt;
            inventoryPayDirt = 0;

            banking = isSackFull();
        }
    }

    @Subscribe
    public void onItemContainerChanged(ItemContainerChanged event) {
        if (event.getContainerId() != InventoryID.INVENTORY.getId()) {
            return;
        }

        // Re-read on any inventory change, so it resets to 0 when pay-dirt leaves by some route
        // other than the deposit.
        inventoryPayDirt = Inventory.getCount(ItemID.PAYDIRT);
    }

    @Subscribe
    public void onChatMessageEvent(ChatMessage chatMessage) {
        val chatMessageType = chatMessage.getType();
        if (chatMessageType != ChatMessageType.GAMEMESSAGE) {
            return;
        }

        val msg = chatMessage.getMessage();
        if (msg.contains("")) {
            travelingPayDirt = 0;
        }
    }

    public int getTotalCount() {
        // For example, a sack of 60, inventory of 27 and traveling of 0 gives 87. With the 81 sack
        // size, isSackFull then returns true.
        return getSackCount() + getInventoryPayDirt() + getTravelingPayDirt();
    }

    public boolean shouldDeposit() {
        if (Inventory.contains(ItemID.PAYDIRT)) {
            if (Inventory.isFull()) {
                return true;
            }

            // Uses traveling, not inventory. For example, a sack of 70 plus traveling of 20 is 90,
            // which is over 81, so this returns true even when the inventory is not full.
            if (getSackCount() + getTravelingPayDirt() > getSackSize()) {
                return true;
            }

            return false;
        }

        return false;
    }

    public boolean canDeposit() {
        // Allows a new deposit only after the previous traveling amount has been reset to 0.
        if (getTravelingPayDirt() == 0) {
            return true;
        }

        return false;
    }

    public boolean isSackUpgraded() {
        return Vars.getBit(5556) == 1 ? true : false;
    }

    public int getSackSize() {
        return isSackUpgraded() ? SACK_LARGE_SIZE : SACK_SIZE;
    }

    public boolean isSackFull() {
        return getTotalCount() >= getSackSize();
    }

    public int getSackCount() {
        return Vars.getBit(Varbits.SACK_NUMBER);
    }

    public boolean inside() {
        // Returns false as soon as any loaded region is outside the set. An empty region array
        // returns true.
        for (int region : client.getMapRegions()) {
            if (!MOTHERLODE_MAP_REGIONS.contains(region)) {
                return false;
            }
        }

        return true;
    }
}
