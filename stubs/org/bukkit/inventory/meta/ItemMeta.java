// Stand-in for the Bukkit API, which Maven Central does not serve: an item's display name and lore.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {
    String getDisplayName();

    void setDisplayName(String name);

    List<String> getLore();

    void setLore(List<String> lore);
}
