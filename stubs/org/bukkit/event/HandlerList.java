// Stand-in for the Bukkit API, which Maven Central does not serve. Each event type keeps one; the
// stand-in's PluginManager finds handlers by their parameter type instead, so it holds nothing.
package org.bukkit.event;

public class HandlerList {
}
