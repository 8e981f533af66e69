/*
 * Bukkit plugin entry point that, when enabled, saves the default config, binds the Vault economy
 * and permission services and the LuckPerms API, routes the rank commands to one CommandEvent
 * executor, and loads the configured ranks into a static list of name and cost pairs. Everything
 * is held in static fields, so other classes read it through the static getters once onEnable has
 * run. If enabling stops early, the rank list stays empty and the service getters may return null.
 */
package tk.dorbenix.main;

import java.util.ArrayList;

import me.lucko.luckperms.api.LuckPermsApi;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import tk.dorbenix.util.ConsoleMessager;
import tk.dorbenix.util.PermissionInteractor;

public class Main extends JavaPlugin implements Listener {

    private static FileConfiguration config = null;
    /**
     * Each entry is {name, cost} as read from config, both as strings; either may be null if a
     * rank lacks that key.
     */
    private static ArrayList<String[]> list = new ArrayList<>();
    private static Permission perm = null;
    private static LuckPermsApi api = null;
    private static Economy econ = null;

    @Override
    public void onEnable() {
        config = this.getConfig();
        // Copies defaults from the bundled config.yml into the loaded config, so saveConfig writes
        // any missing keys to disk.
        config.options().copyDefaults(true);
        this.saveConfig();

        // Tell the server owner that Vault, an economy or LuckPerms is missing
        if (!RegisterDepends()) {
            ConsoleMessager.Danger("Something went wrong while adding dependencies, please make sure you have Vault and Luckperms");
            // Returning after disabling keeps commands and ranks from being set up for a plugin
            // that is already off.
            getServer().getPluginManager().disablePlugin(this);
            return;
        }

        // Commands missing from plugin.yml cause a failure here
        if (!RegisterCommands()) {
            ConsoleMessager.Danger("Something went wrong registering Commands. Please Contact Plugin Author!!!");
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
        new PermissionInteractor(this);

        // Ranks load only after dependencies and commands have succeeded.
        LoadRank();
        ConsoleMessager.info("Plugin Enabled");
    }

    private boolean RegisterCommands() {
        try {
            // One executor serves all six commands; getCommand yields null for a name missing from
            // plugin.yml, and the resulting NullPointerException is caught below.
            CommandExecutor Commander = new CommandEvent(this);
            getCommand("rank").setExecutor(Commander);
            getCommand("hr").setExecutor(Commander);
            getCommand("highrank").setExecutor(Commander);
            getCommand("cash").setExecutor(Commander);
            getCommand("rankup").setExecutor(Commander);
            getCommand("ru").setExecutor(Commander);
        } catch (Exception isnull) {
            return false;
        }
        return true;
    }

    /**
     * Casts the sender to Player, so a non-player sender throws ClassCastException here. It
     * gathers every configured rank the player belongs to, in list order, and returns the first.
     * With ranks A, B, C listed and the player in B and C, it returns B.
     */
    String getHighestRole(CommandSender sender) {
        Player player = (Player) sender;
        ArrayList<String> Ranks = new ArrayList<>();
        list.forEach(element -> {
            try {
                // An exception for one rank is logged and the loop moves on to the next rank.
                if (Main.getPermission().playerInGroup(null, player, element[0])) {
                    Ranks.add(element[0]);
                }
            } catch (Exception ex1) {
                if (ex1 instanceof NullPointerException) {
                    ConsoleMessager.Warning("Check Config As A Developer Has Entered The Wrong Rank Name!!!");
                }
                ConsoleMessager.info("Error in getting highest role.\n");
                ex1.printStackTrace();
            }
        });
        try {
            // An empty list makes get(0) throw, which the catch turns into null.
            return Ranks.get(0);
        } catch (Exception ex) {
            // Player is in none of the configured ranks
            return null;
        }
    }

    @Override
    public void onDisable() {
        ConsoleMessager.info("Plugin Disabled");
    }

    private void LoadRank() {
        ConfigurationSection sec = this.getConfig().getConfigurationSection("Ranks");
        if (sec != null) {
            // Only direct children of Ranks are read, in the order the section gives them, and
            // that order is the priority used by getHighestRole.
            for (String key : sec.getKeys(false)) {
                // Store each rank's name and rankup cost
                list.add(new String[]{this.getConfig().getString("Ranks." + key + ".name"), this.getConfig().getString("Ranks." + key + ".cost")});
                ConsoleMessager.info(this.getConfig().getString("Ranks." + key + ".name") + " / $" + this.getConfig().getString("Ranks." + key + ".cost"));
            }
        }
    }
    private boolean RegisterDepends() {
        try {
            if (!setupEconomy()) {
                ConsoleMessager.Warning("Econ Failed To Setup, Do you have a economy plugin installed? e.g essentials:Economy");
                return false;
            }
            // The result is ignored, so a missing Vault permission provider does not stop
            // enabling, and getPermission then returns null.
            setupPermissions();
            RegisteredServiceProvider<LuckPermsApi> provider = Bukkit.getServer().getServicesManager().getRegistration(LuckPermsApi.class);
            if (provider != null) {
                api = provider.getProvider();
                return true;
            } else {
                ConsoleMessager.Danger("Luckperms Isn't installed. Ever install luckperms or Delete TropicalMod");
                return false;
            }

        } catch (Exception err) {
            ConsoleMessager.Danger("Luckperms Isn't installed. Ever install luckperms or Delete TropicalMod");
            return false;
        }
    }

    private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        // A registration whose provider is null still counts as failure.
        return econ != null;
    }

    private boolean setupPermissions() {
        RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager().getRegistration(Permission.class);
        if (permissionProvider != null) {
            perm = permissionProvider.getProvider();
        }
        return (perm != null);
    }

    public static Economy getEconomy() {
        return econ;
    }

    public static Permission getPermission() {
        return perm;
    }

    public static LuckPermsApi getPerm() {
        return api;
    }

    public static ArrayList<String[]> getRanks() {
        return list;
    }

    public static FileConfiguration getFileConfig() {
        return config;
    }

}
