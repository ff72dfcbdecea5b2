// A plain stand-in for Minecraft's net.minecraft.world.effect.MobEffects, not the real one.
package net.minecraft.world.effect;

public class MobEffects {

    public static final String f_216964_ = "darkness";
    public static final String f_19604_ = "nausea";
    public static final String f_19619_ = "glowing";
}
