/*
 * Adds a player to a permission group through Main's permission service with a null world and
 * returns the service's result.
 */
package tk.dorbenix.util;

import org.bukkit.entity.Player;

import tk.dorbenix.main.Main;

public class PermissionInteractor {

    private static Main plugin = null;

    public PermissionInteractor(Main plugin) {
        PermissionInteractor.plugin = plugin;
    }

    public static boolean addGroup(Player player, String group) {
        return Main.getPermission().playerAddGroup(null, player, group);
    }

}
