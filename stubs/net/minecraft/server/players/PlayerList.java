// A plain stand-in for Minecraft's net.minecraft.server.players.PlayerList, not the real one.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {

    private final List<ServerPlayer> players = new ArrayList<>();

    /** The players online. */
    public List<ServerPlayer> m_11314_() {
        return players;
    }
}
