// A plain stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState, not the real one.
package net.minecraft.world.level.block.state;

public class BlockState {

    public static final BlockState AIR = new BlockState(true, false);
    public static final BlockState SOLID = new BlockState(false, true);
    /** A flower: neither air nor solid. */
    public static final BlockState FLOWER = new BlockState(false, false);

    private final boolean air;
    private final boolean solid;

    private BlockState(boolean air, boolean solid) {
        this.air = air;
        this.solid = solid;
    }

    /** Is air. */
    public boolean m_60795_() {
        return air;
    }

    /** Is solid. */
    public boolean m_280296_() {
        return solid;
    }
}
