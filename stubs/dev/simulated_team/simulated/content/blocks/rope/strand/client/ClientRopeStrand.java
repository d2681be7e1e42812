// Replacement for Simulated's ClientRopeStrand.
package dev.simulated_team.simulated.content.blocks.rope.strand.client;

import java.util.List;
import java.util.UUID;

public record ClientRopeStrand(UUID getUuid, List<ClientRopePoint> getPoints) {}
