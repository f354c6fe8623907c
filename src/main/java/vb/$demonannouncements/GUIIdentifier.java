package vb.$demonannouncements;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * The holder of each screen's inventory. It carries the screen's ID, which is how a click is traced
 * back to its screen.
 */
public class GUIIdentifier implements InventoryHolder {
    private final String id;

    public GUIIdentifier(String id) {
        this.id = id;
    }

    public String getID() {
        return id;
    }

    /**
     * The holder is made before its inventory and only names the screen, so it keeps no inventory.
     */
    @Override
    public Inventory getInventory() {
        return null;
    }
}
