package de.Zaldalor.switchbow;

import de.Zaldalor.switchbow.block.BlockArrowDispenser;
import de.Zaldalor.switchbow.block.BlockPodest;
import de.Zaldalor.switchbow.block.BlockRedstonePiece;

import net.minecraft.block.Block;
import net.minecraftforge.event.RegistryEvent;

/**
 * Holds the mod's blocks. Each block gets its registry name in its constructor.
 */
public class BlockInit {

    // Placed and removed by the redstone arrow; it has no item.
    public static final Block RedstonePiece = new BlockRedstonePiece("redstonepiece");
    public static final Block ArrowDispenser = new BlockArrowDispenser("arrowdispenser");
    public static final Block Podest = new BlockPodest("podest");

    /**
     * Runs with the block event, which fires before the item event, so the BlockItems added here
     * are registered by ItemInit.registerItems.
     */
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        event.getRegistry().registerAll(RedstonePiece, ArrowDispenser, Podest);
        ItemInit.addItemBlockToItems(ArrowDispenser);
        ItemInit.addItemBlockToItems(Podest);
    }
}
