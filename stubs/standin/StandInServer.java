// Stand-in for the game server, which cannot be had here: it loads the plug-in named by plugin.yml,
// enables it, and runs the console lines of the README (commands, players joining, typing, pressing
// Tab and clicking), printing what each player receives.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Runs one plug-in against an in-memory server. start reads plugin.yml, builds and enables the
 * main class, and then dispatch passes each console line to the plug-in's command, tab-completion
 * or event handlers. Every player and the console print what they are sent to one shared stream.
 * Players are kept in a name-keyed map that join fills; as, tab and click throw for a name that
 * has not joined, and click also needs an open screen.
 */
public class StandInServer implements Server {
    private final File folder;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final CommandSender console = new Receiver("CONSOLE");
    private JavaPlugin plugin;

    /** The server folder holds plugins/&lt;name&gt;/; everything received is printed to out. */
    public StandInServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8));
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            try {
                server.dispatch(line);
            } catch (RuntimeException e) {
                server.out.println("Cannot run '" + line + "': " + e);
            }
        }
        server.stop();
    }

    /** Reads plugin.yml, creates the class it names under main, and enables it. */
    public void start() throws Exception {
        PluginDescriptionFile description;
        try (InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        String name = description.getName();
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                out.println(record.getLevel() + " [" + name + "] " + record.getMessage());
                if (record.getThrown() != null) {
                    record.getThrown().printStackTrace(out);
                }
            }

            public void flush() {
            }

            public void close() {
            }
        });
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins/" + name), logger);
        Bukkit.setServer(this);
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
    }

    /** Runs one console line: a command, or join, as, tab or click. */
    public void dispatch(String line) {
        // A trailing space in a tab line means an empty last word, so only there are empty words kept.
        String[] words = line.split(" ", line.startsWith("tab ") ? -1 : 0);
        if (words[0].isEmpty()) {
            return;
        }
        switch (words[0]) {
            case "join":
                StandInPlayer player = new StandInPlayer(words[1], words.length > 2 && words[2].equals("op"));
                players.put(player.getName(), player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
                break;
            case "as":
                runCommand(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
                break;
            case "tab":
                Command command = command(words[2]);
                out.println(words[1] + " tab: " + (command == null ? "[]"
                        : plugin.onTabComplete(player(words[1]), command, words[2], Arrays.copyOfRange(words, 3, words.length))));
                break;
            case "click":
                player(words[1]).click(Integer.parseInt(words[2]));
                break;
            default:
                runCommand(console, words);
        }
    }

    private void runCommand(CommandSender sender, String[] words) {
        Command command = command(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private Command command(String label) {
        String name = label.toLowerCase();
        // Only names listed under commands in plugin.yml match, after lowercasing. The real server
        // also registers each command's aliases, but an alias label counts as unknown here.
        return plugin.getDescription().getCommands().containsKey(name) ? new Command(name) {} : null;
    }

    private StandInPlayer player(String name) {
        StandInPlayer player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("no player named " + name + " has joined");
        }
        return player;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public int broadcastMessage(String message) {
        for (StandInPlayer player : players.values()) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
        return players.size() + 1;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Screen(owner, size, title);
    }

    private static class Screen implements Inventory {
        private final InventoryHolder holder;
        private final ItemStack[] items;
        private final String title;

        Screen(InventoryHolder holder, int size, String title) {
            this.holder = holder;
            this.items = new ItemStack[size];
            this.title = title;
        }

        public int getSize() {
            return items.length;
        }

        public ItemStack getItem(int index) {
            return items[index];
        }

        public void setItem(int index, ItemStack item) {
            items[index] = item;
        }

        public InventoryHolder getHolder() {
            return holder;
        }
    }

    private class Receiver implements CommandSender {
        private final String name;

        Receiver(String name) {
            this.name = name;
        }

        void print(String text) {
            out.println(name + " " + text);
        }

        public void sendMessage(String message) {
            print("chat: " + message);
        }

        public void sendMessage(String... messages) {
            for (String message : messages) {
                sendMessage(message);
            }
        }

        public String getName() {
            return name;
        }
    }

    private class StandInPlayer extends Receiver implements Player {
        private final boolean op;
        private Screen screen;

        StandInPlayer(String name, boolean op) {
            super(name);
            this.op = op;
        }

        public void sendTitle(String title, String subtitle) {
            print("title: " + title + " | subtitle: " + subtitle);
        }

        public boolean isOp() {
            return op;
        }

        public Spigot spigot() {
            return new Spigot() {
                public void sendMessage(ChatMessageType position, BaseComponent... components) {
                    print((position == ChatMessageType.ACTION_BAR ? "action bar: " : "chat: ") + BaseComponent.toLegacyText(components));
                }
            };
        }

        /**
         * Opening a screen here fires no InventoryOpenEvent, unlike the real server, so handlers
         * of that event never run.
         */
        public void openInventory(Inventory inventory) {
            screen = (Screen) inventory;
            print("screen opened: " + screen.title + " (" + screen.getSize() + " slots)");
            for (int slot = 0; slot < screen.getSize(); slot++) {
                ItemStack item = screen.getItem(slot);
                if (item != null) {
                    ItemMeta meta = item.getItemMeta();
                    print("  slot " + slot + ": " + item.getType() + " '" + meta.getDisplayName() + "' lore " + meta.getLore());
                }
            }
        }

        /**
         * No InventoryCloseEvent is fired here, unlike the real server, which fires one when a
         * player's inventory is closed.
         */
        public void closeInventory() {
            if (screen != null) {
                screen = null;
                print("screen closed");
            }
        }

        /** Clicks a slot of the open screen; unless a handler cancels the click, the item is taken out. */
        void click(int slot) {
            Screen clicked = screen;
            if (clicked == null) {
                throw new IllegalStateException(getName() + " has no screen open");
            }
            InventoryClickEvent event = new InventoryClickEvent(this, clicked, slot);
            pluginManager.callEvent(event);
            if (!event.isCancelled() && clicked.getItem(slot) != null) {
                print("took " + clicked.getItem(slot).getType() + " out of slot " + slot);
                clicked.setItem(slot, null);
            }
        }
    }
}
