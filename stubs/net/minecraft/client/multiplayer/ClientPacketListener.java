// Stand-in for the game's connection: commands print, and a server payload goes through its channel's codec to its receiver.
package net.minecraft.client.multiplayer;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.Identifier;

public record ClientPacketListener(Minecraft client) {
    public void sendCommand(String command) { System.out.println("command: /" + command); }

    public void handlePayload(Identifier channel, byte[] data) {
        try { ClientPlayNetworking.receive(PayloadTypeRegistry.clientboundPlay().codec(channel).decode(new RegistryFriendlyByteBuf(Unpooled.wrappedBuffer(data))), client); }
        catch (RuntimeException error) {
            System.out.println("disconnected: " + error.getMessage());
            client.disconnect();
        }
    }
}
