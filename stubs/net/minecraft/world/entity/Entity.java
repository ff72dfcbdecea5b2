// A plain stand-in for Minecraft's net.minecraft.world.entity.Entity, not the real one.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public class Entity {

    private static int nextId = 1;

    public double x;
    public double y;
    public double z;
    public boolean invisible;
    public boolean silent;
    public boolean nameVisible;
    public Component name;
    private final int id = nextId++;
    private final ServerLevel level;

    public Entity(ServerLevel level) {
        this.level = level;
    }

    /** Its id, unique per entity. */
    public int m_19879_() {
        return id;
    }

    /** Removes it from its level. */
    public void m_146870_() {
        level.entities.remove(id);
        level.show("removed " + getClass().getSimpleName() + " #" + id);
    }

    /** Places it. */
    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        // Yaw and pitch are dropped here, unlike Minecraft's moveTo, which also sets the entity's
        // rotation.
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6842_(boolean invisible) {
        this.invisible = invisible;
    }

    public void m_20225_(boolean silent) {
        this.silent = silent;
    }

    /** Whether its custom name is shown. */
    public void m_20340_(boolean nameVisible) {
        this.nameVisible = nameVisible;
    }

    /** Its custom name. */
    public void m_6593_(Component name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return String.format("%s #%d at (%.1f, %.1f, %.1f)%s%s%s%s", getClass().getSimpleName(), id, x, y, z,
                invisible ? " invisible" : "", silent ? " silent" : "", name == null ? "" : " named " + name,
                nameVisible ? " shown" : "");
    }
}
