// A plain stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes, not the real one.
package net.minecraft.core.particles;

public class ParticleTypes {

    public static final String f_123755_ = "large_smoke";
}
