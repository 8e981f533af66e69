/*
 * Starts the plug-in on the test server with a chosen opening balance and set of plug-ins, runs
 * commands as a sender and checks the messages that sender kept. It covers a full rank-up run, a
 * console sender, the top rank, and start-up without Vault.
 */
package tk.dorbenix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

public class MainTest {

    @Test
    public void ranksUpWithTheCommands() {
        Main plugin = Bukkit.start(1500, "Vault,LuckPerms");
        Player player = new Player("Steve");
        for (String command : new String[]{"hr", "rankup", "ru", "rankup", "highrank", "cash", "rank"}) {
            plugin.getCommand(command).execute(player, new String[0]);
        }
        // A balance of 1500 pays 100 for Stone and 1000 for Iron, leaving 400, which is short of
        // 5000 for Gold.
        assertEquals(Arrays.asList("You have no rank", "You ranked up to Stone", "You ranked up to Iron",
                "You need $5000 to rank up to Gold", "Your highest rank is Iron", "Your balance is $400.0",
                "Gold / $5000", "Iron / $1000", "Stone / $100"), player.messages);
    }

    @Test
    public void refusesTheConsoleAndStopsAtTheTopRank() {
        Main plugin = Bukkit.start(6100, "Vault,LuckPerms");
        Player player = new Player("Alex");
        StringBuilder console = new StringBuilder();
        plugin.getCommand("ru").execute(console::append, null);
        for (int i = 0; i < 4; i++) {
            plugin.getCommand("ru").execute(player, null);
        }
        assertEquals("Only players can use this command", console.toString());
        // 6100 pays 100, 1000 and 5000, leaving 0 after three rank-ups, so the fourth finds no
        // higher rank.
        assertEquals("You are already at the highest rank", player.messages.get(3));
    }

    @Test
    public void staysDisabledWithoutVault() {
        Bukkit.start(1500, "LuckPerms");
        assertNull(Bukkit.getServer().getPlugin("TropicalMod"));
        assertEquals(0, Main.getRanks().size());
    }

}
