// Stand-in for Bukkit's plug-in base class: its config is the bundled config.yml.
package org.bukkit.plugin.java;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private FileConfiguration config;
    private HashMap<String, Command> commands = new HashMap<>();

    public Bukkit getServer() {
        return Bukkit.getServer();
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
        }
        return config;
    }

    public void saveConfig() {
    }

    /**
     * Creates any name on demand, while Bukkit returns null for commands missing from plugin.yml.
     */
    public Command getCommand(String name) {
        return commands.computeIfAbsent(name, Command::new);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

}
