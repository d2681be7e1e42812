package com.teldanex;

import static org.junit.jupiter.api.Assertions.*;

import com.teldanex.network.AdjustSlackPayload;

import dev.simulated_team.simulated.content.blocks.rope.rope_winch.RopeWinchBlockEntity;
import dev.simulated_team.simulated.content.blocks.rope.strand.server.ServerRopeStrand;

import example.ExampleHost;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class TeldaNexModTest {
    static final IEventBus GAME_BUS = ExampleHost.load();
    final ServerPlayer player = ExampleHost.join();
    final UUID id = UUID.randomUUID();
    final ServerRopeStrand rope = ExampleHost.addRope(id, 3, new BlockPos(3, 0, 0));

    static void send(UUID id, int direction) {
        PacketDistributor.sendToServer(new AdjustSlackPayload(id, direction));
    }

    @Test
    void loadingRegistersRopeExtensionAndItsTab() {
        Item item = TeldaNexRegistries.ROPE_EXTENSION.get();
        assertEquals("teldanex:rope_extension", item.toString());
        assertEquals(1, item.properties.maxStackSize);
        assertEquals("itemGroup.teldanex", TeldaNexRegistries.TAB.get().title.key());
        assertEquals(item, TeldaNexRegistries.TAB.get().icon.get().item());
        assertEquals(List.of(item), TeldaNexRegistries.TAB.get().items());
    }

    @Test
    void scrollSlacksTheNearestAimedRope() {
        ServerRopeStrand farther = ExampleHost.addRope(UUID.randomUUID(), 5, new BlockPos(5, 0, 0));
        // These three steps end at 0.05 on the rope at x 3, which the aim meets first; the one at
        // x 5 stays 0.
        assertTrue(ExampleHost.scroll(GAME_BUS, 1));
        assertTrue(ExampleHost.scroll(GAME_BUS, 2));
        assertTrue(ExampleHost.scroll(GAME_BUS, -1));
        assertEquals(0.05, rope.getExtension(), 1e-9);
        assertEquals(0, farther.getExtension());
    }

    @Test
    void scrollPassesThroughWithScreenOpenOrWithoutItem() {
        // With a screen open, or no item in hand, scrolling is not consumed and nothing is shown.
        Minecraft.getInstance().screen = new Screen();
        assertFalse(ExampleHost.scroll(GAME_BUS, 1));
        Minecraft.getInstance().screen = null;
        Minecraft.getInstance().player.mainHand = new ItemStack(null);
        assertFalse(ExampleHost.scroll(GAME_BUS, 1));
        assertNull(player.shown);
    }

    @Test
    void serverStepsWithinBoundsFromEitherHand() {
        // The item only in the offhand still counts.
        player.offhand = player.mainHand;
        player.mainHand = new ItemStack(null);
        // The message shows extension as a percent: 5 after one step.
        send(id, 1);
        assertEquals("teldanex.slack[5]", player.shown.toString());
        assertTrue(rope.awake);
        // The second decrement is clamped at 0, not negative.
        send(id, -1);
        send(id, -1);
        assertEquals(0, rope.getExtension());
        // 0.98 plus one step clamps to 1, shown as 100.
        rope.updateFirstSegmentExtension(0.98);
        send(id, 1);
        assertEquals("teldanex.slack[100]", player.shown.toString());
        assertEquals(1, rope.getExtension());
    }

    @Test
    void serverRefusesWinchAndPlotSpaceAnchors() {
        // A winch at the anchor, or a plot-space anchor far out, answers locked.
        player.serverLevel().blockEntities.put(new BlockPos(3, 0, 0), new RopeWinchBlockEntity());
        for (BlockPos anchor : List.of(new BlockPos(3, 0, 0), new BlockPos(1_000_000, 0, 0), new BlockPos(0, 0, -1_000_000))) {
            UUID strand = UUID.randomUUID();
            ExampleHost.addRope(strand, 3, anchor);
            send(strand, 1);
            assertEquals("teldanex.locked[]", String.valueOf(player.shown));
        }
        assertEquals(0, rope.getExtension());
    }

    @Test
    void serverIgnoresUnknownStrandOutOfReachOrWithoutItem() {
        // Unknown id, eyes moved out of reach to z 9.1, and an empty hand each change nothing and
        // show nothing.
        send(UUID.randomUUID(), 1);
        player.eyes = new Vec3(0, 1.6, 9.1);
        send(id, 1);
        player.eyes = new Vec3(0, 1.6, 0);
        player.mainHand = new ItemStack(null);
        send(id, 1);
        assertNull(player.shown);
        assertEquals(0, rope.getExtension());
    }
}
