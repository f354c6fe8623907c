// Stand-in for the Bukkit API, which Maven Central does not serve: a plug-in as the server sees it.
package org.bukkit.plugin;

public interface Plugin {
    PluginDescriptionFile getDescription();

    void onEnable();

    void onDisable();
}
