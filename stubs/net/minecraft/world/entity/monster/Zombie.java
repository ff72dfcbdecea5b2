// A plain stand-in for Minecraft's net.minecraft.world.entity.monster.Zombie, not the real one.
package net.minecraft.world.entity.monster;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;

public class Zombie extends Entity {

    public boolean noAi;
    public final List<MobEffectInstance> effects = new ArrayList<>();

    public Zombie(ServerLevel level) {
        super(level);
    }

    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    /** Adds an effect. */
    public void m_7292_(MobEffectInstance effect) {
        // Each call appends, unlike Minecraft, which keeps one instance per effect.
        effects.add(effect);
    }

    @Override
    public String toString() {
        return super.toString() + (noAi ? " no AI" : "") + (effects.isEmpty() ? "" : " with " + effects);
    }
}
