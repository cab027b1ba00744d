// Stand-in for Minecraft's net.minecraft.particles.BlockParticleData: a block particle with the block state it shows.
package net.minecraft.particles;

import net.minecraft.block.BlockState;

public class BlockParticleData implements IParticleData {
    private final ParticleType<BlockParticleData> field_197585_c;
    private final BlockState field_197586_d;

    public BlockParticleData(ParticleType<BlockParticleData> type, BlockState state) {
        this.field_197585_c = type;
        this.field_197586_d = state;
    }

    @Override
    public String func_197555_a() {
        return this.field_197585_c + " " + this.field_197586_d;
    }
}
