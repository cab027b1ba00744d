// Stand-in for Forge's net.minecraftforge.fml.network.NetworkRegistry: makes channels; holds the one connection of the stand-in.
package net.minecraftforge.fml.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkRegistry {
    /** Every channel made, in order. */
    public static final List<SimpleChannel> channels = new ArrayList<>();

    /** The connected client's player as the server sees it (sender of client-to-server packets); set by the host. */
    public static ServerPlayerEntity serverPlayer;

    /** True when a client runs in this process and receives server-to-client packets; set by the host. */
    public static boolean clientConnected;

    /** Both sides run the same mod here, so the handshake only checks that each side accepts this protocol version. */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions,
            Predicate<String> serverAcceptedVersions) {
        String version = networkProtocolVersion.get();
        if (!clientAcceptedVersions.test(version) || !serverAcceptedVersions.test(version)) {
            throw new IllegalStateException("Channel " + name + " refuses its own protocol version " + version);
        }
        SimpleChannel channel = new SimpleChannel(name, version);
        channels.add(channel);
        return channel;
    }
}
