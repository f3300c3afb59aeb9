// Stand-in for the game's packet buffer: reads and writes through a Netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public final class RegistryFriendlyByteBuf {
    private final ByteBuf bytes;

    public RegistryFriendlyByteBuf(ByteBuf bytes) { this.bytes = bytes; }

    public int readableBytes() { return bytes.readableBytes(); }

    public short readUnsignedByte() { return bytes.readUnsignedByte(); }

    public RegistryFriendlyByteBuf writeByte(int value) {
        bytes.writeByte(value);
        return this;
    }
}
