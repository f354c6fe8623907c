// Stand-in for the Bukkit API, which Maven Central does not serve: one who can open screens.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public interface HumanEntity extends CommandSender {
    void openInventory(Inventory inventory);

    void closeInventory();
}
