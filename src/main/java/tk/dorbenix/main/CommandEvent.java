/*
 * Answers the player commands: rank lists every rank with its price, cash shows the balance, hr
 * and highrank report the player's highest rank, and any other command name buys the next rank up.
 * Ranks are name and price pairs from Main.getRanks. Buying checks the balance against the next
 * rank's price, withdraws it, then adds that rank as a permission group. Console senders are
 * refused before any of this.
 */
package tk.dorbenix.main;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.dorbenix.util.PermissionInteractor;

public class CommandEvent implements CommandExecutor {

    private Main plugin;

    public CommandEvent(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can use this command");
            return true;
        }
        Player player = (Player) sender;
        ArrayList<String[]> ranks = Main.getRanks();
        String name = cmd.getName();
        if (name.equals("rank")) {
            ranks.forEach(rank -> player.sendMessage(rank[0] + " / $" + rank[1]));
        } else if (name.equals("cash")) {
            player.sendMessage("Your balance is $" + Main.getEconomy().getBalance(player));
        } else {
            String highest = plugin.getHighestRole(player);
            if (name.equals("hr") || name.equals("highrank")) {
                player.sendMessage(highest == null ? "You have no rank" : "Your highest rank is " + highest);
                return true;
            }
            // Ranks are listed top first; a player with none starts at the last.
            int next = ranks.size() - 1;
            for (int i = 0; i < ranks.size(); i++) {
                if (ranks.get(i)[0].equals(highest)) {
                    // Steps one entry toward the top. With Gold, Iron, Stone and highest Iron at
                    // index 1, next becomes 0, Gold. A null or unlisted highest leaves next at the
                    // last entry, Stone.
                    next = i - 1;
                }
            }
            // This is only reached as -1, when the highest rank is the first entry.
            if (next < 0) {
                player.sendMessage("You are already at the highest rank");
                return true;
            }
            String[] rank = ranks.get(next);
            double cost = Double.parseDouble(rank[1]);
            if (Main.getEconomy().getBalance(player) < cost) {
                player.sendMessage("You need $" + rank[1] + " to rank up to " + rank[0]);
                return true;
            }
            Main.getEconomy().withdrawPlayer(player, cost);
            PermissionInteractor.addGroup(player, rank[0]);
            player.sendMessage("You ranked up to " + rank[0]);
        }
        return true;
    }

}
