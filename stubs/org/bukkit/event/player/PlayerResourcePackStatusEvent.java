// Stand-in (README.md)
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, this is no Event subtype and has no handler list.
 */
public class PlayerResourcePackStatusEvent extends PlayerEvent {
    private final Status status;

    public PlayerResourcePackStatusEvent(final Player player, final Status status) {
        super(player, null);
        this.status = status;
    }

    public Status getStatus() {
        return this.status;
    }

    public enum Status { ACCEPTED, DECLINED, FAILED_DOWNLOAD, SUCCESSFULLY_LOADED }
}
