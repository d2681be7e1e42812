/*
 * Sends a strand's UUID with a signed direction as a custom packet, serialized by a codec that
 * writes the UUID then the direction and reads them back in that order.
 */
package com.teldanex.network;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Payload asking to adjust the slack of the given strand in {@code direction}.
 */
public record AdjustSlackPayload(UUID strand, int direction) implements CustomPacketPayload {
    /**
     * Routing id teldanex:adjust_slack, returned by type() below.
     */
    public static final Type<AdjustSlackPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("teldanex", "adjust_slack"));

    /**
     * Argument order fixes wire order; VAR_INT uses five bytes for negative directions.
     */
    public static final StreamCodec<ByteBuf, AdjustSlackPayload> CODEC = StreamCodec.composite(
            UUIDUtil.STREAM_CODEC, AdjustSlackPayload::strand,
            ByteBufCodecs.VAR_INT, AdjustSlackPayload::direction,
            AdjustSlackPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
