// A plain stand-in for Minecraft's net.minecraft.world.level.Level, not the real one.
package net.minecraft.world.level;

public class Level {

    /** The overworld's key. */
    public static final String f_46428_ = "minecraft:overworld";

    public boolean night;
    private final String key;

    public Level(String key) {
        this.key = key;
    }

    /** This level's key. */
    public String m_46472_() {
        return key;
    }

    /** Is it night. */
    public boolean m_46462_() {
        // A plain flag here; Minecraft derives night from sky darkness.
        return night;
    }
}
