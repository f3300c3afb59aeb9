// Stand-in for Fabric API's client networking: the receiver registered for each payload type.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class ClientPlayNetworking {
    private static final Map<Identifier, BiConsumer<?, Minecraft>> RECEIVERS = new HashMap<>();

    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, Minecraft> receiver) {
        // A later receiver for an id replaces the earlier one here, whereas Fabric API keeps the
        // first and returns false.
        RECEIVERS.put(type.id(), receiver);
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void receive(T payload, Minecraft client) {
        ((BiConsumer<T, Minecraft>) RECEIVERS.get(payload.type().id())).accept(payload, client);
    }
}
