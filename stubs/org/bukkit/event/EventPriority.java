// Stand-in for the Bukkit API, which Maven Central does not serve: the priority the plug-in names.
package org.bukkit.event;

public enum EventPriority {
    NORMAL
}
