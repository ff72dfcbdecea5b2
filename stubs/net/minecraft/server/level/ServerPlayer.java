// A plain stand-in for Minecraft's net.minecraft.server.level.ServerPlayer, not the real one.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class ServerPlayer {

    public final String name;
    public final List<MobEffectInstance> effects = new ArrayList<>();
    private final ServerLevel level;
    private final double x;
    private final double y;
    private final double z;
    private final float yaw;

    public ServerPlayer(String name, ServerLevel level, double x, double y, double z, float yaw) {
        this.name = name;
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
    }

    /** Its level. */
    public Level m_9236_() {
        return level;
    }

    /** Yaw in degrees. */
    public float m_146908_() {
        return yaw;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20189_() {
        return z;
    }

    /** The block it stands in. */
    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** Gives it an effect. */
    public void m_7292_(MobEffectInstance effect) {
        // Each call appends, even for an effect already held, unlike Minecraft, which keeps one
        // instance per effect.
        effects.add(effect);
        level.show(effect + " given to " + name);
    }
}
