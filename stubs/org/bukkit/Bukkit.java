// Stand-in for the Minecraft server: runs each argument player:command[:arg...] as a command.
package org.bukkit;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;

import me.lucko.luckperms.api.LuckPermsApi;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import tk.dorbenix.main.Main;

public class Bukkit {

    private static Bukkit server;
    private HashMap<Object, Object> registry = new HashMap<>();

    public static Bukkit getServer() {
        return server;
    }

    /**
     * Returns the server itself, unlike Bukkit, whose plug-in manager is a separate object.
     */
    public Bukkit getPluginManager() {
        return this;
    }

    /**
     * Returns the same object again, while Bukkit's services manager is separate too.
     */
    public Bukkit getServicesManager() {
        return this;
    }

    public Object getPlugin(String name) {
        return registry.get(name);
    }

    /**
     * Also unregisters the plug-in, while in Bukkit a disabled plug-in still comes back from
     * getPlugin.
     */
    public void disablePlugin(JavaPlugin plugin) {
        if (registry.values().remove(plugin)) {
            plugin.onDisable();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> type) {
        T provider = (T) registry.get(type);
        return provider == null ? null : new RegisteredServiceProvider<>(provider);
    }

    public static Main start(double balance, String plugins) {
        server = new Bukkit();
        if (plugins.contains("Vault")) {
            server.registry.put("Vault", new Object());
            server.registry.put(Economy.class, new Economy(balance));
        }
        if (plugins.contains("LuckPerms")) {
            server.registry.put(Permission.class, new Permission());
            server.registry.put(LuckPermsApi.class, Proxy.newProxyInstance(LuckPermsApi.class.getClassLoader(), new Class<?>[]{LuckPermsApi.class}, (proxy, method, args) -> null));
        }
        Main.getRanks().clear();
        Main plugin = new Main();
        server.registry.put("TropicalMod", plugin);
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) {
        Main plugin = start(Double.parseDouble(System.getProperty("balance", "1500")), System.getProperty("plugins", "Vault,LuckPerms"));
        for (String arg : args) {
            String[] parts = arg.split(":");
            CommandSender sender = parts[0].equals("console") ? message -> System.out.println("[console] " + message) : new Player(parts[0]);
            if (server.registry.containsValue(plugin)) {
                plugin.getCommand(parts[1]).execute(sender, Arrays.copyOfRange(parts, 2, parts.length));
            } else {
                System.out.println("TropicalMod is disabled");
            }
        }
        server.disablePlugin(plugin);
    }

}
