package com.teldanex;

import com.mojang.logging.LogUtils;
import com.teldanex.network.AdjustSlackPayload;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.slf4j.Logger;

/**
 * Rope Slack Tuner.
 *
 * <p>Hold a <b>Rope Extension</b> and scroll on any rope to nudge its slack.
 *
 * <p>Ropes anchored to a Rope Winch, or anchored in plot space, are never modified.
 */
@Mod(TeldaNexMod.MODID)
public class TeldaNexMod {
    public static final String MODID = "teldanex";

    public static final Logger LOGGER = LogUtils.getLogger();

    public TeldaNexMod(IEventBus modBus) {
        // The deferred registers are attached to the mod bus here, before registration events
        // fire.
        TeldaNexRegistries.register(modBus);
        LOGGER.info("[teldanex] Rope Slack Tuner loaded — every rope at its own hang");
    }

    @EventBusSubscriber(modid = MODID)
    public static final class Network {
        @SubscribeEvent
        public static void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
            // Version string registered for this mod's payload channel.
            PayloadRegistrar registrar = event.registrar("1");
            // Client-to-server only: the client sends a scroll direction and the server decides
            // and applies the change.
            registrar.playToServer(AdjustSlackPayload.TYPE, AdjustSlackPayload.CODEC, ServerSlackHandler::handle);
        }
    }
}
