// Stand-in for a Bukkit player: prints and keeps its messages.
package org.bukkit.entity;

import java.util.ArrayList;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    public ArrayList<String> messages = new ArrayList<>();
    private String name;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Records and prints, while Bukkit sends to the client.
     */
    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

}
