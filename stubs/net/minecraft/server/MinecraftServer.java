// A plain stand-in for Minecraft's net.minecraft.server.MinecraftServer, not the real one.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {

    public final List<ServerLevel> levels = new ArrayList<>();
    private final PlayerList playerList = new PlayerList();

    /** Its player list. */
    public PlayerList m_6846_() {
        return playerList;
    }

    /** All its levels. */
    public Iterable<ServerLevel> m_129785_() {
        return levels;
    }
}
