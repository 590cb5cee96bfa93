// Stand-in (README.md)
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.event.player.PlayerResourcePackStatusEvent;

import java.util.UUID;

public class Player {
    private final String[] words;
    private int answers;

    public Player(final String[] words) {
        this.words = words;
    }

    public String getName() {
        return this.words[1];
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(this.words[1].getBytes());
    }

    public boolean hasPermission(final String permission) {
        return this.words[2].equals(permission);
    }

    public void setResourcePack(final String url) {
        // Fires the next scripted status event at once instead of sending a pack to the client.
        if (this.answers < this.words[3].replace("-", "").length()) {
            Bukkit.getServer().callEvent(new PlayerResourcePackStatusEvent(this,
                PlayerResourcePackStatusEvent.Status.values()["ADFS".indexOf(this.words[3].charAt(this.answers++))]));
        }
    }

    public void kickPlayer(final String message) {
        System.out.println(this.getName() + " was kicked");
        Bukkit.quit(this);
    }
}
