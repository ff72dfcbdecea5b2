// A plain stand-in for Forge's net.minecraftforge.event.TickEvent, not the real one.
package net.minecraftforge.event;

import net.minecraft.server.MinecraftServer;

public class TickEvent {

    public enum Phase { START, END }

    /** Posted by the server once at the START and once at the END of every tick. */
    public static class ServerTickEvent {

        public final Phase phase;
        private final MinecraftServer server;

        public ServerTickEvent(Phase phase, MinecraftServer server) {
            this.phase = phase;
            this.server = server;
        }

        public MinecraftServer getServer() {
            return server;
        }
    }
}
