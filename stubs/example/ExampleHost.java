// Example host: loads the mod as NeoForge would on a client, then scrolls on a rope as the game would.
package example;

import com.teldanex.TeldaNexMod;
import com.teldanex.TeldaNexRegistries;
import com.teldanex.client.ScrollHandler;

import dev.simulated_team.simulated.content.blocks.rope.strand.client.ClientLevelRopeManager;
import dev.simulated_team.simulated.content.blocks.rope.strand.client.ClientRopePoint;
import dev.simulated_team.simulated.content.blocks.rope.strand.client.ClientRopeStrand;
import dev.simulated_team.simulated.content.blocks.rope.strand.server.RopeAttachment;
import dev.simulated_team.simulated.content.blocks.rope.strand.server.ServerLevelRopeManager;
import dev.simulated_team.simulated.content.blocks.rope.strand.server.ServerRopeStrand;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.joml.Vector3d;

public final class ExampleHost {
    public static void main(String[] args) {
        IEventBus gameBus = load();
        CreativeModeTab tab = TeldaNexRegistries.TAB.get();
        System.out.println("Creative tab " + tab.title + ", icon " + tab.icon.get().item() + ", items " + tab.items());
        join();
        addRope(UUID.randomUUID(), 4, new BlockPos(4, 2, 1));
        for (double dy : new double[] {1, 1, 1, -1}) {
            System.out.println("scroll " + dy + ": cancelled " + scroll(gameBus, dy));
        }
    }

    /** Loads the mod as NeoForge does on a client; returns the game bus. */
    public static IEventBus load() {
        IEventBus modBus = BusBuilder.builder().build();
        IEventBus gameBus = BusBuilder.builder().build();
        new TeldaNexMod(modBus);
        modBus.register(TeldaNexMod.Network.class);
        gameBus.register(ScrollHandler.class);
        modBus.post(new RegisterPayloadHandlersEvent());
        return gameBus;
    }

    /** A client and its server player, each holding a Rope Extension. */
    public static ServerPlayer join() {
        Minecraft mc = Minecraft.getInstance();
        mc.player = new LocalPlayer();
        mc.level = new ClientLevel();
        mc.screen = null;
        PacketDistributor.serverPlayer = new ServerPlayer(new ServerLevel());
        mc.player.mainHand = new ItemStack(TeldaNexRegistries.ROPE_EXTENSION.get());
        PacketDistributor.serverPlayer.mainHand = mc.player.mainHand;
        return PacketDistributor.serverPlayer;
    }

    /** One rope in the server's and the client's level, x blocks ahead across the view. */
    public static ServerRopeStrand addRope(UUID id, double x, BlockPos anchor) {
        List<Vector3d> points = List.of(new Vector3d(x, 1.6, -1), new Vector3d(x, 1.6, 1));
        ServerRopeStrand strand = new ServerRopeStrand(points, List.of(new RopeAttachment(anchor)));
        ServerLevelRopeManager.getOrCreate(PacketDistributor.serverPlayer.serverLevel()).add(id, strand);
        ClientLevelRopeManager.getOrCreate(Minecraft.getInstance().level).getAllStrands()
                .add(new ClientRopeStrand(id, points.stream().map(ClientRopePoint::new).toList()));
        return strand;
    }

    public static boolean scroll(IEventBus gameBus, double dy) {
        return gameBus.post(new InputEvent.MouseScrollingEvent(dy)).isCanceled();
    }
}
