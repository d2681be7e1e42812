// Stand-in for NeoForge's PayloadRegistrar.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
    public static final Map<CustomPacketPayload.Type<?>, Consumer<CustomPacketPayload>> TO_SERVER = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<ByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        // This encodes, decodes and handles at once on the calling thread, where NeoForge sends
        // the bytes and handles them on the server.
        TO_SERVER.put(type, payload -> {
            ByteBuf buf = Unpooled.buffer();
            codec.encode(buf, (T) payload);
            handler.accept(codec.decode(buf), () -> PacketDistributor.serverPlayer);
        });
        return this;
    }
}
