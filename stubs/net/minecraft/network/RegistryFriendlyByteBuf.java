// Stand-in for the game's packet buffer: reads and writes through a Netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public record RegistryFriendlyByteBuf(ByteBuf bytes) {
    public int readableBytes() { return bytes.readableBytes(); }
    public short readUnsignedByte() { return bytes.readUnsignedByte(); }
    public void writeByte(int value) { bytes.writeByte(value); }
}
