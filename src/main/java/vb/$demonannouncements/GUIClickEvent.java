/*
 * Holds the three values GUIManager copies out of a click: the ID read from the screen's
 * GUIIdentifier holder, the slot within that screen, and who clicked.
 */
package vb.$demonannouncements;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired by GUIManager when a slot of one of the plugin's screens is clicked.
 */
public class GUIClickEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final String id;
    private final int slot;
    private final HumanEntity whoClicked;

    public GUIClickEvent(String id, int slot, HumanEntity whoClicked) {
        this.id = id;
        this.slot = slot;
        this.whoClicked = whoClicked;
    }

    public String getID() {
        return id;
    }

    public int getSlot() {
        return slot;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Bukkit finds this static method by reflection when listeners register, so it must return the
     * same list as getHandlers.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
