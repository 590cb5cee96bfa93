/*
 * Gates joining players who hold the require permission behind a ten-step check. The join message
 * is held back, ten resource pack requests are sent, and each counted status reply appends one
 * digit to a per-player number. Three UUID-keyed maps carry that number, the reply count and the
 * held message from the join handler to the status handler. After the tenth counted reply, a match
 * with the configured key broadcasts the held message and a mismatch schedules a kick. The quit
 * handler clears the state and hides kicked players' quit messages.
 */
package advanced.secure.login.system;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerResourcePackStatusEvent;
import org.bukkit.plugin.java.JavaPlugin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Main extends JavaPlugin implements Listener {
    public static Integer key;
    public static Integer howmanykeyadds;
    public static String joinmessage;
    public static String leftbkey = "no";

    /**
     * Running key per player, built one decimal digit at a time starting from 0.
     */
    private final Map<UUID, Integer> pendingKeys = new HashMap<>();
    private final Map<UUID, Integer> pendingKeyAdds = new HashMap<>();
    private final Map<UUID, String> pendingJoinMessages = new HashMap<>();
    private final Set<UUID> kickedPlayers = new HashSet<>();

    @Override
    public void onEnable() {
        // Plugin startup logic
        getServer().getPluginManager().registerEvents(this, this);
        this.saveDefaultConfig();
    }

    @EventHandler
    public void onPlayerJoinEvent(final PlayerJoinEvent event) {
        final Player player = event.getPlayer();
        // Re-reading the config on each join lets a changed key take effect without a restart.
        this.reloadConfig();
        if (!player.hasPermission("AdvancedLogin.require") && !player.hasPermission("advancedlogin.require")) {
            this.getLogger().info("Skipped AdvancedLogin for " + player.getName() + ".");
        } else {
            this.getLogger().info("Checking " + player.getName() + "...");
            final UUID id = player.getUniqueId();
            this.pendingKeys.put(id, 0);
            this.pendingKeyAdds.put(id, 0);
            // The original message is kept so that it is broadcast only after a successful check.
            this.pendingJoinMessages.put(id, event.getJoinMessage());
            event.setJoinMessage(null);
            // Each pack request is answered by the client with a status that forms one digit of the key
            player.setResourcePack("level://1.txt");
            player.setResourcePack("level://2.txt");
            player.setResourcePack("level://3.txt");
            player.setResourcePack("level://4.txt");
            player.setResourcePack("level://5.txt");
            player.setResourcePack("level://6.txt");
            player.setResourcePack("level://7.txt");
            player.setResourcePack("level://8.txt");
            player.setResourcePack("level://9.txt");
            player.setResourcePack("level://10.txt");
        }
    }

    @EventHandler
    public void onPlayerQuitEvent(final PlayerQuitEvent event) {
        final UUID id = event.getPlayer().getUniqueId();
        // Clearing the state here means a check cut short by leaving starts fresh on the next
        // join.
        this.pendingKeys.remove(id);
        this.pendingKeyAdds.remove(id);
        this.pendingJoinMessages.remove(id);
        if (this.kickedPlayers.remove(id)) {
            event.setQuitMessage(null);
        }
    }

    @EventHandler
    public void onResourcepackStatusEvent(final PlayerResourcePackStatusEvent event) {
        final Player player = event.getPlayer();
        final UUID id = player.getUniqueId();
        // Players not under a check are ignored, such as those without the permission or whose
        // check already finished.
        if (!this.pendingKeyAdds.containsKey(id)) {
            return;
        }
        // Only these three statuses count toward the key; any other status leaves the state
        // unchanged.
        if (event.getStatus().toString() == "ACCEPTED" || event.getStatus().toString() == "FAILED_DOWNLOAD" || event.getStatus().toString() == "DECLINED") {
            final int keyAdds = this.pendingKeyAdds.get(id) + 1;
            this.pendingKeyAdds.put(id, keyAdds);
            int digit;
            if (!(event.getStatus().toString() == "ACCEPTED")) {
                digit = 0;
            }
            else {
                digit = 1;
            }
            // For example, the replies ACCEPTED, DECLINED, ACCEPTED give 0*10+1=1, then 10, then
            // 101. Ten digits of 0 or 1 reach at most 1111111111, which fits in an int.
            final int playerKey = this.pendingKeys.get(id) * 10 + digit;
            this.pendingKeys.put(id, playerKey);
            if (keyAdds == 10) {
                this.pendingKeys.remove(id);
                this.pendingKeyAdds.remove(id);
                final String playerJoinMessage = this.pendingJoinMessages.remove(id);
                // The state is already removed, so later statuses for this player are ignored. A
                // missing or non-numeric key in the config makes parseInt throw
                // NumberFormatException.
                if (playerKey == Integer.parseInt(this.getConfig().getString("key"))) {
                    this.getLogger().info(player.getName() + " succeeded the AdvancedLogin check.");
                    Bukkit.broadcastMessage(playerJoinMessage);
                    return;
                }
                this.kickedPlayers.add(id);
                // The kick is scheduled one tick later on the main server thread rather than run
                // inside this handler.
                Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                    @Override
                    public void run() {
                        player.kickPlayer("");
                    }
                }, 1L);
                this.getLogger().warning(player.getName() + " failed the AdvancedLogin check!");
            }
        }
    }
}
