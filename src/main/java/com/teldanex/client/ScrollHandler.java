package com.teldanex.client;

import com.teldanex.RopeCurves;
import com.teldanex.TeldaNexMod;
import com.teldanex.TeldaNexRegistries;
import com.teldanex.network.AdjustSlackPayload;

import dev.simulated_team.simulated.content.blocks.rope.strand.client.ClientLevelRopeManager;
import dev.simulated_team.simulated.content.blocks.rope.strand.client.ClientRopePoint;
import dev.simulated_team.simulated.content.blocks.rope.strand.client.ClientRopeStrand;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.joml.Vector3d;

/**
 * Client input: while holding a Rope Extension, find the rope under the crosshair and intercept scroll,
 * sending an {@link AdjustSlackPayload}. The server is authoritative.
 */
@EventBusSubscriber(modid = TeldaNexMod.MODID, value = Dist.CLIENT)
public final class ScrollHandler {

    /** Max distance along the view ray to look for a rope (block units). */
    private static final double MAX_AIM_DIST = 6.0;

    private ScrollHandler() {}

    @SubscribeEvent
    public static void onScroll(InputEvent.MouseScrollingEvent event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // With no player, no level, or a GUI open, scrolling is left to vanilla and the GUI.
        if (player == null || mc.level == null || mc.screen != null) return;
        double dy = event.getScrollDeltaY();
        // A purely horizontal scroll has no vertical delta and is ignored.
        if (dy == 0) return;

        if (!player.getMainHandItem().is(TeldaNexRegistries.ROPE_EXTENSION.get())
                && !player.getOffhandItem().is(TeldaNexRegistries.ROPE_EXTENSION.get())) return;

        UUID aimed = aimedStrand(mc, player);
        if (aimed == null) return;

        // The event is cancelled only when a rope is aimed at, so ordinary hotbar scrolling still
        // works otherwise.
        event.setCanceled(true);
        // Only the sign is sent, so each event moves one step however large the delta.
        int dir = dy > 0 ? 1 : -1;
        PacketDistributor.sendToServer(new AdjustSlackPayload(aimed, dir));
    }

    /** The client rope strand whose nearest segment the camera ray hits first, or null if none. */
    @Nullable
    private static UUID aimedStrand(Minecraft mc, LocalPlayer player) {
        Vec3 origin = player.getEyePosition();
        // Normalized so that rayT and MAX_AIM_DIST are both in blocks.
        Vec3 dir = player.getViewVector(1f).normalize();

        UUID best = null;
        double bestT = Double.MAX_VALUE;
        for (ClientRopeStrand strand : ClientLevelRopeManager.getOrCreate(mc.level).getAllStrands()) {
            List<Vec3> pts = tickPoints(strand);
            RopeCurves.CurveHit hit = RopeCurves.raycast(pts, origin, dir, MAX_AIM_DIST);
            // Across all strands, the one hit nearest the camera wins.
            if (hit != null && hit.rayT() < bestT) {
                bestT = hit.rayT();
                best = strand.getUuid();
            }
        }
        return best;
    }

    /** Converts the strand's client rope points to Vec3s for the raycast. */
    private static List<Vec3> tickPoints(ClientRopeStrand strand) {
        List<Vec3> out = new ArrayList<>(strand.getPoints().size());
        for (ClientRopePoint p : strand.getPoints()) {
            Vector3d v = p.position();
            out.add(new Vec3(v.x, v.y, v.z));
        }
        return out;
    }
}
