// Replacement for Simulated's ServerLevelRopeManager.
package dev.simulated_team.simulated.content.blocks.rope.strand.server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerLevel;

public class ServerLevelRopeManager {
    private static final Map<ServerLevel, ServerLevelRopeManager> MANAGERS = new WeakHashMap<>();

    private final Map<UUID, ServerRopeStrand> strands = new HashMap<>();

    public static ServerLevelRopeManager getOrCreate(ServerLevel level) {
        return MANAGERS.computeIfAbsent(level, l -> new ServerLevelRopeManager());
    }

    public ServerRopeStrand getStrand(UUID id) {
        return strands.get(id);
    }

    public void add(UUID id, ServerRopeStrand strand) {
        strands.put(id, strand);
    }
}
