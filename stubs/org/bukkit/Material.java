// Stand-in for the Bukkit API, which Maven Central does not serve: the materials the plug-in uses.
package org.bukkit;

public enum Material {
    PLAYER_HEAD,
    RED_STAINED_GLASS_PANE,
    BLACK_STAINED_GLASS_PANE,
    GRAY_STAINED_GLASS_PANE,
    LIME_STAINED_GLASS_PANE
}
