package com.vellezo.staticmod;

import net.minecraftforge.common.ForgeConfigSpec;

public class StaticConfig {

    /**
     * Every define call below registers on this shared builder in call order, so all values must
     * be defined before SPEC is built.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec SPEC;

    /** Ticks between effect checks per player */
    public static final ForgeConfigSpec.IntValue tickInterval;
    /** Chance per check to spawn a fake entity */
    public static final ForgeConfigSpec.DoubleValue fakeEntityChance;
    /** How many ticks a fake entity persists before vanishing */
    public static final ForgeConfigSpec.IntValue fakeEntityDurationTicks;
    /** Chance per check to spawn a shadow figure particle burst */
    public static final ForgeConfigSpec.DoubleValue shadowFigureChance;
    /** Chance per check to trigger a screen distortion effect on the player */
    public static final ForgeConfigSpec.DoubleValue screenDistortionChance;
    /** Chance per check to show a fake glowing name tag */
    public static final ForgeConfigSpec.DoubleValue fakeNametageChance;
    /** Radius around the player in which effects can be placed */
    public static final ForgeConfigSpec.IntValue effectRadius;

    static {
        BUILDER.comment("Static - Configuration");

        // A multiple of 20 ticks is one second at the normal server rate; the range 100 to 72000
        // spans 5 seconds to one hour.
        tickInterval = BUILDER
                .comment("Ticks between effect checks per player. 600 = 30 seconds.")
                .defineInRange("tickInterval", 600, 100, 72000);

        // Each chance is doubled at night by the event handler and then capped at 1.0, so 0.40
        // becomes 0.80 after dark and anything from 0.5 up is certain.
        fakeEntityChance = BUILDER
                .comment("Chance (0.0–1.0) a brief fake entity flickers into existence near the player.")
                .defineInRange("fakeEntityChance", 0.40, 0.0, 1.0);

        // Also sets the Glowing length on nametag zombies, which gets 40 extra ticks so the
        // outline outlasts the scheduled removal.
        fakeEntityDurationTicks = BUILDER
                .comment("How many ticks a fake entity persists before vanishing.")
                .defineInRange("fakeEntityDurationTicks", 60, 1, 600);

        shadowFigureChance = BUILDER
                .comment("Chance (0.0–1.0) a shadow figure particle burst appears in the player's peripheral.")
                .defineInRange("shadowFigureChance", 0.35, 0.0, 1.0);

        screenDistortionChance = BUILDER
                .comment("Chance (0.0–1.0) the player receives a brief Darkness or Nausea effect.")
                .defineInRange("screenDistortionChance", 0.30, 0.0, 1.0);

        fakeNametageChance = BUILDER
                .comment("Chance (0.0–1.0) a fake glowing nametag appears through a wall.")
                .defineInRange("fakeNametageChance", 0.25, 0.0, 1.0);

        // Peripheral effects start at 6 or 8 blocks out, so a radius at or below that puts them at
        // exactly that minimum distance.
        effectRadius = BUILDER
                .comment("Radius around the player in which effects are placed.")
                .defineInRange("effectRadius", 20, 4, 64);

        // Must run last; values read before this spec is registered and loaded are not available.
        SPEC = BUILDER.build();
    }
}
