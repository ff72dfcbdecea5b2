// A plain stand-in for Minecraft's net.minecraft.world.effect.MobEffectInstance, not the real one.
package net.minecraft.world.effect;

public class MobEffectInstance {

    public final String effect;
    public final int duration;

    public MobEffectInstance(String effect, int duration, int amplifier, boolean ambient, boolean visible) {
        // Amplifier, ambient and visible are dropped here, unlike Minecraft.
        this.effect = effect;
        this.duration = duration;
    }

    @Override
    public String toString() {
        return effect + " for " + duration + " ticks";
    }
}
