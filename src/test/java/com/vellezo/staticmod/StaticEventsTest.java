/*
 * Tests the mod's server-tick handler against the stub world. Each test turns chances on through
 * config lines, runs simulated ticks, and then inspects the world's entities, the players' effects
 * and the particle lines recorded in world.seen. setUp gives every test the same baseline:
 * interval 100, radius 20, a 60-tick fake-entity duration and every chance at zero. Ticks reach
 * the mod either by a direct call or through the event bus.
 */
package com.vellezo.staticmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

class StaticEventsTest {

    /**
     * Overworld ground is at 64, so on open ground the surface height is 64. Alex stands at the
     * origin facing yaw 90.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel world = new ServerLevel(Level.f_46428_, 64);
    private final ServerPlayer alex = new ServerPlayer("Alex", world, 0, 64, 0, 90f);
    /**
     * This is a Consumer so that a test can swap the direct handler call for posting on the bus,
     * as the first test does. A new StaticEvents is built for each test instance.
     */
    private Consumer<TickEvent.ServerTickEvent> host = new StaticEvents()::onServerTick;

    @BeforeEach
    void setUp() {
        server.levels.add(world);
        server.m_6846_().m_11314_().add(alex);
        // StaticConfig.SPEC is static and keeps its values between tests, so this reload is needed
        // to undo whatever chance the previous test turned on.
        load(StaticConfig.SPEC, "tickInterval=100", "fakeEntityChance=0", "fakeEntityDurationTicks=60",
                "shadowFigureChance=0", "screenDistortionChance=0", "fakeNametageChance=0", "effectRadius=20");
    }

    private static void load(ForgeConfigSpec spec, String... settings) {
        for (String setting : settings) spec.load(setting);
    }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) {
            // Time is advanced before the posts, so the hundredth call runs at time 100. The
            // interval checks in these tests fire on that tick.
            world.time++;
            host.accept(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
            host.accept(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
        }
    }

    /** Fills the ground around Alex with the block, that many high (one more at odd x), but for Alex's own column. */
    private void fill(BlockState block, int height) {
        for (int x = -25; x <= 25; x++) {
            for (int z = -25; z <= 25; z++) {
                // The column condition skips the origin entirely. The loop stops at 64 + height +
                // (x & 1), and (x & 1) is 1 for negative odd x too. For example, with height 1, x
                // = 3 gets blocks at 64 and 65 and a surface of 66, while x = 2 gets a surface of
                // 65.
                for (int y = 64; y < 64 + height + (x & 1) && (x != 0 || z != 0); y++) world.setBlock(x, y, z, block);
            }
        }
    }

    private void assertOnItsColumn(Zombie zombie) {
        // Because the fill makes surface heights alternate with x parity, this checks that the
        // zombie stands exactly on its own column's surface, not on a neighbour's.
        assertEquals(world.m_6924_(null, (int) Math.floor(zombie.x), (int) Math.floor(zombie.z)), zombie.y);
    }

    private Zombie onlyZombie() {
        assertEquals(1, world.entities.size());
        return (Zombie) world.entities.values().iterator().next();
    }

    @Test
    void loadedModGetsTicksFromTheBusThroughItsConfig() {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new StaticMod(context);
        // This loads the spec that the mod registered with the loader rather than
        // StaticConfig.SPEC, so that the config reaches the mod by the loader's path.
        load(context.configs.get(ModConfig.Type.COMMON), "fakeEntityChance=1.0");
        host = MinecraftForge.EVENT_BUS::post;
        ticks(99);
        assertTrue(world.entities.isEmpty());
        ticks(1);
        onlyZombie();
    }

    @Test
    void fakeEntityIsAVisibleSilentStillZombieOnTheSurfaceNearbyOutOfView() {
        fill(BlockState.SOLID, 1);
        load(StaticConfig.SPEC, "fakeEntityChance=1");
        // Placement is random, so it is sampled 20 times. The 60-tick duration removes each zombie
        // before the next check, which is why exactly one is expected every round.
        for (int check = 0; check < 20; check++) {
            ticks(100);
            Zombie zombie = onlyZombie();
            assertFalse(zombie.invisible);
            assertTrue(zombie.silent && zombie.noAi);
            assertOnItsColumn(zombie);
            // The view check below is a cosine bound, -x/distance <= 1/2. A zombie at (-8, 0),
            // straight ahead, fails because 8 > 4. One at (-3, 6) passes because 3 <= 3.35.
            double distance = Math.hypot(zombie.x, zombie.z);
            assertTrue(distance >= 6 - 1e-9 && distance <= 20, "distance " + distance);
            // Alex faces west (yaw 90); the zombie is at least 60 degrees off that.
            assertTrue(-zombie.x <= distance / 2 + 1e-9, "in view at x " + zombie.x);
        }
    }

    @Test
    void shadowFigureIsThreeBurstsSentToThePlayer() {
        load(StaticConfig.SPEC, "shadowFigureChance=1");
        ticks(100);
        // Open ground puts the surface at 64, so the three bursts are 1.7, 0.9 and 0.2 blocks
        // above it, with 6, 10 and 6 particles.
        assertTrue(String.join("\n", world.seen).matches(
                "6 large_smoke .*, 65\\.7, .* to Alex\n10 large_smoke .*, 64\\.9, .* to Alex\n6 large_smoke .*, 64\\.2, .* to Alex"));
    }

    @Test
    void screenDistortionIsDarknessOrNausea() {
        load(StaticConfig.SPEC, "screenDistortionChance=1");
        ticks(100);
        assertEquals(1, alex.effects.size());
        assertTrue(List.of("darkness for 60 ticks", "nausea for 80 ticks").contains(alex.effects.get(0).toString()));
    }

    @Test
    void fakeNametagIsAnInvisibleNamedGlowingZombieBehindAWall() throws ReflectiveOperationException {
        fill(BlockState.SOLID, 2);
        load(StaticConfig.SPEC, "fakeNametageChance=1");
        Zombie zombie = null;
        for (int check = 0; check < 20; check++) {
            ticks(100);
            assertOnItsColumn(zombie = onlyZombie());
        }
        assertTrue(zombie.invisible && zombie.silent && zombie.noAi && zombie.nameVisible);
        // FAKE_NAMES is private, so it is read by reflection.
        var names = StaticEvents.class.getDeclaredField("FAKE_NAMES");
        names.setAccessible(true);
        assertTrue(Arrays.asList((String[]) names.get(null)).contains(zombie.name.toString()));
        assertEquals("[glowing for 100 ticks]", zombie.effects.toString());
    }

    @Test
    void fakeEntitiesAndNametagsExpireAfterTheirDuration() {
        fill(BlockState.SOLID, 2);
        load(StaticConfig.SPEC, "fakeEntityChance=1", "fakeNametageChance=1");
        ticks(100);
        // One fake entity and one nametag zombie appear at tick 100. Both are still present at
        // tick 159 and gone at tick 160, 60 ticks after they appeared.
        assertEquals(2, world.entities.size());
        ticks(59);
        assertEquals(2, world.entities.size());
        // Emptying the player list shows that expiry does not depend on any player being online.
        server.m_6846_().m_11314_().clear();
        ticks(1);
        assertTrue(world.entities.isEmpty());
    }

    @Test
    void checksFallOnMultiplesOfTheIntervalCountingEndTicksOnly() {
        // The handler receives both START and END events each tick. If both counted toward the
        // interval, a check would fall at tick 100; the test expects the first one at tick 200.
        load(StaticConfig.SPEC, "screenDistortionChance=1", "tickInterval=200");
        ticks(199);
        assertTrue(alex.effects.isEmpty());
        ticks(1);
        assertEquals(1, alex.effects.size());
        ticks(199);
        assertEquals(1, alex.effects.size());
        ticks(1);
        assertEquals(2, alex.effects.size());
    }

    @Test
    void playersOutsideTheOverworldGetNothing() {
        ServerPlayer steve = new ServerPlayer("Steve", new ServerLevel("minecraft:the_nether", 64), 0, 64, 0, 0f);
        // Inserting at index 0 makes Steve come first in the list, so Alex's effect shows that
        // skipping a player does not stop the loop.
        server.m_6846_().m_11314_().add(0, steve);
        load(StaticConfig.SPEC, "screenDistortionChance=1");
        ticks(100);
        assertTrue(steve.effects.isEmpty());
        assertEquals(1, alex.effects.size());
    }

    @Test
    void nightDoublesTheChance() {
        world.night = true;
        load(StaticConfig.SPEC, "screenDistortionChance=0.5");
        // 2000 ticks give 20 checks. All 20 hit only if night turns the 0.5 chance into 1.
        ticks(2000);
        assertEquals(20, alex.effects.size());
    }

    @Test
    void noFakeEntityOrSilhouetteWhereTheSurfaceIsNotAir() {
        // The stub's heightmap counts only solid blocks, so the surface stays at 64 where a flower
        // stands, which is not air.
        fill(BlockState.FLOWER, 1);
        load(StaticConfig.SPEC, "fakeEntityChance=1", "shadowFigureChance=1");
        ticks(100);
        assertEquals(List.of(), world.seen);
    }

    @Test
    void noNametagOnOpenGround() {
        load(StaticConfig.SPEC, "fakeNametageChance=1");
        ticks(100);
        assertEquals(List.of(), world.seen);
    }
}
