// Stand-in for the Bukkit API, which Maven Central does not serve: a click on a slot of the open
// screen. Unless a handler cancels it, the server moves the clicked item out of the slot.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final HumanEntity whoClicked;
    private final Inventory inventory;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, int slot) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.slot = slot;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    /** The screen open at the top of the view. */
    public Inventory getInventory() {
        return inventory;
    }

    /** The stand-in's clicks always land on the open screen. */
    public Inventory getClickedInventory() {
        return inventory;
    }

    public int getSlot() {
        return slot;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
