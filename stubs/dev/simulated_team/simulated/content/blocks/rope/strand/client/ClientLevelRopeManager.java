// Replacement for Simulated's ClientLevelRopeManager.
package dev.simulated_team.simulated.content.blocks.rope.strand.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.multiplayer.ClientLevel;

public class ClientLevelRopeManager {
    private static final Map<ClientLevel, ClientLevelRopeManager> MANAGERS = new WeakHashMap<>();

    private final List<ClientRopeStrand> strands = new ArrayList<>();

    public static ClientLevelRopeManager getOrCreate(ClientLevel level) {
        return MANAGERS.computeIfAbsent(level, l -> new ClientLevelRopeManager());
    }

    public List<ClientRopeStrand> getAllStrands() {
        return strands;
    }
}
