// Stand-in for the Bukkit API, which Maven Central does not serve: marks a class with event handlers.
package org.bukkit.event;

public interface Listener {
}
