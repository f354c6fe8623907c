// Stand-in for the Bukkit API, which Maven Central does not serve: the meta of a player head.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
}
