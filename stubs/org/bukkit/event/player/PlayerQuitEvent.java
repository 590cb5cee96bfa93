// Stand-in (README.md)
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, this is no Event subtype.
 */
public class PlayerQuitEvent extends PlayerEvent {
    public PlayerQuitEvent(final Player player, final String message) {
        super(player, message);
    }

    public String getQuitMessage() {
        return this.message;
    }

    public void setQuitMessage(final String message) {
        this.message = message;
    }
}
