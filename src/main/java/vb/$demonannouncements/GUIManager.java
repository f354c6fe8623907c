package vb.$demonannouncements;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * Keeps the plugin's screens by ID, opens them, and turns clicks on them into GUIClickEvents.
 */
public class GUIManager implements Listener {
    private static final GUIManager instance = new GUIManager();
    private final Map<String, Function<Player, Inventory>> builders = new HashMap<>();
    private final Map<String, Inventory> builtOnce = new HashMap<>();

    public static GUIManager getInstance() {
        return instance;
    }

    /**
     * A builder may return null after printing an error. With buildOnce false the screen is built
     * anew at each open; with true it is built at its first open and that inventory is opened again.
     */
    public void register(String id, Function<Player, Inventory> builder, boolean buildOnce) {
        builtOnce.remove(id);
        builders.put(id, buildOnce ? player -> builtOnce.computeIfAbsent(id, key -> builder.apply(player)) : builder);
    }

    /**
     * Nothing opens when the builder gives null.
     */
    public void open(String id, Player player) {
        Inventory inventory = builders.get(id).apply(player);
        if (inventory != null) {
            player.openInventory(inventory);
        }
    }

    /**
     * Every click made while one of the plugin's screens is open is cancelled, so nothing can be
     * taken out of it; a click on a slot of the screen itself is handed on as a GUIClickEvent.
     */
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (event.getInventory().getHolder() instanceof GUIIdentifier) {
            event.setCancelled(true);
            if (event.getClickedInventory() == event.getInventory()) {
                Bukkit.getPluginManager().callEvent(new GUIClickEvent(((GUIIdentifier) event.getInventory().getHolder()).getID(), event.getSlot(), event.getWhoClicked()));
            }
        }
    }
}
