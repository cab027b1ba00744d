// Stand-in for Forge's net.minecraftforge.fml.network.NetworkHooks: entity spawn packets and opening a mod's container GUI.
package net.minecraftforge.fml.network;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IInteractionObject;
import net.minecraft.world.World;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;

public class NetworkHooks {
    /** The client's world, where spawn packets put entities (set by the host on the client). */
    public static World clientWorld;
    /** The last screen a server-opened container produced on the client. */
    public static GuiScreen lastOpenedScreen;
    /** The last container opened on the server. */
    public static Container lastOpenedContainer;
    private static int windowId = 0;

    public static IPacket<?> getEntitySpawningPacket(Entity entity) {
        return new FMLPlayMessages.SpawnEntity(entity);
    }

    public static void openGui(ServerPlayerEntity player, IInteractionObject containerSupplier) {
        openGui(player, containerSupplier, buf -> {
        });
    }

    public static void openGui(ServerPlayerEntity player, IInteractionObject containerSupplier, BlockPos pos) {
        openGui(player, containerSupplier, buf -> buf.func_179255_a(pos));
    }

    /**
     * The server side opens the container for the player; the client side (when a client runs here) gets the
     * gui id and the extra data, and the mod's GUIFACTORY builds the screen, which is shown.
     */
    public static void openGui(ServerPlayerEntity player, IInteractionObject containerSupplier, Consumer<PacketBuffer> extraDataWriter) {
        windowId = windowId % 100 + 1;
        Container c = containerSupplier.func_174876_a(player.field_71071_by, player);
        player.field_71070_bA = c;
        lastOpenedContainer = c;

        PacketBuffer extra = new PacketBuffer();
        extraDataWriter.accept(extra);
        ResourceLocation id = new ResourceLocation(containerSupplier.func_174875_k());
        if (!NetworkRegistry.clientConnected) {
            return;
        }
        PacketBuffer wire = new PacketBuffer();
        FMLPlayMessages.OpenContainer.encode(new FMLPlayMessages.OpenContainer(id, windowId, extra), wire);
        FMLPlayMessages.OpenContainer msg = FMLPlayMessages.OpenContainer.decode(wire);
        ModContainer mod = ModList.get().getModContainerById(id.func_110624_b()).orElse(null);
        if (mod == null) {
            return;
        }
        Function<FMLPlayMessages.OpenContainer, GuiScreen> factory = mod.getCustomExtension(ExtensionPoint.GUIFACTORY);
        if (factory == null) {
            return;
        }
        GuiScreen screen = factory.apply(msg);
        if (screen != null) {
            lastOpenedScreen = screen;
            Minecraft.func_71410_x().func_147108_a(screen);
        }
    }
}
