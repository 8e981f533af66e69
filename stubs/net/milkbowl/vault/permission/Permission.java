// Stand-in for Vault's permissions: groups in memory by player name.
package net.milkbowl.vault.permission;

import java.util.HashSet;

import org.bukkit.entity.Player;

public class Permission {

    private HashSet<String> groups = new HashSet<>();

    public boolean playerInGroup(String world, Player player, String group) {
        return groups.contains(player.getName() + "/" + group);
    }

    public boolean playerAddGroup(String world, Player player, String group) {
        return groups.add(player.getName() + "/" + group);
    }

}
