// Stand-in for the Bukkit API, which Maven Central does not serve: an item with its name and lore.
package org.bukkit.inventory;

import com.mojang.authlib.GameProfile;
import java.util.List;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
        this.meta = type == Material.PLAYER_HEAD ? new Skull() : new Meta();
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        return meta;
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta;
        return true;
    }

    private static class Meta implements ItemMeta {
        private String displayName;
        private List<String> lore;

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String name) {
            displayName = name;
        }

        public List<String> getLore() {
            return lore;
        }

        public void setLore(List<String> lore) {
            this.lore = lore;
        }
    }

    // As on the game server, a head keeps its texture profile in a private field named "profile".
    private static class Skull extends Meta implements SkullMeta {
        private GameProfile profile;
    }
}
