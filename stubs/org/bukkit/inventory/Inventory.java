// Stand-in for the Bukkit API, which Maven Central does not serve: the slots of a screen.
package org.bukkit.inventory;

public interface Inventory {
    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    InventoryHolder getHolder();
}
