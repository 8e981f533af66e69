// Stand-in for Vault's economy: balances in memory by player name.
package net.milkbowl.vault.economy;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class Economy {

    private HashMap<String, Double> balances = new HashMap<>();
    private double start;

    public Economy(double start) {
        this.start = start;
    }

    public double getBalance(Player player) {
        return balances.getOrDefault(player.getName(), start);
    }

    /**
     * Returns nothing, unlike Vault, which returns an EconomyResponse.
     */
    public void withdrawPlayer(Player player, double amount) {
        balances.put(player.getName(), getBalance(player) - amount);
    }

}
