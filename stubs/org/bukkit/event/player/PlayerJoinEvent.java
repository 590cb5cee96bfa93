// Stand-in (README.md)
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, this is no Event subtype.
 */
public class PlayerJoinEvent extends PlayerEvent {
    public PlayerJoinEvent(final Player player, final String message) {
        super(player, message);
    }

    public String getJoinMessage() {
        return this.message;
    }

    public void setJoinMessage(final String message) {
        this.message = message;
    }
}
