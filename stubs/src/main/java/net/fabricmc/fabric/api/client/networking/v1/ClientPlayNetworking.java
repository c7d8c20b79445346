// Stand-in for Fabric API's client play networking.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void send(CustomPacketPayload payload) {
        StreamCodec codec = PayloadTypeRegistry.serverboundPlay().get(payload.type());
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + payload.type().id() + " is not registered");
        }
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, payload);
        // Unlike Fabric API, which sends the payload over the connection, this stub hands it
        // straight to the server receiver on the calling thread.
        ServerPlayNetworking.receive((CustomPacketPayload) codec.decode(buffer), Minecraft.getInstance().player);
    }
}
