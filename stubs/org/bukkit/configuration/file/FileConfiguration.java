// Stand-in for Bukkit's file configuration.
package org.bukkit.configuration.file;

import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public class FileConfiguration extends ConfigurationSection {

    public FileConfiguration(Map<String, Object> map) {
        super(map);
    }

    public FileConfiguration options() {
        return this;
    }

    /**
     * Empty here, while Bukkit sets the copy-defaults flag.
     */
    public void copyDefaults(boolean value) {
    }

}
