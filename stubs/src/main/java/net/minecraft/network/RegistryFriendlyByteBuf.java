// Stand-in for Minecraft's network buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public class RegistryFriendlyByteBuf {
    /**
     * Wraps its own buffer and holds no registry access, unlike Minecraft's, which is itself a
     * ByteBuf.
     */
    private final ByteBuf source = Unpooled.buffer();

    public RegistryFriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    public int readInt() {
        return source.readInt();
    }

    public RegistryFriendlyByteBuf writeBoolean(boolean value) {
        source.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }
}
