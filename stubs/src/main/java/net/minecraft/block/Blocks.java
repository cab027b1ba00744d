// Stand-in for Minecraft's net.minecraft.block.Blocks: the vanilla blocks the mod names.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.Fluids;

public class Blocks {
    public static final Block field_150350_a = register("air", new AirBlock(Block.Properties.func_200945_a(Material.field_151579_a)));
    public static final Block field_150348_b = register("stone", new Block(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
    public static final Block field_150357_h = register("bedrock", new Block(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(-1.0F, 3600000.0F)));
    public static final Block field_150355_j = register("water", new FlowingFluidBlock(Fluids.field_204546_a, Block.Properties.func_200945_a(Material.field_151586_h).func_200943_b(100.0F)));
    public static final Block field_150353_l = register("lava", new FlowingFluidBlock(Fluids.field_204547_b, Block.Properties.func_200945_a(Material.field_151587_i).func_200943_b(100.0F)));
    public static final Block field_150343_Z = register("obsidian", new Block(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(50.0F, 1200.0F)));
    public static final Block field_150478_aa = register("torch", new TorchBlock(Block.Properties.func_200945_a(Material.field_151594_q).func_200946_b().func_200951_a(14).func_200947_a(SoundType.field_185848_a)));
    public static final Block field_196591_bQ = register("wall_torch", new WallTorchBlock(Block.Properties.func_200945_a(Material.field_151594_q).func_200946_b().func_200951_a(14).func_200947_a(SoundType.field_185848_a)));
    public static final Block field_150480_ab = register("fire", new FireBlock(Block.Properties.func_200945_a(Material.field_151581_o).func_200946_b().func_200951_a(15)));
    public static final Block field_150433_aE = register("snow_block", new Block(Block.Properties.func_200945_a(Material.field_151596_z).func_200943_b(0.2F).func_200947_a(SoundType.field_185859_l)));
    public static final Block field_185778_de = register("frosted_ice", new FrostedIceBlock(Block.Properties.func_200945_a(Material.field_151588_w).func_200943_b(0.5F).func_200947_a(SoundType.field_185852_e)));
    /**
     * A plain torch with no power output, while the game uses its redstone torch class here.
     */
    public static final Block field_150429_aA = register("redstone_torch", new TorchBlock(Block.Properties.func_200945_a(Material.field_151594_q).func_200946_b().func_200951_a(7).func_200947_a(SoundType.field_185848_a)));
    /**
     * Rock material in this stub, while the game's redstone block is made of iron.
     */
    public static final Block field_150451_bX = register("redstone_block", new BlockRedstone(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(5.0F, 6.0F)));
    public static final Block field_150367_z = register("dispenser", new BlockDispenser(Block.Properties.func_200945_a(Material.field_151576_e).func_200943_b(3.5F)));
    public static final Block field_150371_ca = register("quartz_block", new Block(Block.Properties.func_200945_a(Material.field_151576_e).func_200943_b(0.8F)));
    /**
     * Plain blocks in this stub, so this one and the pillar lack the game's stairs and axis
     * properties.
     */
    public static final Block field_150370_cb = register("quartz_stairs", new Block(Block.Properties.func_200945_a(Material.field_151576_e).func_200943_b(0.8F)));
    public static final Block field_196770_fj = register("quartz_pillar", new Block(Block.Properties.func_200945_a(Material.field_151576_e).func_200943_b(0.8F)));
    public static final Block field_196814_hQ = register("magma_block", new Block(Block.Properties.func_200945_a(Material.field_151576_e).func_200943_b(0.5F).func_200951_a(3)));

    /**
     * Only names the block, while the game's register also adds it to the block registry.
     */
    private static Block register(String name, Block block) {
        block.setRegistryName("minecraft", name);
        return block;
    }
}
