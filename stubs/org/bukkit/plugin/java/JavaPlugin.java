// Stand-in for the Bukkit API, which Maven Central does not serve: the base of a plug-in, with its
// data folder, plugin.yml, logger and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private Logger logger;
    private FileConfiguration config;

    /** Called by the server once, before onEnable. */
    public final void init(Server server, PluginDescriptionFile description, File dataFolder, Logger logger) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.logger = logger;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        return null;
    }

    public final Server getServer() {
        return server;
    }

    public final PluginDescriptionFile getDescription() {
        return description;
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    public final Logger getLogger() {
        return logger;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /**
     * Bukkit also loads the bundled config.yml as defaults; this stub does not, so a key absent
     * from the file reads as null.
     */
    public void reloadConfig() {
        config = new FileConfiguration();
        File file = configFile();
        if (file.exists()) {
            try {
                // A YAML syntax error escapes here as SnakeYAML's unchecked exception, where
                // Bukkit logs it and goes on with an empty config.
                config.load(file);
            } catch (IOException e) {
                logger.log(Level.SEVERE, "Cannot load " + file, e);
            }
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile());
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Could not save config to " + dataFolder, e);
        }
    }

    private File configFile() {
        return new File(dataFolder, "config.yml");
    }

    public void saveDefaultConfig() {
        File file = configFile();
        if (!file.exists()) {
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                dataFolder.mkdirs();
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                logger.log(Level.SEVERE, "Could not save config.yml to " + file, e);
            }
        }
    }
}
