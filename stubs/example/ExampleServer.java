// The host's part, not the mod's: a short example that does what the Forge loader and a dedicated
// server would do, on the plain stand-in world of stubs/.
// Arguments: how many ticks to run, then `night` and config values as key=value.
package example;

import java.util.List;

import com.vellezo.staticmod.StaticMod;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ExampleServer {

    public static void main(String[] args) {
        System.setProperty("org.slf4j.simpleLogger.log.com.vellezo.staticmod", "debug");

        MinecraftServer server = new MinecraftServer();
        ServerLevel overworld = new ServerLevel(Level.f_46428_, 64);
        ServerLevel nether = new ServerLevel("minecraft:the_nether", 64);
        server.levels.addAll(List.of(overworld, nether));
        List<ServerPlayer> players = server.m_6846_().m_11314_();
        players.add(new ServerPlayer("Alex", overworld, 0, 64, 0, 0f));
        players.add(new ServerPlayer("Steve", overworld, 100, 64, 0, 90f));
        players.add(new ServerPlayer("Nether_walker", nether, 0, 64, 0, 0f));
        // A stone wall three blocks high just east of Steve, for a fake nametag to hide behind.
        for (int x = 104; x <= 108; x++) {
            for (int z = -30; z <= 30; z++) {
                for (int y = 64; y <= 66; y++) overworld.setBlock(x, y, z, BlockState.SOLID);
            }
        }

        // The loader constructs the mod, then loads its COMMON config file into the spec it registered.
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new StaticMod(context);
        ForgeConfigSpec common = context.configs.get(ModConfig.Type.COMMON);
        for (int i = 1; i < args.length; i++) {
            if (args[i].equals("night")) {
                overworld.night = true;
            } else {
                common.load(args[i]);
            }
        }

        int ticks = Integer.parseInt(args[0]);
        for (int tick = 1; tick <= ticks; tick++) {
            overworld.time = tick;
            nether.time = tick;
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
        }
    }
}
