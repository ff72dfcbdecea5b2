package com.vellezo.staticmod;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class StaticEvents {

    /**
     * Counts server ticks since this handler was created; despawn ticks are stored in this same
     * scale, so it must never be reset while entries are pending.
     */
    private int tickCounter = 0;
    private final Random random = new Random();

    // Track fake entity IDs we've spawned so we can remove them later
    private final Map<Integer, Long> fakeEntities = new HashMap<>();
    /**
     * Keyed by runtime entity id with the counter tick at which that entity is removed.
     */
    private final Map<Integer, Long> fakeNametags = new HashMap<>();

    private static final String[] FAKE_NAMES = {
        "notch_ghost", "h3rob1ne", "_null_", "entity_303", "HEROBRINE",
        "lost_soul", "shadow_07", "forgott3n", "NULL", "0000000"
    };

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Server ticks fire once per phase; acting only on END keeps the counter at one step per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;

        tickCounter++;

        // Clean up fake entities every tick (cheap map check)
        expireFakeEntities(event, fakeEntities);
        expireFakeEntities(event, fakeNametags);

        if (tickCounter % StaticConfig.tickInterval.get() != 0) return;

        for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
            // Only players in the dimension identified by Level.f_46428_ get effects; others are
            // skipped without rolling.
            if (!player.m_9236_().m_46472_().equals(Level.f_46428_)) continue;
            double mult = nightMult((ServerLevel) player.m_9236_());

            // Each effect rolls on its own, so several can fire for one player in the same check.
            if (random.nextDouble() < Math.min(1.0, StaticConfig.fakeEntityChance.get() * mult)) {
                spawnFakeEntity(player);
            }
            if (random.nextDouble() < Math.min(1.0, StaticConfig.shadowFigureChance.get() * mult)) {
                spawnShadowFigure(player);
            }
            if (random.nextDouble() < Math.min(1.0, StaticConfig.screenDistortionChance.get() * mult)) {
                distortScreen(player);
            }
            if (random.nextDouble() < Math.min(1.0, StaticConfig.fakeNametageChance.get() * mult)) {
                showFakeNametag(player);
            }
        }
    }

    // -------------------------------------------------------------------------
    // Effect 1: Spawn a fake (non-persistent) entity in the player's peripheral
    // vision that flickers out of existence after a few seconds.
    // -------------------------------------------------------------------------
    private void spawnFakeEntity(ServerPlayer player) {
        ServerLevel level = (ServerLevel) player.m_9236_();
        Vec3 pos = randomPeripheralPosition(player, 6, StaticConfig.effectRadius.get());
        if (pos == null) return;

        // A visible but silent, motionless zombie
        Zombie zombie = EntityType.f_20501_.m_20615_(level);
        if (zombie == null) return;

        // Random yaw so the figure does not always face the same way.
        zombie.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, random.nextFloat() * 360f, 0f);
        zombie.m_6842_(false);
        zombie.m_20225_(true);
        zombie.m_21557_(true);
        zombie.m_20340_(false);

        level.m_7967_(zombie);

        // Schedule expiry
        long despawnTick = tickCounter + StaticConfig.fakeEntityDurationTicks.get();
        fakeEntities.put(zombie.m_19879_(), despawnTick);

        StaticMod.LOGGER.debug("Static: fake entity {} at ({},{},{})",
                zombie.m_19879_(), pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    // -------------------------------------------------------------------------
    // Effect 2: Shadow figure — a burst of particles at a position in the
    // player's peripheral vision.
    // -------------------------------------------------------------------------
    private void spawnShadowFigure(ServerPlayer player) {
        ServerLevel level = (ServerLevel) player.m_9236_();
        Vec3 pos = randomPeripheralPosition(player, 8, StaticConfig.effectRadius.get());
        if (pos == null) return;

        // A tight cluster of particles mimics a humanoid silhouette
        level.m_8624_(player, ParticleTypes.f_123755_, true,
                pos.f_82479_, pos.f_82480_ + 1.7, pos.f_82481_, 6, 0.15, 0.15, 0.15, 0.0);   // head
        level.m_8624_(player, ParticleTypes.f_123755_, true,
                pos.f_82479_, pos.f_82480_ + 0.9, pos.f_82481_, 10, 0.15, 0.4, 0.15, 0.0);   // torso
        level.m_8624_(player, ParticleTypes.f_123755_, true,
                pos.f_82479_, pos.f_82480_ + 0.2, pos.f_82481_, 6, 0.1, 0.2, 0.1, 0.0);      // feet
    }

    // -------------------------------------------------------------------------
    // Effect 3: Screen distortion — Darkness flash or Nausea for a short time.
    // -------------------------------------------------------------------------
    private void distortScreen(ServerPlayer player) {
        if (random.nextBoolean()) {
            // Brief darkness — narrows peripheral vision
            player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 0, false, false));
        } else {
            // Brief nausea — warps the screen visually
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 80, 0, false, false));
        }
    }

    // -------------------------------------------------------------------------
    // Effect 4: Fake nametag — drop a named entity just outside with a visible
    // nametag slightly through a wall. The name is a creepy string.
    // -------------------------------------------------------------------------
    private void showFakeNametag(ServerPlayer player) {
        ServerLevel level = (ServerLevel) player.m_9236_();
        Vec3 pos = randomBehindWallPosition(player, StaticConfig.effectRadius.get());
        if (pos == null) return;

        String name = FAKE_NAMES[random.nextInt(FAKE_NAMES.length)];

        Zombie zombie = EntityType.f_20501_.m_20615_(level);
        if (zombie == null) return;

        zombie.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 0f, 0f);
        zombie.m_6842_(true);
        zombie.m_20225_(true);
        zombie.m_21557_(true);
        zombie.m_6593_(Component.m_237113_(name));
        zombie.m_20340_(true);

        // Glowing outlines the hidden body through walls
        zombie.m_7292_(new MobEffectInstance(MobEffects.f_19619_, StaticConfig.fakeEntityDurationTicks.get() + 40, 0, false, false));

        level.m_7967_(zombie);

        long despawnTick = tickCounter + StaticConfig.fakeEntityDurationTicks.get();
        fakeNametags.put(zombie.m_19879_(), despawnTick);
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    private void expireFakeEntities(TickEvent.ServerTickEvent event, Map<Integer, Long> map) {
        // Early exit keeps the every-tick call cheap when nothing is pending.
        if (map.isEmpty()) return;

        Iterator<Map.Entry<Integer, Long>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Long> entry = it.next();
            // Entries whose entity has already vanished are still dropped here, so the map cannot
            // keep stale ids forever.
            if (tickCounter >= entry.getValue()) {
                // Find and remove the entity from any level it might be in
                for (ServerLevel level : event.getServer().m_129785_()) {
                    Entity e = level.m_6815_(entry.getKey());
                    if (e != null) {
                        e.m_146870_();
                        break;
                    }
                }
                // Removing through the iterator avoids ConcurrentModificationException while
                // looping.
                it.remove();
            }
        }
    }

    private static double nightMult(ServerLevel level) {
        return level.m_46462_() ? 2.0 : 1.0;
    }

    /** Returns a random position around the player away from where they face, or null if it isn't air. */
    private Vec3 randomPeripheralPosition(ServerPlayer player, int minDist, int maxDist) {
        ServerLevel level = (ServerLevel) player.m_9236_();
        double yaw = Math.toRadians(player.m_146908_());

        // Offset of 60–299 degrees from the player's yaw
        double angleOffset = Math.toRadians(60 + random.nextInt(240));
        double angle = yaw + angleOffset;

        // Math.max keeps the bound at least 1, since nextInt needs a positive bound; with min 6
        // and max 20, dist is 6–19.
        int dist = minDist + random.nextInt(Math.max(1, maxDist - minDist));
        double x = player.m_20185_() - Math.sin(angle) * dist;
        double z = player.m_20189_() + Math.cos(angle) * dist;

        // Surface height at the target column, ignoring leaves, so the spot lands on top of
        // terrain rather than inside it.
        int y = level.m_6924_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (int) Math.floor(x), (int) Math.floor(z));

        // Make sure there's air there
        BlockPos pos = new BlockPos((int) Math.floor(x), y, (int) Math.floor(z));
        // Returns null instead of retrying, so the effect is simply skipped this check.
        if (!level.m_8055_(pos).m_60795_()) return null;

        return new Vec3(x, y, z);
    }

    /** Returns an air position with a solid block halfway to the player, or null after 10 failed attempts. */
    private Vec3 randomBehindWallPosition(ServerPlayer player, int radius) {
        ServerLevel level = (ServerLevel) player.m_9236_();

        // At most 10 tries; each is a uniformly random direction, unlike the peripheral helper.
        for (int attempt = 0; attempt < 10; attempt++) {
            double angle = random.nextDouble() * Math.PI * 2;
            // With radius 20 this gives 10–19 blocks; radius / 2 is at least 2 because the config
            // minimum is 4.
            int dist = radius / 2 + random.nextInt(Math.max(1, radius / 2));
            double x = player.m_20185_() + Math.cos(angle) * dist;
            double z = player.m_20189_() + Math.sin(angle) * dist;
            int y = level.m_6924_(
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    (int) Math.floor(x), (int) Math.floor(z));

            BlockPos candidate = new BlockPos((int) Math.floor(x), y, (int) Math.floor(z));
            // Check that there's a solid block between player and candidate
            BlockPos playerPos = player.m_20183_();
            // Only a single block halfway along the line is tested, using integer-averaged
            // coordinates.
            BlockPos midpoint = new BlockPos(
                    (playerPos.m_123341_() + candidate.m_123341_()) / 2,
                    (playerPos.m_123342_() + candidate.m_123342_()) / 2,
                    (playerPos.m_123343_() + candidate.m_123343_()) / 2);

            if (level.m_8055_(midpoint).m_280296_() && level.m_8055_(candidate).m_60795_()) {
                return new Vec3(x, y, z);
            }
        }
        return null;
    }
}
