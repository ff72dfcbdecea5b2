// A plain stand-in for Minecraft's net.minecraft.server.MinecraftServer, not the real one.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;

public class MinecraftServer {

    private final PlayerList playerList = new PlayerList();

    /** Its player list. */
    public PlayerList m_6846_() {
        return playerList;
    }
}
