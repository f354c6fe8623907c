/*
 * Runs an announcement plugin on a Bukkit server: announce broadcasts the sender's words behind a
 * prefix built from config values, and demonannouncements reloads or edits those values or shows
 * help. Two chest menus are registered with GUIManager under string IDs at enable time. Clicks
 * come back as GUIClickEvent and are matched to a menu by that ID and to an action by slot number.
 * Commands, menu builders and click handlers share the one plugin config, whose mode keys hold
 * Strings such as "true", "false", "on" and "off", compared through checkEquals. Operators who
 * join are told when the update service reports a different version.
 */
package vb.$demonannouncements;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.StringUtil;

/**
 * Plugin main class and event listener. The server calls onEnable before any command, click or
 * join handler here can run, and that is what makes the static instance usable from those handlers
 * and from the static helpers below.
 */
public class PluginMain extends JavaPlugin implements Listener {
    /**
     * Set in onEnable and read through getInstance by every handler and static helper in this
     * class. It stays null until the plugin has been enabled, so nothing that reaches the config
     * through getInstance may run earlier.
     */
    private static PluginMain instance;

    /**
     * Order matters here: instance is assigned first because the menu builders and helpers reach
     * the config through getInstance. GUIManager is registered as a listener before the two menu
     * builders are registered with it. The third argument to register is false for the help menu
     * and true for the confirmation menu; GUIManager decides what it means.
     */
    @Override
    public void onEnable() {
    instance = this;
    // Registers this object, so its @EventHandler methods receive GUIClickEvent and
    // PlayerJoinEvent.
    this.getServer().getPluginManager().registerEvents(this, this);
    // Writes the config.yml bundled in the jar to the data folder only when no file is there yet,
    // so settings already on disk survive a restart or a new enable.
    this.saveDefaultConfig();
    this.getServer().getPluginManager().registerEvents(GUIManager.getInstance(), this);
    // Builder for the 27-slot help menu, run for a player whenever GUIManager needs it. The config
    // is read inside the lambda, not when it is registered, so the prefix head in slot 11 shows
    // the settings at the moment it runs. Any exception is printed and null is returned in place
    // of an inventory.
    GUIManager.getInstance().register("helpmenu-da", player -> {
        try {
            // The GUIIdentifier holder carries the same ID string used in register and compared in
            // onGUIClick, which is how a later click is traced back to this menu. 27 slots are
            // three rows of nine, numbered 0 to 26 from left to right and top to bottom.
            Inventory inventory = Bukkit.createInventory(new GUIIdentifier("helpmenu-da"), 27, ChatColor.translateAlternateColorCodes('&', "&4&lD&c&lA &8&m&l=-=&7 Help Menu"));
            // Slot 13, the centre of the grid, holds an information head whose lore lists the
            // commands. The texture argument is passed to getSkull unchanged and is never read by
            // this code.
            inventory.setItem(13, getSkull("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNWNmZjgzMmVmMzgyOGNlNzIxNWMzNmU5MzdhMTgzNjI3ODk4ZTJhMDI3Yzc0NDZjMjhjNjVlYzU4ZDM0NDBlYyJ9fX0=", ChatColor.translateAlternateColorCodes('&', "&8&l=-=-=-=-=-=-=-=-=-=-=-==-=-=-=-=-=-=-=-=-=-="), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7 &7 &7 &7 &7 &7 &7 &7 &7 &4&lDemon &c&lAnnouncements"), "", ChatColor.translateAlternateColorCodes('&', "&7/announce <message> - To announce your message."), ChatColor.translateAlternateColorCodes('&', "&7/demonannoncements - To open this menu."), ChatColor.translateAlternateColorCodes('&', "&7/demonannoncements reload - To reload the config."), "", ChatColor.translateAlternateColorCodes('&', "&eIf you want to change the prefix, default color or the brackets"), ChatColor.translateAlternateColorCodes('&', "&ecolor use the &6/demonannouncements setup &ecommand or check the config file!"), "", ChatColor.translateAlternateColorCodes('&', "&8&l=-=-=-=-=-=-=-=-=-=-=-==-=-=-=-=-=-=-=-=-=-=")))));
            // Slot 15 is the reload head. In onGUIClick a click on this slot opens the
            // confirmation menu; it does not reload anything itself.
            inventory.setItem(15, getSkull("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvOGQxOWM2ODQ2MTY2NmFhY2Q3NjI4ZTM0YTFlMmFkMzlmZTRmMmJkZTMyZTIzMTk2M2VmM2IzNTUzMyJ9fX0=", ChatColor.translateAlternateColorCodes('&', "&e&nReload"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&8&l=-=-=-=-=-=-=-=-=-=-=-==-=-=-=-=-=-=-=-=-=-="), "", ChatColor.translateAlternateColorCodes('&', "&7Click to reload the plugin."), ChatColor.translateAlternateColorCodes('&', "&7It is completely safe to reload this plugin!"), "", ChatColor.translateAlternateColorCodes('&', "&8&l=-=-=-=-=-=-=-=-=-=-=-==-=-=-=-=-=-=-=-=-=-=")))));
            // The slot-11 lore is picked in a fixed order. First comes prefix equal to the String
            // "false", then easy-prefix.enabled equal to "on", then custom-prefix.enabled equal to
            // "on", and otherwise the error variant with its own texture. Because the first test
            // only looks for "false", a prefix value other than "true" still shows Easy or Custom
            // when the matching flag is "on". Each test uses equals on the stored object, so a
            // Boolean false in the config does not count as the String "false".
            if ((checkEquals(PluginMain.getInstance().getConfig().get("prefix"), "false"))) {
                inventory.setItem(11, getSkull("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYzM0NjBiZmZmY2IzNjk1ZjcxYmJiMmMxNWE3NDdjYWY3OWVmZjM3ZmRiOTI3MDlkNGViMmJhODg0MzM4ZTI4MCJ9fX0=", ChatColor.translateAlternateColorCodes('&', "&e&nPrefix:"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&8&l=-=-=-=-=-=-=-=-=-=-=-==-=-=-=-=-=-=-=-=-=-="), "", ChatColor.translateAlternateColorCodes('&', "&7Click to switch to &dEasy&7, &5Cusotm &7or to &cdisable the prefix&7."), ChatColor.translateAlternateColorCodes('&', "&7Your prefix right now is &fturned off&7."), "", ChatColor.translateAlternateColorCodes('&', "&8&l=-=-=-=-=-=-=-=-=-=-=-==-=-=-=-=-=-=-=-=-=-=")))));
            } else {
                if ((checkEquals(PluginMain.getInstance().getConfig().get("easy-prefix.enabled"), "on"))) {
                    inventory.setItem(11, getSkull("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYzM0NjBiZmZmY2IzNjk1ZjcxYmJiMmMxNWE3NDdjYWY3OWVmZjM3ZmRiOTI3MDlkNGViMmJhODg0MzM4ZTI4MCJ9fX0=", ChatColor.translateAlternateColorCodes('&', "&e&nPrefix:"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&8&l=-=-=-=-=-=-=-=-=-=-=-==-=-=-=-=-=-=-=-=-=-="), "", ChatColor.translateAlternateColorCodes('&', "&7Click to switch to &dEasy&7, &5Cusotm &7or to &cdisable the prefix&7."), ChatColor.translateAlternateColorCodes('&', "&7Your prefix right now is on &dEasy Setup&7."), "", ChatColor.translateAlternateColorCodes('&', "&8&l=-=-=-=-=-=-=-=-=-=-=-==-=-=-=-=-=-=-=-=-=-=")))));
                } else {
                    if ((checkEquals(PluginMain.getInstance().getConfig().get("custom-prefix.enabled"), "on"))) {
                        inventory.setItem(11, getSkull("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYzM0NjBiZmZmY2IzNjk1ZjcxYmJiMmMxNWE3NDdjYWY3OWVmZjM3ZmRiOTI3MDlkNGViMmJhODg0MzM4ZTI4MCJ9fX0=", ChatColor.translateAlternateColorCodes('&', "&e&nPrefix:"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&8&l=-=-=-=-=-=-=-=-=-=-=-==-=-=-=-=-=-=-=-=-=-="), "", ChatColor.translateAlternateColorCodes('&', "&7Click to switch to &dEasy&7, &5Cusotm &7or to &cdisable the prefix&7."), ChatColor.translateAlternateColorCodes('&', "&7Your prefix right now is on &5Custom Setup&7."), "", ChatColor.translateAlternateColorCodes('&', "&8&l=-=-=-=-=-=-=-=-=-=-=-==-=-=-=-=-=-=-=-=-=-=")))));
                    } else {
                        // Reached when prefix is not "false" and neither flag is "on". A click on
                        // slot 11 then runs the cycle in onGUIClick, where each branch writes all
                        // three keys, so one click leaves a valid combination.
                        inventory.setItem(11, getSkull("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYWZkMjQwMDAwMmFkOWZiYmJkMDA2Njk0MWViNWIxYTM4NGFiOWIwZTQ4YTE3OGVlOTZlNGQxMjlhNTIwODY1NCJ9fX0=", ChatColor.translateAlternateColorCodes('&', "&e&nPrefix:"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&8&l=-=-=-=-=-=-=-=-=-=-=-==-=-=-=-=-=-=-=-=-=-="), "", ChatColor.translateAlternateColorCodes('&', "&7Click to switch to &dEasy&7, &5Cusotm &7or to &cdisable the prefix&7."), ChatColor.translateAlternateColorCodes('&', "&7Your prefix right now is &4&lNOT WORKING (Click to fix)&7."), "", ChatColor.translateAlternateColorCodes('&', "&8&l=-=-=-=-=-=-=-=-=-=-=-==-=-=-=-=-=-=-=-=-=-=")))));
                    }
                }
            }
            // Glass panes fill every slot the three heads leave free. Red panes go at 0, 1, 3, 5,
            // 7, 8, 18, 19, 21, 23, 25 and 26, and black panes at the other twelve; with slots 11,
            // 13 and 15 that covers all 27. None of these panes has a click action in onGUIClick.
            inventory.setItem(0, getNamedItem(Material.RED_STAINED_GLASS_PANE, ""));
            inventory.setItem(1, getNamedItem(Material.RED_STAINED_GLASS_PANE, ""));
            inventory.setItem(3, getNamedItem(Material.RED_STAINED_GLASS_PANE, ""));
            inventory.setItem(5, getNamedItem(Material.RED_STAINED_GLASS_PANE, ""));
            inventory.setItem(7, getNamedItem(Material.RED_STAINED_GLASS_PANE, ""));
            inventory.setItem(8, getNamedItem(Material.RED_STAINED_GLASS_PANE, ""));
            inventory.setItem(18, getNamedItem(Material.RED_STAINED_GLASS_PANE, ""));
            inventory.setItem(19, getNamedItem(Material.RED_STAINED_GLASS_PANE, ""));
            inventory.setItem(21, getNamedItem(Material.RED_STAINED_GLASS_PANE, ""));
            inventory.setItem(23, getNamedItem(Material.RED_STAINED_GLASS_PANE, ""));
            inventory.setItem(25, getNamedItem(Material.RED_STAINED_GLASS_PANE, ""));
            inventory.setItem(26, getNamedItem(Material.RED_STAINED_GLASS_PANE, ""));
            inventory.setItem(2, getNamedItem(Material.BLACK_STAINED_GLASS_PANE, ""));
            inventory.setItem(4, getNamedItem(Material.BLACK_STAINED_GLASS_PANE, ""));
            inventory.setItem(6, getNamedItem(Material.BLACK_STAINED_GLASS_PANE, ""));
            inventory.setItem(9, getNamedItem(Material.BLACK_STAINED_GLASS_PANE, ""));
            inventory.setItem(10, getNamedItem(Material.BLACK_STAINED_GLASS_PANE, ""));
            inventory.setItem(12, getNamedItem(Material.BLACK_STAINED_GLASS_PANE, ""));
            inventory.setItem(14, getNamedItem(Material.BLACK_STAINED_GLASS_PANE, ""));
            inventory.setItem(16, getNamedItem(Material.BLACK_STAINED_GLASS_PANE, ""));
            inventory.setItem(17, getNamedItem(Material.BLACK_STAINED_GLASS_PANE, ""));
            inventory.setItem(20, getNamedItem(Material.BLACK_STAINED_GLASS_PANE, ""));
            inventory.setItem(22, getNamedItem(Material.BLACK_STAINED_GLASS_PANE, ""));
            inventory.setItem(24, getNamedItem(Material.BLACK_STAINED_GLASS_PANE, ""));
            return inventory;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }, false);
    // Builder for the 36-slot, four-row confirmation menu. Columns 0 to 3 of every row are lime
    // CONFIRM panes and columns 5 to 8 are red DECLINE panes, split by a gray column at index 4.
    // onGUIClick maps exactly these slot numbers to reload or close, so a pane moved here needs
    // the same change in the slot list there.
    GUIManager.getInstance().register("reloadconfirm-da", player -> {
        try {
            Inventory inventory = Bukkit.createInventory(new GUIIdentifier("reloadconfirm-da"), 36, ChatColor.translateAlternateColorCodes('&', "&8&lCONFIRM"));
            // The gray divider sits at slots 4, 13, 22 and 31, which is column 4 of each row (row
            // * 9 + 4). The panes get a single-space name and have no click action.
            inventory.setItem(4, getNamedItem(Material.GRAY_STAINED_GLASS_PANE, " "));
            inventory.setItem(13, getNamedItem(Material.GRAY_STAINED_GLASS_PANE, " "));
            inventory.setItem(22, getNamedItem(Material.GRAY_STAINED_GLASS_PANE, " "));
            inventory.setItem(31, getNamedItem(Material.GRAY_STAINED_GLASS_PANE, " "));
            // CONFIRM slots are 0-3, 9-12, 18-21 and 27-30, that is slot = row * 9 + column for
            // columns 0 to 3. For example row 2, column 1 gives 2 * 9 + 1 = 19. Each pane gets its
            // own freshly built item with the same name and lore.
            inventory.setItem(0, getNamedItemWithLore(Material.LIME_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&a&n&lCONFIRM"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to confirm and reload the plugin.")))));
            inventory.setItem(1, getNamedItemWithLore(Material.LIME_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&a&n&lCONFIRM"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to confirm and reload the plugin.")))));
            inventory.setItem(2, getNamedItemWithLore(Material.LIME_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&a&n&lCONFIRM"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to confirm and reload the plugin.")))));
            inventory.setItem(3, getNamedItemWithLore(Material.LIME_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&a&n&lCONFIRM"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to confirm and reload the plugin.")))));
            inventory.setItem(9, getNamedItemWithLore(Material.LIME_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&a&n&lCONFIRM"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to confirm and reload the plugin.")))));
            inventory.setItem(10, getNamedItemWithLore(Material.LIME_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&a&n&lCONFIRM"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to confirm and reload the plugin.")))));
            inventory.setItem(11, getNamedItemWithLore(Material.LIME_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&a&n&lCONFIRM"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to confirm and reload the plugin.")))));
            inventory.setItem(12, getNamedItemWithLore(Material.LIME_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&a&n&lCONFIRM"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to confirm and reload the plugin.")))));
            inventory.setItem(18, getNamedItemWithLore(Material.LIME_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&a&n&lCONFIRM"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to confirm and reload the plugin.")))));
            inventory.setItem(19, getNamedItemWithLore(Material.LIME_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&a&n&lCONFIRM"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to confirm and reload the plugin.")))));
            inventory.setItem(20, getNamedItemWithLore(Material.LIME_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&a&n&lCONFIRM"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to confirm and reload the plugin.")))));
            inventory.setItem(21, getNamedItemWithLore(Material.LIME_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&a&n&lCONFIRM"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to confirm and reload the plugin.")))));
            inventory.setItem(27, getNamedItemWithLore(Material.LIME_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&a&n&lCONFIRM"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to confirm and reload the plugin.")))));
            inventory.setItem(28, getNamedItemWithLore(Material.LIME_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&a&n&lCONFIRM"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to confirm and reload the plugin.")))));
            inventory.setItem(29, getNamedItemWithLore(Material.LIME_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&a&n&lCONFIRM"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to confirm and reload the plugin.")))));
            inventory.setItem(30, getNamedItemWithLore(Material.LIME_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&a&n&lCONFIRM"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to confirm and reload the plugin.")))));
            // DECLINE slots are the same rows shifted five columns, giving 5-8, 14-17, 23-26 and
            // 32-35. For example row 3, column 6 gives 3 * 9 + 6 = 33, the second-to-last slot of
            // the bottom row.
            inventory.setItem(5, getNamedItemWithLore(Material.RED_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&c&n&lDECLINE"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to decline and not reload this plugin.")))));
            inventory.setItem(6, getNamedItemWithLore(Material.RED_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&c&n&lDECLINE"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to decline and not reload this plugin.")))));
            inventory.setItem(7, getNamedItemWithLore(Material.RED_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&c&n&lDECLINE"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to decline and not reload this plugin.")))));
            inventory.setItem(8, getNamedItemWithLore(Material.RED_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&c&n&lDECLINE"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to decline and not reload this plugin.")))));
            inventory.setItem(14, getNamedItemWithLore(Material.RED_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&c&n&lDECLINE"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to decline and not reload this plugin.")))));
            inventory.setItem(15, getNamedItemWithLore(Material.RED_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&c&n&lDECLINE"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to decline and not reload this plugin.")))));
            inventory.setItem(16, getNamedItemWithLore(Material.RED_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&c&n&lDECLINE"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to decline and not reload this plugin.")))));
            inventory.setItem(17, getNamedItemWithLore(Material.RED_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&c&n&lDECLINE"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to decline and not reload this plugin.")))));
            inventory.setItem(23, getNamedItemWithLore(Material.RED_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&c&n&lDECLINE"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to decline and not reload this plugin.")))));
            inventory.setItem(24, getNamedItemWithLore(Material.RED_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&c&n&lDECLINE"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to decline and not reload this plugin.")))));
            inventory.setItem(25, getNamedItemWithLore(Material.RED_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&c&n&lDECLINE"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to decline and not reload this plugin.")))));
            inventory.setItem(26, getNamedItemWithLore(Material.RED_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&c&n&lDECLINE"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to decline and not reload this plugin.")))));
            inventory.setItem(32, getNamedItemWithLore(Material.RED_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&c&n&lDECLINE"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to decline and not reload this plugin.")))));
            inventory.setItem(33, getNamedItemWithLore(Material.RED_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&c&n&lDECLINE"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to decline and not reload this plugin.")))));
            inventory.setItem(34, getNamedItemWithLore(Material.RED_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&c&n&lDECLINE"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to decline and not reload this plugin.")))));
            inventory.setItem(35, getNamedItemWithLore(Material.RED_STAINED_GLASS_PANE, ChatColor.translateAlternateColorCodes('&', "&c&n&lDECLINE"), new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Click here to decline and not reload this plugin.")))));
            return inventory;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }, true);
    }

    @Override
    public void onDisable() {
    }

    /**
     * Handles both of this plugin's commands by command name. The label is not consulted, so an
     * alias is still matched through getName. Subcommands go through checkEquals, which uses
     * String.equals and is therefore case-sensitive: "Reload" falls through to the default branch
     * and opens the help menu for a player. Every path returns true, so the server never prints
     * the usage text for these commands. Exceptions in either branch are printed and swallowed.
     */
    public boolean onCommand(CommandSender controlCommandSender, Command controlCommand, String controlCommandLabel, String[] controlCommandArgs) {
        if (controlCommand.getName().equalsIgnoreCase("demonannouncements")) {
            try {
                // args[0] is read through a length guard that yields null when no argument was
                // given. checkEquals returns false for null, so an empty argument list passes
                // every test and reaches the final else branch.
                if ((checkEquals(controlCommandArgs.length > 0 ? controlCommandArgs[0] : null, "reload"))) {
                    // A console sender cannot be shown an inventory, so it reloads at once and
                    // gets a log line. A player is given the confirmation menu instead, and the
                    // reload then happens in onGUIClick.
                    if ((checkEquals(controlCommandSender instanceof Player, false))) {
                        // Reloading before saving reads any edits made to config.yml on disk
                        // first; saving first would write the in-memory values over them before
                        // they were read.
                        PluginMain.getInstance().reloadConfig();
                        PluginMain.getInstance().saveConfig();
                        PluginMain.getInstance().getLogger().info(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&aSuccessfully reloaded &4&lDemon &c&lAnnouncements&a's config!")));
                    } else {
                        GUIManager.getInstance().open("reloadconfirm-da", (Player) controlCommandSender);
                    }
                } else {
                    if ((checkEquals(controlCommandArgs.length > 0 ? controlCommandArgs[0] : null, "help"))) {
                        // help opens the menu for a player and sends the command list in chat.
                        if (controlCommandSender instanceof Player) GUIManager.getInstance().open("helpmenu-da", (Player) controlCommandSender);
                        // The chat list goes to both kinds of sender. toArray turns it into the
                        // String[] form of sendMessage, which sends each entry as its own line,
                        // the empty strings included as blank lines.
                        controlCommandSender.sendMessage((new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&8&l=-=-=-=-=-=-=-=-=-=-=-==-=-=-=-=-=-=-=-=-=-="), ChatColor.translateAlternateColorCodes('&', "&7 &7 &7 &7 &7 &7 &7 &7 &7 &4&lDemon &c&lAnnouncements"), "", ChatColor.translateAlternateColorCodes('&', "&7/announce <message> - To announce your message."), ChatColor.translateAlternateColorCodes('&', "&7/demonannoncements - To show this message."), ChatColor.translateAlternateColorCodes('&', "&7/demonannoncements reload - To reload the config."), ChatColor.translateAlternateColorCodes('&', "&eIf you want to change the prefix check the config file!"), "", ChatColor.translateAlternateColorCodes('&', "&8&l=-=-=-=-=-=-=-=-=-=-=-==-=-=-=-=-=-=-=-=-=-=")))).toArray(new String[0]));
                    } else {
                        // setup needs four arguments: setup, a mode, a key and a value. For
                        // example "setup easysetup brackets-color &6" stores "&6" under
                        // easy-prefix.brackets-color. Only args[3] is stored, so a value with
                        // spaces keeps just its first word. Every reply in this branch goes out as
                        // a title or action-bar message through a cast to Player.
                        if ((checkEquals(controlCommandArgs.length > 0 ? controlCommandArgs[0] : null, "setup"))) {
                            // Presence is checked from the back: args[2] first, then args[3], and
                            // only after both does the mode in args[1] get validated. So "setup
                            // foo" is reported as missing the statement after the first, not as an
                            // unknown mode.
                            if (!(((controlCommandArgs.length > 2 ? controlCommandArgs[2] : null) != null))) {
                                ((Player) controlCommandSender).sendTitle(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cIncorrect usage of the command!")), ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cYou need to have message/statement after the first statement.")));
                            } else {
                                if (!(((controlCommandArgs.length > 3 ? controlCommandArgs[3] : null) != null))) {
                                    ((Player) controlCommandSender).sendTitle(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cIncorrect usage of the command!")), ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cYou need to have message/statement after the second statement.")));
                                } else {
                                    // easysetup accepts the keys prefix, default-color and
                                    // brackets-color. set updates the in-memory config that
                                    // announce reads on its next call, and saveConfig writes it to
                                    // the file.
                                    if ((checkEquals(controlCommandArgs.length > 1 ? controlCommandArgs[1] : null, "easysetup"))) {
                                        if ((checkEquals(controlCommandArgs.length > 2 ? controlCommandArgs[2] : null, "prefix"))) {
                                            // This branch saves without a following reloadConfig.
                                            // The value set here is already in memory, so announce
                                            // uses it either way.
                                            PluginMain.getInstance().getConfig().set("easy-prefix.prefix", (controlCommandArgs.length > 3 ? controlCommandArgs[3] : null));
                                            PluginMain.getInstance().saveConfig();
                                            ((Player) controlCommandSender).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', "&2This change was &asuccessfully &2made!")));
                                        } else {
                                            if ((checkEquals(controlCommandArgs.length > 2 ? controlCommandArgs[2] : null, "default-color"))) {
                                                PluginMain.getInstance().getConfig().set("easy-prefix.default-color", (controlCommandArgs.length > 3 ? controlCommandArgs[3] : null));
                                                // Save, then reload: the file is written first, so
                                                // reloadConfig reads back the value just set. In the
                                                // other order, reloadConfig would replace the
                                                // unsaved change with the file's old contents.
                                                PluginMain.getInstance().saveConfig();
                                                PluginMain.getInstance().reloadConfig();
                                                ((Player) controlCommandSender).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', "&2This change was &asuccessfully &2made!")));
                                            } else {
                                                // brackets-color is placed in front of both "[" and
                                                // "]" in the easy announce format, so one value
                                                // colors both brackets.
                                                if ((checkEquals(controlCommandArgs.length > 2 ? controlCommandArgs[2] : null, "brackets-color"))) {
                                                    PluginMain.getInstance().getConfig().set("easy-prefix.brackets-color", (controlCommandArgs.length > 3 ? controlCommandArgs[3] : null));
                                                    PluginMain.getInstance().saveConfig();
                                                    PluginMain.getInstance().reloadConfig();
                                                    ((Player) controlCommandSender).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', "&2This change was &asuccessfully &2made!")));
                                                } else {
                                                    ((Player) controlCommandSender).sendTitle(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cIncorrect usage of the command!")), ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cYou can only use &4prefix&c/&4default-color&c/&4brackets-color&c!")));
                                                }
                                            }
                                        }
                                    } else {
                                        // customsetup has no brackets-color key. Its prefix is
                                        // printed exactly as stored, so any brackets must be part
                                        // of the prefix value itself.
                                        if ((checkEquals(controlCommandArgs.length > 1 ? controlCommandArgs[1] : null, "customsetup"))) {
                                            if ((checkEquals(controlCommandArgs.length > 2 ? controlCommandArgs[2] : null, "prefix"))) {
                                                PluginMain.getInstance().getConfig().set("custom-prefix.prefix", (controlCommandArgs.length > 3 ? controlCommandArgs[3] : null));
                                                PluginMain.getInstance().saveConfig();
                                                PluginMain.getInstance().reloadConfig();
                                                ((Player) controlCommandSender).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', "&2This change was &asuccessfully &2made!")));
                                            } else {
                                                if ((checkEquals(controlCommandArgs.length > 2 ? controlCommandArgs[2] : null, "default-color"))) {
                                                    PluginMain.getInstance().getConfig().set("custom-prefix.default-color", (controlCommandArgs.length > 3 ? controlCommandArgs[3] : null));
                                                    PluginMain.getInstance().saveConfig();
                                                    PluginMain.getInstance().reloadConfig();
                                                    ((Player) controlCommandSender).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', "&2This change was &asuccessfully &2made!")));
                                                } else {
                                                    ((Player) controlCommandSender).sendTitle(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cIncorrect usage of the command!")), ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cYou can only use &4prefix&c/&4default-color&c!")));
                                                }
                                            }
                                        } else {
                                            // noprefix stores only the color code put in front of
                                            // each message when prefix is "false".
                                            if ((checkEquals(controlCommandArgs.length > 1 ? controlCommandArgs[1] : null, "noprefix"))) {
                                                if ((checkEquals(controlCommandArgs.length > 2 ? controlCommandArgs[2] : null, "default-color"))) {
                                                    PluginMain.getInstance().getConfig().set("no-prefix-settings.default-color", (controlCommandArgs.length > 3 ? controlCommandArgs[3] : null));
                                                    PluginMain.getInstance().saveConfig();
                                                    PluginMain.getInstance().reloadConfig();
                                                    ((Player) controlCommandSender).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', "&2This change was &asuccessfully &2made!")));
                                                } else {
                                                    ((Player) controlCommandSender).sendTitle(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cIncorrect usage of the command!")), ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cYou can only use &4defualt-color&c!")));
                                                }
                                            } else {
                                                ((Player) controlCommandSender).sendTitle(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cIncorrect usage of the command!")), ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cYou can only use &4easysetup&c/&4customsetup&c/&4noprefix&c!")));
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Any first argument other than reload, help or setup, and no argument
                            // at all, opens the help GUI for a player. The console is told the
                            // subcommands instead.
                            if ((checkEquals(controlCommandSender instanceof Player, true))) {
                                GUIManager.getInstance().open("helpmenu-da", (Player) controlCommandSender);
                            } else {
                                PluginMain.getInstance().getLogger().info(ChatColor.translateAlternateColorCodes('&', "&cIncorrect usage of the command!"));
                                PluginMain.getInstance().getLogger().info(ChatColor.translateAlternateColorCodes('&', "&cYou can only use &4help&c/&4reload&c from the console!"));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        // The broadcast is built from the config on every call and nothing is cached, so a setup
        // change or reload takes effect on the next announce. easy-prefix.enabled is tested before
        // custom-prefix.enabled, so the easy format wins when both are "on". A prefix value that
        // is neither the String "true" nor "false" gives a config error message and no broadcast.
        if (controlCommand.getName().equalsIgnoreCase("announce")) {
            try {
                if ((checkEquals(PluginMain.getInstance().getConfig().get("prefix"), "true"))) {
                    // If prefix is "true" but neither easy-prefix.enabled nor
                    // custom-prefix.enabled is the String "on", nothing is broadcast and the
                    // sender is told of the config error.
                    if ((checkEquals(PluginMain.getInstance().getConfig().get("easy-prefix.enabled"), "on"))) {
                        // Player and console senders get the same broadcast. They differ only in
                        // where a missing-text error goes: a title for a player, two log lines for
                        // the console.
                        if ((checkEquals(controlCommandSender instanceof Player, true))) {
                            // args[0] is non-null exactly when at least one word follows the
                            // command.
                            if (((controlCommandArgs.length > 0 ? controlCommandArgs[0] : null) != null)) {
                                // The easy format is brackets-color + "[" + prefix +
                                // brackets-color + "]" + " " + default-color + message, each piece
                                // passed through translateAlternateColorCodes. For brackets-color
                                // "&8", prefix "&cInfo", default-color "&7" and args [Server,
                                // restart], the text is "&8[&cInfo&8] &7Server restart" with each
                                // valid & code translated. The words are translated too, so
                                // senders can color their own text. A key that get resolves to
                                // null is concatenated as the text "null".
                                Bukkit.broadcastMessage((ChatColor.translateAlternateColorCodes('&', PluginMain.getInstance().getConfig().get("easy-prefix.brackets-color") + "[")) + (ChatColor.translateAlternateColorCodes('&', "" + PluginMain.getInstance().getConfig().get("easy-prefix.prefix"))) + (ChatColor.translateAlternateColorCodes('&', PluginMain.getInstance().getConfig().get("easy-prefix.brackets-color") + "]")) + (ChatColor.translateAlternateColorCodes('&', " " + (PluginMain.getInstance().getConfig().get("easy-prefix.default-color")))) + (ChatColor.translateAlternateColorCodes('&', String.join(" ", createList(controlCommandArgs)))));
                            } else {
                                ((Player) controlCommandSender).sendTitle(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cIncorrect usage of the command!")), ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cYou need to have message/statement after the command.")));
                            }
                        } else {
                            if (((controlCommandArgs.length > 0 ? controlCommandArgs[0] : null) != null)) {
                                Bukkit.broadcastMessage((ChatColor.translateAlternateColorCodes('&', PluginMain.getInstance().getConfig().get("easy-prefix.brackets-color") + "[")) + (ChatColor.translateAlternateColorCodes('&', "" + PluginMain.getInstance().getConfig().get("easy-prefix.prefix"))) + (ChatColor.translateAlternateColorCodes('&', PluginMain.getInstance().getConfig().get("easy-prefix.brackets-color") + "]")) + (ChatColor.translateAlternateColorCodes('&', " " + (PluginMain.getInstance().getConfig().get("easy-prefix.default-color")))) + (ChatColor.translateAlternateColorCodes('&', String.join(" ", createList(controlCommandArgs)))));
                            } else {
                                PluginMain.getInstance().getLogger().info(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cIncorrect usage of the command!")));
                                PluginMain.getInstance().getLogger().info(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cYou need to have message/statement after the command.")));
                            }
                        }
                    } else {
                        if ((checkEquals(PluginMain.getInstance().getConfig().get("custom-prefix.enabled"), "on"))) {
                            if ((checkEquals(controlCommandSender instanceof Player, true))) {
                                if (((controlCommandArgs.length > 0 ? controlCommandArgs[0] : null) != null)) {
                                    // The custom format is prefix + " " + default-color + message,
                                    // with no brackets added. For example prefix "&4[DA]",
                                    // default-color "&f" and args [Hello, all] give "&4[DA]
                                    // &fHello all" before the & codes are translated.
                                    Bukkit.broadcastMessage((ChatColor.translateAlternateColorCodes('&', "" + PluginMain.getInstance().getConfig().get("custom-prefix.prefix"))) + " " + (ChatColor.translateAlternateColorCodes('&', "" + PluginMain.getInstance().getConfig().get("custom-prefix.default-color"))) + (ChatColor.translateAlternateColorCodes('&', String.join(" ", createList(controlCommandArgs)))));
                                } else {
                                    ((Player) controlCommandSender).sendTitle(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cIncorrect usage of the command!")), ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cYou need to have message/statement after the command.")));
                                }
                            } else {
                                if (((controlCommandArgs.length > 0 ? controlCommandArgs[0] : null) != null)) {
                                    Bukkit.broadcastMessage((ChatColor.translateAlternateColorCodes('&', "" + PluginMain.getInstance().getConfig().get("custom-prefix.prefix"))) + " " + (ChatColor.translateAlternateColorCodes('&', "" + PluginMain.getInstance().getConfig().get("custom-prefix.default-color"))) + (ChatColor.translateAlternateColorCodes('&', String.join(" ", createList(controlCommandArgs)))));
                                } else {
                                    PluginMain.getInstance().getLogger().info(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cIncorrect usage of the command!")));
                                    PluginMain.getInstance().getLogger().info(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cYou need to have message/statement after the command.")));
                                }
                            }
                        } else {
                            if ((checkEquals(controlCommandSender instanceof Player, true))) {
                                ((Player) controlCommandSender).sendTitle(ChatColor.translateAlternateColorCodes('&', "&cIncorrect usage of &4&lCONFIG&c!"), ChatColor.translateAlternateColorCodes('&', "&cYou need to turn &4easy-prefix &cor &4custom-prefix &cto &4\"on\"&c!"));
                            } else {
                                PluginMain.getInstance().getLogger().info(ChatColor.translateAlternateColorCodes('&', "&cIncorrect usage of &4&lCONFIG&c!"));
                                PluginMain.getInstance().getLogger().info(ChatColor.translateAlternateColorCodes('&', "&cYou need to turn &4easy-prefix &cor &4custom-prefix &cto &4\"on\"&c!"));
                            }
                        }
                    }
                } else {
                    // Only the String "false" selects this branch. A Boolean stored under prefix
                    // matches neither "true" nor "false" and ends in the config error below.
                    if ((checkEquals(PluginMain.getInstance().getConfig().get("prefix"), "false"))) {
                        if ((checkEquals(controlCommandSender instanceof Player, true))) {
                            if (((controlCommandArgs.length > 0 ? controlCommandArgs[0] : null) != null)) {
                                // Without a prefix, the broadcast is
                                // no-prefix-settings.default-color followed by the joined words.
                                // For example "&e" with args [Hi, there] gives "&eHi there" before
                                // translation.
                                Bukkit.broadcastMessage((ChatColor.translateAlternateColorCodes('&', "" + PluginMain.getInstance().getConfig().get("no-prefix-settings.default-color"))) + (ChatColor.translateAlternateColorCodes('&', String.join(" ", createList(controlCommandArgs)))));
                            } else {
                                ((Player) controlCommandSender).sendTitle(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cIncorrect usage of the command!")), ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cYou need to have message/statement after the command.")));
                            }
                        } else {
                            if (((controlCommandArgs.length > 0 ? controlCommandArgs[0] : null) != null)) {
                                Bukkit.broadcastMessage((ChatColor.translateAlternateColorCodes('&', "" + PluginMain.getInstance().getConfig().get("no-prefix-settings.default-color"))) + (ChatColor.translateAlternateColorCodes('&', String.join(" ", createList(controlCommandArgs)))));
                            } else {
                                PluginMain.getInstance().getLogger().info(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cIncorrect usage of the command!")));
                                PluginMain.getInstance().getLogger().info(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cYou need to have message/statement after the command.")));
                            }
                        }
                    } else {
                        if ((checkEquals(controlCommandSender instanceof Player, true))) {
                            ((Player) controlCommandSender).sendTitle(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cIncorrect usage of &4&lCONFIG&c!")), ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cYou need to turn prefix to either &4\"on\" &cor &4\"off\"&c!")));
                        } else {
                            PluginMain.getInstance().getLogger().info(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cIncorrect usage of &4&lCONFIG&c!")));
                            PluginMain.getInstance().getLogger().info(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cYou need to turn prefix to either &4\"on\" &cor &4\"off\"&c!")));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        // Reached only for commands other than the two handled above, and also reports them as
        // handled.
        return true;
    }

    public static void procedure(String controlProcedureName, List controlProcedureArgs) throws Exception {
    }

    public static Object function(String controlFunctionName, List controlFunctionArgs) throws Exception {
        return null;
    }

    /**
     * Turns a value into a List. A List is returned as the same instance, not copied. Arrays,
     * primitive ones included, are copied element by element through java.lang.reflect.Array with
     * boxing. Collections are copied, an Iterator is drained and so used up, and any other object
     * becomes a one-element list. For example an int[] {1, 2} gives [1, 2] as Integers, and "x"
     * gives ["x"]. null is not accepted: every instanceof test fails and getClass throws
     * NullPointerException.
     */
    public static List createList(Object controlObject) {
        if (controlObject instanceof List) return ((List) controlObject);
        List objectList = new ArrayList();
        if (controlObject.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(controlObject); i++) {
                objectList.add(Array.get(controlObject, i));
            }
        } else {
            if (controlObject instanceof Collection) {
                objectList.addAll(((Collection) controlObject));
            } else if (controlObject instanceof Iterator) {
                ((Iterator<?>) controlObject).forEachRemaining(objectList::add);
            } else {
                objectList.add(controlObject);
            }
        }
        return objectList;
    }

    /**
     * Copies a resource bundled in the plugin jar to the same relative path under the plugin's
     * data folder. For "lang/en.yml" the target is dataFolder/lang/en.yml. An existing file is
     * left alone, because the copy only runs when Files.notExists reports the target missing. The
     * leading "/" makes the class-loader lookup start at the jar root instead of this class's
     * package. An IOException is printed, not thrown. The data folder comes through getInstance,
     * so this must not run before onEnable.
     */
    public static void createResourceFile(String resourcePath) {
        // resolve appends a relative resourcePath to the data folder. An absolute one would
        // replace the folder entirely and point outside it.
        Path outPath = PluginMain.getInstance().getDataFolder().toPath().resolve(resourcePath);
        if (Files.notExists(outPath)) {
            try {
                InputStream inputStream = PluginMain.class.getResourceAsStream("/" + resourcePath);
                try {
                    // Files.copy does not create missing parent directories, so nested paths need
                    // this step. createDirectories does nothing for directories that already
                    // exist.
                    Files.createDirectories(outPath.getParent());
                    Files.copy(inputStream, outPath);
                } finally {
                    // The stream is closed whether or not the copy succeeded.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the plugin set in onEnable. Every static helper here that touches the config, data
     * folder or description goes through this, so calling one before enable fails with
     * NullPointerException.
     */
    public static PluginMain getInstance() {
        return instance;
    }

    /**
     * Sends clicks on the two menus to their actions by menu ID, compared ignoring case, and then
     * by slot. Slot tests go through checkEquals, which compares numbers by double value, so the
     * int literals match a numeric slot whatever its boxed type. Slots with no listed action, such
     * as the gray divider at 4, 13, 22 and 31 or any slot of another menu, do nothing here. The
     * clicker is cast to Player for the action-bar message and for reopening menus.
     */
    @EventHandler
    public void onGUIClick(GUIClickEvent event) throws Exception {
        if (event.getID().equalsIgnoreCase("reloadconfirm-da")) {
            // The sixteen CONFIRM slots (0-3, 9-12, 18-21, 27-30) each run the same four steps:
            // read the file, save it back, show a success line in the action bar, and close the
            // menu.
            if ((checkEquals(event.getSlot(), 0))) {
                // Reload comes before save, as in the console path of onCommand, so edits made to
                // config.yml on disk are read in before the file is rewritten.
                PluginMain.getInstance().reloadConfig();
                PluginMain.getInstance().saveConfig();
                ((Player) event.getWhoClicked()).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', "&aSuccessfully reloaded &4&lDemon &c&lAnnouncements&a's config!")));
                event.getWhoClicked().closeInventory();
            } else {
                if ((checkEquals(event.getSlot(), 1))) {
                    PluginMain.getInstance().reloadConfig();
                    PluginMain.getInstance().saveConfig();
                    ((Player) event.getWhoClicked()).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', "&aSuccessfully reloaded &4&lDemon &c&lAnnouncements&a's config!")));
                    event.getWhoClicked().closeInventory();
                } else {
                    if ((checkEquals(event.getSlot(), 2))) {
                        PluginMain.getInstance().reloadConfig();
                        PluginMain.getInstance().saveConfig();
                        ((Player) event.getWhoClicked()).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', "&aSuccessfully reloaded &4&lDemon &c&lAnnouncements&a's config!")));
                        event.getWhoClicked().closeInventory();
                    } else {
                        if ((checkEquals(event.getSlot(), 3))) {
                            PluginMain.getInstance().reloadConfig();
                            PluginMain.getInstance().saveConfig();
                            ((Player) event.getWhoClicked()).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', "&aSuccessfully reloaded &4&lDemon &c&lAnnouncements&a's config!")));
                            event.getWhoClicked().closeInventory();
                        } else {
                            if ((checkEquals(event.getSlot(), 9))) {
                                PluginMain.getInstance().reloadConfig();
                                PluginMain.getInstance().saveConfig();
                                ((Player) event.getWhoClicked()).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', "&aSuccessfully reloaded &4&lDemon &c&lAnnouncements&a's config!")));
                                event.getWhoClicked().closeInventory();
                            } else {
                                if ((checkEquals(event.getSlot(), 10))) {
                                    PluginMain.getInstance().reloadConfig();
                                    PluginMain.getInstance().saveConfig();
                                    ((Player) event.getWhoClicked()).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', "&aSuccessfully reloaded &4&lDemon &c&lAnnouncements&a's config!")));
                                    event.getWhoClicked().closeInventory();
                                } else {
                                    if ((checkEquals(event.getSlot(), 11))) {
                                        PluginMain.getInstance().reloadConfig();
                                        PluginMain.getInstance().saveConfig();
                                        ((Player) event.getWhoClicked()).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', "&aSuccessfully reloaded &4&lDemon &c&lAnnouncements&a's config!")));
                                        event.getWhoClicked().closeInventory();
                                    } else {
                                        if ((checkEquals(event.getSlot(), 12))) {
                                            PluginMain.getInstance().reloadConfig();
                                            PluginMain.getInstance().saveConfig();
                                            ((Player) event.getWhoClicked()).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', "&aSuccessfully reloaded &4&lDemon &c&lAnnouncements&a's config!")));
                                            event.getWhoClicked().closeInventory();
                                        } else {
                                            if ((checkEquals(event.getSlot(), 18))) {
                                                PluginMain.getInstance().reloadConfig();
                                                PluginMain.getInstance().saveConfig();
                                                ((Player) event.getWhoClicked()).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', "&aSuccessfully reloaded &4&lDemon &c&lAnnouncements&a's config!")));
                                                event.getWhoClicked().closeInventory();
                                            } else {
                                                if ((checkEquals(event.getSlot(), 19))) {
                                                    PluginMain.getInstance().reloadConfig();
                                                    PluginMain.getInstance().saveConfig();
                                                    ((Player) event.getWhoClicked()).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', "&aSuccessfully reloaded &4&lDemon &c&lAnnouncements&a's config!")));
                                                    event.getWhoClicked().closeInventory();
                                                } else {
                                                    if ((checkEquals(event.getSlot(), 20))) {
                                                        PluginMain.getInstance().reloadConfig();
                                                        PluginMain.getInstance().saveConfig();
                                                        ((Player) event.getWhoClicked()).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', "&aSuccessfully reloaded &4&lDemon &c&lAnnouncements&a's config!")));
                                                        event.getWhoClicked().closeInventory();
                                                    } else {
                                                        if ((checkEquals(event.getSlot(), 21))) {
                                                            PluginMain.getInstance().reloadConfig();
                                                            PluginMain.getInstance().saveConfig();
                                                            ((Player) event.getWhoClicked()).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', "&aSuccessfully reloaded &4&lDemon &c&lAnnouncements&a's config!")));
                                                            event.getWhoClicked().closeInventory();
                                                        } else {
                                                            if ((checkEquals(event.getSlot(), 27))) {
                                                                PluginMain.getInstance().reloadConfig();
                                                                PluginMain.getInstance().saveConfig();
                                                                ((Player) event.getWhoClicked()).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', "&aSuccessfully reloaded &4&lDemon &c&lAnnouncements&a's config!")));
                                                                event.getWhoClicked().closeInventory();
                                                            } else {
                                                                if ((checkEquals(event.getSlot(), 28))) {
                                                                    PluginMain.getInstance().reloadConfig();
                                                                    PluginMain.getInstance().saveConfig();
                                                                    ((Player) event.getWhoClicked()).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', "&aSuccessfully reloaded &4&lDemon &c&lAnnouncements&a's config!")));
                                                                    event.getWhoClicked().closeInventory();
                                                                } else {
                                                                    if ((checkEquals(event.getSlot(), 29))) {
                                                                        PluginMain.getInstance().reloadConfig();
                                                                        PluginMain.getInstance().saveConfig();
                                                                        ((Player) event.getWhoClicked()).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', "&aSuccessfully reloaded &4&lDemon &c&lAnnouncements&a's config!")));
                                                                        event.getWhoClicked().closeInventory();
                                                                    } else {
                                                                        if ((checkEquals(event.getSlot(), 30))) {
                                                                            PluginMain.getInstance().reloadConfig();
                                                                            PluginMain.getInstance().saveConfig();
                                                                            ((Player) event.getWhoClicked()).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', "&aSuccessfully reloaded &4&lDemon &c&lAnnouncements&a's config!")));
                                                                            event.getWhoClicked().closeInventory();
                                                                        } else {
                                                                            // The sixteen DECLINE slots (5-8, 14-17, 23-26,
                                                                            // 32-35) only close the menu and leave the config
                                                                            // untouched.
                                                                            if ((checkEquals(event.getSlot(), 5))) {
                                                                                event.getWhoClicked().closeInventory();
                                                                            } else {
                                                                                if ((checkEquals(event.getSlot(), 6))) {
                                                                                    event.getWhoClicked().closeInventory();
                                                                                } else {
                                                                                    if ((checkEquals(event.getSlot(), 7))) {
                                                                                        event.getWhoClicked().closeInventory();
                                                                                    } else {
                                                                                        if ((checkEquals(event.getSlot(), 8))) {
                                                                                            event.getWhoClicked().closeInventory();
                                                                                        } else {
                                                                                            if ((checkEquals(event.getSlot(), 14))) {
                                                                                                event.getWhoClicked().closeInventory();
                                                                                            } else {
                                                                                                if ((checkEquals(event.getSlot(), 15))) {
                                                                                                    event.getWhoClicked().closeInventory();
                                                                                                } else {
                                                                                                    if ((checkEquals(event.getSlot(), 16))) {
                                                                                                        event.getWhoClicked().closeInventory();
                                                                                                    } else {
                                                                                                        if ((checkEquals(event.getSlot(), 17))) {
                                                                                                            event.getWhoClicked().closeInventory();
                                                                                                        } else {
                                                                                                            if ((checkEquals(event.getSlot(), 23))) {
                                                                                                                event.getWhoClicked().closeInventory();
                                                                                                            } else {
                                                                                                                if ((checkEquals(event.getSlot(), 24))) {
                                                                                                                    event.getWhoClicked().closeInventory();
                                                                                                                } else {
                                                                                                                    if ((checkEquals(event.getSlot(), 25))) {
                                                                                                                        event.getWhoClicked().closeInventory();
                                                                                                                    } else {
                                                                                                                        if ((checkEquals(event.getSlot(), 26))) {
                                                                                                                            event.getWhoClicked().closeInventory();
                                                                                                                        } else {
                                                                                                                            if ((checkEquals(event.getSlot(), 32))) {
                                                                                                                                event.getWhoClicked().closeInventory();
                                                                                                                            } else {
                                                                                                                                if ((checkEquals(event.getSlot(), 33))) {
                                                                                                                                    event.getWhoClicked().closeInventory();
                                                                                                                                } else {
                                                                                                                                    if ((checkEquals(event.getSlot(), 34))) {
                                                                                                                                        event.getWhoClicked().closeInventory();
                                                                                                                                    } else {
                                                                                                                                        if ((checkEquals(event.getSlot(), 35))) {
                                                                                                                                            event.getWhoClicked().closeInventory();
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // In the help menu only two slots act: slot 11 moves the prefix mode on, and slot 15
            // opens the reload confirmation. Slot 13 and the panes do nothing.
            if (event.getID().equalsIgnoreCase("helpmenu-da")) {
                // Slot 11 cycles Off, Easy, Custom, Off. Traced: prefix "true" with
                // easy-prefix.enabled "off" and custom-prefix.enabled "on" becomes prefix "false"
                // with both flags "off". Prefix "true" with easy "off" and custom anything else
                // becomes Easy. Prefix "true" with easy anything but "off" becomes Custom. Any
                // prefix other than "true" becomes Easy. Each branch writes all three keys as
                // Strings, the same types the checks elsewhere expect.
                if ((checkEquals(event.getSlot(), 11))) {
                    if ((checkEquals(PluginMain.getInstance().getConfig().get("prefix"), "true"))) {
                        if ((checkEquals(PluginMain.getInstance().getConfig().get("easy-prefix.enabled"), "off"))) {
                            if ((checkEquals(PluginMain.getInstance().getConfig().get("custom-prefix.enabled"), "on"))) {
                                PluginMain.getInstance().getConfig().set("easy-prefix.enabled", "off");
                                PluginMain.getInstance().getConfig().set("custom-prefix.enabled", "off");
                                PluginMain.getInstance().getConfig().set("prefix", "false");
                                // Save before reload, so reloadConfig reads back the three values
                                // just set. The reverse order would discard them.
                                PluginMain.getInstance().saveConfig();
                                PluginMain.getInstance().reloadConfig();
                                // The menu is closed and opened again so the slot-11 head can be
                                // drawn for the new mode by the builder from onEnable, which reads
                                // the config each time it runs.
                                event.getWhoClicked().closeInventory();
                                GUIManager.getInstance().open("helpmenu-da", (Player) event.getWhoClicked());
                            } else {
                                PluginMain.getInstance().getConfig().set("easy-prefix.enabled", "on");
                                PluginMain.getInstance().getConfig().set("custom-prefix.enabled", "off");
                                PluginMain.getInstance().getConfig().set("prefix", "true");
                                PluginMain.getInstance().saveConfig();
                                PluginMain.getInstance().reloadConfig();
                                event.getWhoClicked().closeInventory();
                                GUIManager.getInstance().open("helpmenu-da", (Player) event.getWhoClicked());
                            }
                        } else {
                            PluginMain.getInstance().getConfig().set("easy-prefix.enabled", "off");
                            PluginMain.getInstance().getConfig().set("custom-prefix.enabled", "on");
                            PluginMain.getInstance().getConfig().set("prefix", "true");
                            PluginMain.getInstance().saveConfig();
                            PluginMain.getInstance().reloadConfig();
                            event.getWhoClicked().closeInventory();
                            GUIManager.getInstance().open("helpmenu-da", (Player) event.getWhoClicked());
                        }
                    } else {
                        PluginMain.getInstance().getConfig().set("easy-prefix.enabled", "on");
                        PluginMain.getInstance().getConfig().set("custom-prefix.enabled", "off");
                        PluginMain.getInstance().getConfig().set("prefix", "true");
                        PluginMain.getInstance().saveConfig();
                        PluginMain.getInstance().reloadConfig();
                        event.getWhoClicked().closeInventory();
                        GUIManager.getInstance().open("helpmenu-da", (Player) event.getWhoClicked());
                    }
                } else {
                    if ((checkEquals(event.getSlot(), 15))) {
                        // The reload itself waits for a click on a CONFIRM pane in the menu opened
                        // here.
                        GUIManager.getInstance().open("reloadconfirm-da", (Player) event.getWhoClicked());
                    }
                }
            }
        }
    }

    /**
     * Tells a joining operator that an update exists. hasSpigotUpdate is the left operand of &&,
     * so its network request runs on every join, before the operator test. The notice then appends
     * whatever getSpigotVersion returns, which makes a second request and falls back to the
     * plugin's own version if that one fails.
     */
    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerJoin(PlayerJoinEvent event) throws Exception {
        if ((checkEquals((hasSpigotUpdate("100526")), true) && (checkEquals(event.getPlayer().isOp(), true)))) {
            // Two chat lines are sent: the notice, and a label followed by the version string.
            event.getPlayer().sendMessage(((new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', (ChatColor.translateAlternateColorCodes('&', "&cThere is a new version of &nDemon Announcements&c!"))), (ChatColor.translateAlternateColorCodes('&', "&4Link for the new version: &n") + (getSpigotVersion("100526")))))).toArray(new String[0])));
        }
    }

    /**
     * Gives suggestions only for demonannouncements. For any other command, announce included, and
     * after an exception it returns null, which the server treats as a request for its default
     * completion. createList(args).size() is the argument count, the last element being the word
     * being typed. With ["setup", ""] the count is 2 and the three modes are offered; with
     * ["setup", "easysetup", ""] it is 3 and the easy keys are offered. These positional lists are
     * returned unfiltered, unlike the fallback below.
     */
    @Override
    public List<String> onTabComplete(CommandSender controlCommandSender, Command controlCommand, String controlCommandLabel, String[] controlCommandArgs) {
        if (controlCommand.getName().equalsIgnoreCase("demonannouncements")) {
            try {
                if ((checkEquals(((createList(controlCommandArgs)).size()), 2) && (checkEquals(controlCommandArgs.length > 0 ? controlCommandArgs[0] : null, "setup")))) {
                    return new ArrayList<String>(Arrays.asList("easysetup", "customsetup", "noprefix"));
                } else {
                    // args[1] must match the mode exactly, case included, for its key list to
                    // appear. ["setup", "EasySetup", ""] falls through to the fallback instead.
                    if ((checkEquals(((createList(controlCommandArgs)).size()), 3) && ((checkEquals(controlCommandArgs.length > 0 ? controlCommandArgs[0] : null, "setup")) && (checkEquals(controlCommandArgs.length > 1 ? controlCommandArgs[1] : null, "easysetup"))))) {
                        return new ArrayList<String>(Arrays.asList("prefix", "default-color", "brackets-color"));
                    } else {
                        if ((checkEquals(((createList(controlCommandArgs)).size()), 3) && ((checkEquals(controlCommandArgs.length > 0 ? controlCommandArgs[0] : null, "setup")) && (checkEquals(controlCommandArgs.length > 1 ? controlCommandArgs[1] : null, "customsetup"))))) {
                            return new ArrayList<String>(Arrays.asList("prefix", "default-color"));
                        } else {
                            if ((checkEquals(((createList(controlCommandArgs)).size()), 3) && ((checkEquals(controlCommandArgs.length > 0 ? controlCommandArgs[0] : null, "setup")) && (checkEquals(controlCommandArgs.length > 1 ? controlCommandArgs[1] : null, "noprefix"))))) {
                                return new ArrayList<String>(Arrays.asList("default-color"));
                            } else {
                                // Every other case falls back to help, reload and setup, filtered
                                // by the last argument. That covers the first word, an unknown
                                // mode, and any position past the third. ["re"] gives ["reload"];
                                // ["setup", "foo", ""] and ["setup", "x", "y", ""] both give all
                                // three.
                                return formatList((new ArrayList<String>(Arrays.asList("help", "reload", "setup"))), controlCommandArgs);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Builds a one-item stack with a display name and lore. getItemMeta can return null, as for
     * AIR, and then the stack is returned bare. The meta is a separate object from the stack, so
     * the name and lore only reach the stack through setItemMeta.
     */
    public static ItemStack getNamedItemWithLore(Material itemMaterial, String displayName, List<String> itemLore) {
        ItemStack item = new ItemStack(itemMaterial);
        ItemMeta itemMeta = item.getItemMeta();
        if (itemMeta != null) {
            itemMeta.setDisplayName(displayName);
            itemMeta.setLore(itemLore);
            item.setItemMeta(itemMeta);
        }
        return item;
    }

    /**
     * Returns the first whitespace-separated token of the update service's reply for resourceId.
     * If the reply is empty or the request throws an IOException, it returns the plugin's own
     * version from plugin.yml instead. The base address can be replaced through the system
     * property demonannouncements.update-url. The ID is appended to it with no separator, so the
     * property's value must end right where the ID belongs.
     */
    public static String getSpigotVersion(String resourceId) {
        // Default result, kept when nothing is read from the reply.
        String version = PluginMain.getInstance().getDescription().getVersion();
        try {
            InputStream inputStream = new URL(System.getProperty("demonannouncements.update-url", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceId).openStream();
            try {
                Scanner scanner = new Scanner(inputStream);
                try {
                    // Only the first token is taken: a reply of "2.0 beta" yields "2.0".
                    if (scanner.hasNext()) {
                        version = scanner.next();
                    }
                } finally {
                    if (scanner != null) {
                        scanner.close();
                    }
                }
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Makes a player head with a name and lore. The texture string is stored as the profile's
     * "textures" property without being checked or decoded. A null texture gives name and lore
     * only, and an empty one does the same through the early return. Otherwise a GameProfile
     * carrying the property is written into the meta by reflection. If that fails, the error is
     * printed and the head is still returned with name and lore but no texture.
     */
    public static ItemStack getSkull(String texture, String name, List<String> lore) {
        ItemStack head = new ItemStack(Material.PLAYER_HEAD);
        SkullMeta headMeta = (SkullMeta) head.getItemMeta();
        headMeta.setLore(lore);
        if (texture != null) {
            if (texture.isEmpty()) {
                headMeta.setDisplayName(name);
                head.setItemMeta(headMeta);
                return head;
            }
            // Each call gets a new random UUID and no profile name, so every head built here has
            // its own profile identity, even when two heads share a texture.
            GameProfile profile = new GameProfile(UUID.randomUUID(), null);
            profile.getProperties().put("textures", new Property("textures", texture));
            Field profileField = null;
            try {
                // The skull texture can only be set through the meta's private profile field
                profileField = headMeta.getClass().getDeclaredField("profile");
                // getDeclaredField searches only the runtime class of the meta, not its
                // superclasses, so this works only while that exact class declares a field named
                // profile. setAccessible lets the following set bypass the field's access
                // modifier.
                profileField.setAccessible(true);
                profileField.set(headMeta, profile);
            } catch (NoSuchFieldException | IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            }
            headMeta.setDisplayName(name);
            headMeta.setLore(lore);
            head.setItemMeta(headMeta);
            return head;
        }
        headMeta.setDisplayName(name);
        head.setItemMeta(headMeta);
        return head;
    }

    /**
     * Same as getNamedItemWithLore without lore. The menus pass "" or " " here as the name for
     * filler panes.
     */
    public static ItemStack getNamedItem(Material itemMaterial, String displayName) {
        ItemStack item = new ItemStack(itemMaterial);
        ItemMeta itemMeta = item.getItemMeta();
        if (itemMeta != null) {
            itemMeta.setDisplayName(displayName);
            item.setItemMeta(itemMeta);
        }
        return item;
    }

    /**
     * Keeps the options that start with the last argument, ignoring case, and returns them sorted
     * in natural order. An empty last argument keeps every option. The array must hold at least
     * one element, because index length - 1 is read. The options list is only read, and a new list
     * is returned.
     */
    public static List<String> formatList(List<String> completionOptions, String[] commandArgs) {
        List<String> filteredCompletions = new ArrayList<>();
        StringUtil.copyPartialMatches(commandArgs[commandArgs.length - 1], completionOptions, filteredCompletions);
        Collections.sort(filteredCompletions);
        return filteredCompletions;
    }

    /**
     * Equality test used for every config value, argument and slot check in this class. If either
     * side is null the result is false, so even two nulls are unequal. Two Numbers are compared by
     * doubleValue, so Integer 5 and Double 5.0 are equal. Everything else uses equals, which is
     * case-sensitive for Strings and strict across types: Boolean.FALSE does not equal "false",
     * and "Reload" does not equal "reload".
     */
    public static boolean checkEquals(Object objectA, Object objectB) {
        if (objectA != null && objectB != null) {
            return (objectA instanceof Number && objectB instanceof Number) ?
                (((Number) objectA).doubleValue() == ((Number) objectB).doubleValue()) : objectA.equals(objectB);
        }
        return false;
    }

    /**
     * Requests the same address as getSpigotVersion and returns true when the first token of the
     * reply differs from the plugin.yml version, ignoring case. Only inequality is tested, so an
     * installed "1.2" against a reply of "1.3" or of "1.1" gives true, and "1.2" against "1.2"
     * gives false. An empty reply or an IOException gives false. The caller's thread waits until
     * the request completes or fails.
     */
    public static boolean hasSpigotUpdate(String resourceId) {
        boolean hasUpdate = false;
        try {
            InputStream inputStream = new URL(System.getProperty("demonannouncements.update-url", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceId).openStream();
            try {
                Scanner scanner = new Scanner(inputStream);
                try {
                    if (scanner.hasNext()) {
                        String spigotVersion = scanner.next();
                        String currentVersion = PluginMain.getInstance().getDescription().getVersion();
                        hasUpdate = !currentVersion.equalsIgnoreCase(spigotVersion);
                    }
                } finally {
                    if (scanner != null) {
                        scanner.close();
                    }
                }
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            hasUpdate = false;
        }
        return hasUpdate;
    }

}
