// A plain stand-in for Forge's net.minecraftforge.fml.config.ModConfig, not the real one.
package net.minecraftforge.fml.config;

public class ModConfig {

    public enum Type { COMMON }
}
