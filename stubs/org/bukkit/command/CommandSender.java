// Stand-in for the Bukkit API, which Maven Central does not serve: whoever runs a command.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    void sendMessage(String... messages);

    String getName();
}
