// Stand-in (README.md)
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's PlayerEvent, extends no Event, so no handler list.
 */
public abstract class PlayerEvent {
    private final Player player;
    protected String message;

    PlayerEvent(final Player player, final String message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() {
        return this.player;
    }
}
