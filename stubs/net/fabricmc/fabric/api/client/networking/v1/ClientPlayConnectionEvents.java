// Stand-in for Fabric API's connection events.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;

public final class ClientPlayConnectionEvents {
    /**
     * Fabric API types this event with its own Disconnect interface, whose handler takes the
     * packet listener and the client; this stub uses a plain BiConsumer of the same two values.
     */
    public static final Event<BiConsumer<ClientPacketListener, Minecraft>> DISCONNECT = new Event<>();
}
