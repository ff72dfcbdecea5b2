/*
 * Mod entry point: its constructor subscribes one stateful event handler to the Forge bus and
 * registers the common config that handler reads.
 */
package com.vellezo.staticmod;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(StaticMod.MODID)
public class StaticMod {

    public static final String MODID = "staticmod";
    /**
     * Shared with StaticEvents, which logs fake entity spawns at debug level.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    public StaticMod(FMLJavaModLoadingContext context) {
        // One instance is registered, so its non-static tick handler receives events and its tick
        // counter and expiry maps are shared across all players.
        MinecraftForge.EVENT_BUS.register(new StaticEvents());
        context.registerConfig(ModConfig.Type.COMMON, StaticConfig.SPEC);
    }
}
