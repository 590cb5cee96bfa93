// Stand-in (README.md)
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.util.PropertyResourceBundle;
import java.util.logging.Logger;

public abstract class JavaPlugin {
    public File dataFolder;
    private PropertyResourceBundle config;

    public abstract void onEnable();

    public Bukkit getServer() {
        return Bukkit.getServer();
    }

    public Logger getLogger() {
        return Logger.getLogger(this.dataFolder.getName());
    }

    public void saveDefaultConfig() {
        final File file = new File(this.dataFolder, "config.yml");
        this.dataFolder.mkdirs();
        try {
            if (!file.exists()) {
                Files.copy(JavaPlugin.class.getResourceAsStream("/config.yml"), file.toPath());
            }
        } catch (final IOException exception) {
            exception.printStackTrace();
        }
    }

    public void reloadConfig() {
        try (var file = new FileReader(new File(this.dataFolder, "config.yml"))) {
            // Parses config.yml as Java properties, not as YAML like Bukkit.
            this.config = new PropertyResourceBundle(file);
        } catch (final IOException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Null before reloadConfig, unlike Bukkit, which loads on first use.
     */
    public PropertyResourceBundle getConfig() {
        return this.config;
    }
}
