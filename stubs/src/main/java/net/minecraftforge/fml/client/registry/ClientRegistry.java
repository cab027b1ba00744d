// Stand-in for Forge's net.minecraftforge.fml.client.registry.ClientRegistry: key bindings into the game settings and
// tile entity renderers by tile entity class.
package net.minecraftforge.fml.client.registry;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.GameSettings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
    public static final Map<Class<? extends TileEntity>, TileEntityRenderer<? extends TileEntity>> tileEntityRenderers = new LinkedHashMap<>();

    public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileEntityClass, TileEntityRenderer<? super T> specialRenderer) {
        tileEntityRenderers.put(tileEntityClass, specialRenderer);
    }

    /** Appends the binding to the game settings' key binding list. */
    public static void registerKeyBinding(KeyBinding key) {
        GameSettings settings = Minecraft.func_71410_x().field_71474_y;
        KeyBinding[] bindings = Arrays.copyOf(settings.field_74321_H, settings.field_74321_H.length + 1);
        bindings[bindings.length - 1] = key;
        settings.field_74321_H = bindings;
    }
}
