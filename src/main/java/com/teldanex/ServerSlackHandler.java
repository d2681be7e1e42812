package com.teldanex;

import com.teldanex.network.AdjustSlackPayload;

import dev.simulated_team.simulated.content.blocks.rope.rope_winch.RopeWinchBlockEntity;
import dev.simulated_team.simulated.content.blocks.rope.strand.server.RopeAttachment;
import dev.simulated_team.simulated.content.blocks.rope.strand.server.ServerLevelRopeManager;
import dev.simulated_team.simulated.content.blocks.rope.strand.server.ServerRopeStrand;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.joml.Vector3d;

/**
 * Server side: clamps the requested extension and applies it via
 * {@link ServerRopeStrand#updateFirstSegmentExtension}. Gated on holding a Rope Extension and being within
 * reach of the rope, and refuses to modify any rope anchored to a Rope Winch or in plot space.
 */
public final class ServerSlackHandler {

    /** Extension change per scroll notch. */
    private static final double STEP = 0.05;
    /** Must be within this many blocks of the rope to slack it. */
    private static final double MAX_REACH = 8.0;
    /** Anchors at x/z beyond this are in plot space and are refused. */
    private static final int PLOT_SPACE_THRESHOLD = 1_000_000;

    private ServerSlackHandler() {}

    public static void handle(AdjustSlackPayload payload, IPayloadContext context) {
        // Payloads that do not come from a server player are dropped.
        if (!(context.player() instanceof ServerPlayer player)) return;
        ServerLevel level = player.serverLevel();

        // The held item is checked again here because the client-side check is not authoritative.
        if (!player.getMainHandItem().is(TeldaNexRegistries.ROPE_EXTENSION.get())
                && !player.getOffhandItem().is(TeldaNexRegistries.ROPE_EXTENSION.get())) return;

        ServerRopeStrand strand = ServerLevelRopeManager.getOrCreate(level).getStrand(payload.strand());
        if (strand == null) return;

        List<Vec3> pts = toVecs(strand);
        if (pts.size() < 2) return;
        // Reach is measured from the eye to the nearest rope point. A client hit at most 6 blocks
        // along the ray and 0.35 off it lies within about 6.35 blocks, inside this limit.
        if (RopeCurves.closest(pts, player.getEyePosition()).dist() > MAX_REACH) return;

        if (!adjustable(level, strand)) {
            player.displayClientMessage(Component.translatable("teldanex.locked"), true);
            return;
        }

        // Any non-positive direction, including 0, counts as a decrease.
        int dir = payload.direction() > 0 ? 1 : -1;
        double cur = strand.getExtension();
        // Extension stays in [0, 1]: 0.98 plus one step gives 1.0, not 1.03.
        double next = Mth.clamp(cur + dir * STEP, 0.0, 1.0);
        strand.updateFirstSegmentExtension(next);
        strand.wakeUp();

        // Shown as a whole percent, so 0.35 displays as 35.
        player.displayClientMessage(Component.translatable("teldanex.slack", Math.round(next * 100)), true);
    }

    /**
     * True when no attachment of the rope is a loaded Rope Winch and none lies in plot space
     * (beyond {@link #PLOT_SPACE_THRESHOLD} on x or z).
     */
    private static boolean adjustable(ServerLevel level, ServerRopeStrand strand) {
        for (RopeAttachment att : strand.getAttachments()) {
            BlockPos pos = att.blockAttachment();
            // One winch or plot-space anchor locks the whole rope. A rope with no attachments
            // stays adjustable.
            if (Math.abs(pos.getX()) >= PLOT_SPACE_THRESHOLD || Math.abs(pos.getZ()) >= PLOT_SPACE_THRESHOLD
                    || (level.isLoaded(pos) && level.getBlockEntity(pos) instanceof RopeWinchBlockEntity)) {
                return false;
            }
        }
        return true;
    }

    private static List<Vec3> toVecs(ServerRopeStrand strand) {
        List<Vector3d> raw = strand.getPoints();
        List<Vec3> pts = new ArrayList<>(raw.size());
        for (Vector3d p : raw) pts.add(new Vec3(p.x, p.y, p.z));
        return pts;
    }
}
