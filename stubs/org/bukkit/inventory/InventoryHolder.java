// Stand-in for the Bukkit API, which Maven Central does not serve: what an inventory belongs to.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
