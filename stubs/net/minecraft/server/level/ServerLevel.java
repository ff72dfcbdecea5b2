// A plain stand-in for Minecraft's net.minecraft.server.level.ServerLevel, not the real one: flat
// ground below groundY, blocks the host places, entities kept by id, and one printed line for each
// thing a player would see.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class ServerLevel extends Level {

    /** The tick the host's loop is at. */
    public long time;
    public final List<String> seen = new ArrayList<>();
    public final Map<Integer, Entity> entities = new HashMap<>();
    private final Map<String, BlockState> blocks = new HashMap<>();
    private final int groundY;

    public ServerLevel(String key, int groundY) {
        super(key);
        this.groundY = groundY;
    }

    public void setBlock(int x, int y, int z, BlockState state) {
        blocks.put(x + " " + y + " " + z, state);
    }

    public void show(String line) {
        seen.add(line);
        System.out.println("[tick " + time + "] " + m_46472_() + ": " + line);
    }

    /** The surface height: one above the highest solid block in the column. */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored in this stub, unlike Minecraft, where it decides which
        // blocks count toward the height.
        for (int y = 320; y >= groundY; y--) {
            if (m_8055_(new BlockPos(x, y, z)).m_280296_()) return y + 1;
        }
        return groundY;
    }

    /** The block state at that position. */
    public BlockState m_8055_(BlockPos pos) {
        BlockState placed = blocks.get(pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_());
        if (placed != null) return placed;
        return pos.m_123342_() < groundY ? BlockState.SOLID : BlockState.AIR;
    }

    /** Adds an entity to the world. */
    public void m_7967_(Entity entity) {
        entities.put(entity.m_19879_(), entity);
        show("added " + entity);
    }

    /** The entity with that id, or null. */
    public Entity m_6815_(int id) {
        return entities.get(id);
    }

    /** Sends particles to that one player. */
    public void m_8624_(ServerPlayer player, String particle, boolean force, double x, double y, double z,
                        int count, double dx, double dy, double dz, double speed) {
        show(String.format("%d %s particles at (%.1f, %.1f, %.1f) sent to %s", count, particle, x, y, z, player.name));
    }
}
