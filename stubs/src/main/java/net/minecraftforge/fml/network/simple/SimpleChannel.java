// Stand-in for Forge's net.minecraftforge.fml.network.simple.SimpleChannel: message ids, codecs and handlers; sends in one process.
package net.minecraftforge.fml.network.simple;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.PacketDistributor;

public class SimpleChannel {
    /** One registered message type. */
    public static class MessageEntry<MSG> {
        public final int id;
        public final Class<MSG> type;
        final BiConsumer<MSG, PacketBuffer> encoder;
        final Function<PacketBuffer, MSG> decoder;
        final BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler;

        MessageEntry(int id, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
                BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
            this.id = id;
            this.type = type;
            this.encoder = encoder;
            this.decoder = decoder;
            this.handler = handler;
        }
    }

    /** One message sent: its id, type, direction, size on the wire and whether a handler received it. */
    public static class Sent {
        public final int id;
        public final Object message;
        public final NetworkDirection direction;
        public final int bytes;
        public final boolean delivered;

        Sent(int id, Object message, NetworkDirection direction, int bytes, boolean delivered) {
            this.id = id;
            this.message = message;
            this.direction = direction;
            this.bytes = bytes;
            this.delivered = delivered;
        }

        @Override
        public String toString() {
            return direction + " #" + id + " " + message.getClass().getSimpleName() + " (" + bytes + " bytes" + (delivered ? ", handled" : ", no receiver") + ")";
        }
    }

    private final ResourceLocation name;
    private final String protocolVersion;
    private final Map<Integer, MessageEntry<?>> byId = new LinkedHashMap<>();
    private final Map<Class<?>, MessageEntry<?>> byType = new LinkedHashMap<>();
    public final List<Sent> sent = new ArrayList<>();

    public SimpleChannel(ResourceLocation name, String protocolVersion) {
        this.name = name;
        this.protocolVersion = protocolVersion;
    }

    public ResourceLocation getName() {
        return name;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public List<MessageEntry<?>> getMessages() {
        return new ArrayList<>(byId.values());
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
            BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        // The same registration again (the mod loaded a second time in one process) replaces the first.
        if (byId.containsKey(index) && byId.get(index).type != messageType) {
            throw new IllegalArgumentException("Channel " + name + ": message id " + index + " is already taken by " + byId.get(index).type.getName());
        }
        MessageEntry<MSG> entry = new MessageEntry<>(index, messageType, encoder, decoder, messageConsumer);
        byId.put(index, entry);
        byType.put(messageType, entry);
    }

    /** Client to server: the server's copy of the client's player is the sender. */
    public <MSG> void sendToServer(MSG message) {
        ServerPlayerEntity sender = NetworkRegistry.serverPlayer;
        transmit(message, NetworkDirection.PLAY_TO_SERVER, sender != null, sender);
    }

    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        if (target.getDirection() == NetworkDirection.PLAY_TO_SERVER) {
            sendToServer(message);
            return;
        }
        // The one host player is the only possible receiver here, so ALL, NEAR and PLAYER targets
        // reach that player or nobody. Forge sends to every matching connected player.
        boolean reaches = NetworkRegistry.clientConnected && target.reaches(NetworkRegistry.serverPlayer);
        transmit(message, NetworkDirection.PLAY_TO_CLIENT, reaches, null);
    }

    /** The message is encoded, its bytes decoded again, and the copy handed to the handler of the receiving side. */
    @SuppressWarnings("unchecked")
    private <MSG> void transmit(MSG message, NetworkDirection direction, boolean deliver, ServerPlayerEntity sender) {
        MessageEntry<MSG> entry = (MessageEntry<MSG>) byType.get(message.getClass());
        if (entry == null) {
            throw new IllegalArgumentException("Channel " + name + ": unregistered message " + message.getClass().getName());
        }
        PacketBuffer buf = new PacketBuffer();
        // The id goes out as a varint here, while Forge's codec writes the index as a single byte.
        // Ids of 128 or more therefore add one byte to Sent.bytes, compared with Forge's packet
        // size.
        buf.func_150787_b(entry.id);
        entry.encoder.accept(message, buf);
        int bytes = buf.readableBytes();
        sent.add(new Sent(entry.id, message, direction, bytes, deliver));
        if (!deliver) {
            return;
        }
        PacketBuffer received = new PacketBuffer(buf.array());
        MessageEntry<MSG> receivedEntry = (MessageEntry<MSG>) byId.get(received.func_150792_a());
        MSG copy = receivedEntry.decoder.apply(received);
        if (received.readableBytes() != 0) {
            throw new IllegalStateException("Channel " + name + ": " + received.readableBytes() + " bytes left after decoding " + entry.type.getSimpleName());
        }
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        // The handler runs at once on the sender's thread with a fresh context. Forge delivers the
        // message later, on the receiving side's network thread.
        receivedEntry.handler.accept(copy, () -> context);
    }
}
