// Stand-in for the host (Forge): a channel that encodes each message, decodes it and hands it to its handler.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final Map<Class<?>, MessageBuilder<?>> messages = new LinkedHashMap<>();

    /**
     * The id is ignored here; Forge writes it with each packet to choose the decoder.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(type, direction);
    }

    public Set<Class<?>> getMessageTypes() {
        return messages.keySet();
    }

    /** Sent from the stand-in's client, as the player it is connected to. */
    public <M> void sendToServer(M message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER, Minecraft.m_91087_().serverPlayer);
    }

    /** Delivered to the stand-in's one client. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // The target is ignored, unlike Forge, which sends only to the players the target picks.
        deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        MessageBuilder<M> type = (MessageBuilder<M>) messages.get(message.getClass());
        if (type == null || type.direction != direction) throw new IllegalArgumentException("No " + direction + " message registered for " + message.getClass());
        // The handler runs at once on the calling thread, whereas Forge sends the bytes and
        // handles them later on the receiving side.
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        type.encoder.accept(message, buffer);
        M received = type.decoder.apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        type.consumer.accept(received, () -> context);
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private final NetworkDirection direction;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(Class<M> type, NetworkDirection direction) {
            this.type = type;
            this.direction = direction;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> consumer(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            messages.put(type, this);
        }
    }
}
