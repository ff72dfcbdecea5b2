// A plain stand-in for Minecraft's net.minecraft.world.entity.EntityType, not the real one.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

public class EntityType {

    /** The zombie type. */
    public static final EntityType f_20501_ = new EntityType();

    /** A new zombie in that level, not yet added to it. */
    public Zombie m_20615_(Level level) {
        return new Zombie((ServerLevel) level);
    }
}
