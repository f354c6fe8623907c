// Stand-in for the Bukkit API, which Maven Central does not serve: a player and what reaches them.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

public interface Player extends HumanEntity {
    void sendTitle(String title, String subtitle);

    boolean isOp();

    Spigot spigot();

    abstract class Spigot {
        public abstract void sendMessage(ChatMessageType position, BaseComponent... components);
    }
}
