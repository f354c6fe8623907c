// Stand-in for the Bukkit API, which Maven Central does not serve: what the plug-in asks of the server.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();

    int broadcastMessage(String message);

    Inventory createInventory(InventoryHolder owner, int size, String title);
}
