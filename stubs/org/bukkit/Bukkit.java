// Stand-in (README.md)
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

import java.io.File;
import java.util.Properties;

public class Bukkit {
    private static final Bukkit server = new Bukkit();
    private Listener listener;

    public static Bukkit getServer() {
        return server;
    }

    public static Bukkit getScheduler() {
        return server;
    }

    public static void broadcastMessage(final String message) {
        if (message != null) {
            System.out.println(message);
        }
    }

    public Bukkit getPluginManager() {
        return this;
    }

    /**
     * Keeps only the latest listener, unlike Bukkit, which keeps every registered one.
     */
    public void registerEvents(final Listener listener, final JavaPlugin plugin) {
        this.listener = listener;
    }

    /**
     * Runs the task at once and ignores the delay, unlike Bukkit, which runs it after that many
     * ticks.
     */
    public void scheduleSyncDelayedTask(final JavaPlugin plugin, final Runnable task, final long delay) {
        task.run();
    }

    public <T> T callEvent(final T event) {
        for (final var method : this.listener.getClass().getMethods()) {
            if (method.getParameterCount() == 1 && method.getParameterTypes()[0] == event.getClass()) {
                try {
                    method.invoke(this.listener, event);
                } catch (final ReflectiveOperationException exception) {
                    exception.printStackTrace();
                }
            }
        }
        return event;
    }

    public static void quit(final Player player) {
        broadcastMessage(server.callEvent(new PlayerQuitEvent(player, player.getName() + " left the game")).getQuitMessage());
    }

    public static void main(final String[] lines) throws Exception {
        final var description = new Properties();
        description.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        final JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
        plugin.dataFolder = new File("plugins", description.getProperty("name"));
        plugin.onEnable();
        for (final String line : lines) {
            final Player player = new Player(line.split(" "));
            if (line.startsWith("join ")) {
                broadcastMessage(server.callEvent(new PlayerJoinEvent(player, player.getName() + " joined the game")).getJoinMessage());
            } else {
                quit(player);
            }
        }
    }
}
