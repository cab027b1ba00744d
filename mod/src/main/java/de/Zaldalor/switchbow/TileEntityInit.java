package de.Zaldalor.switchbow;

import de.Zaldalor.switchbow.tileentity.TileEntityArrowDispenser;
import de.Zaldalor.switchbow.tileentity.TileEntityPodest;

import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;

/**
 * Holds one TileEntityType for each tile entity of the mod, each bound to the block that carries
 * it. The types get their registry names in registerTileEntities, like the entity types.
 */
public class TileEntityInit {

    public static final TileEntityType<TileEntityArrowDispenser> tileEntityArrowDispenserType = TileEntityType.Builder.func_223042_a(TileEntityArrowDispenser::new, BlockInit.ArrowDispenser).func_206865_a(null);
    public static final TileEntityType<TileEntityPodest> tileEntityPodestType = TileEntityType.Builder.func_223042_a(TileEntityPodest::new, BlockInit.Podest).func_206865_a(null);

    public static void registerTileEntities(RegistryEvent.Register<TileEntityType<?>> event) {
        event.getRegistry().registerAll(
                tileEntityArrowDispenserType.setRegistryName(new ResourceLocation("switchbow", "arrowdispenser")),
                tileEntityPodestType.setRegistryName(new ResourceLocation("switchbow", "podest")));
    }
}
