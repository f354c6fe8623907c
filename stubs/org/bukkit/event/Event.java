// Stand-in for the Bukkit API, which Maven Central does not serve: something that happens on the server.
package org.bukkit.event;

public abstract class Event {
    public abstract HandlerList getHandlers();
}
