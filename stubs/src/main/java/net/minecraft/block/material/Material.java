// Stand-in for Minecraft's net.minecraft.block.material.Material: what a block is made of.
package net.minecraft.block.material;

public final class Material {
    public static final Material field_151579_a = new Material(false, false, false, true, false);
    public static final Material field_151575_d = new Material(false, true, true, false, true);
    public static final Material field_151576_e = new Material(false, true, true, false, false);
    public static final Material field_151586_h = new Material(true, false, false, true, false);
    public static final Material field_151587_i = new Material(true, false, false, true, false);
    public static final Material field_151594_q = new Material(false, false, false, false, false);
    public static final Material field_151581_o = new Material(false, false, false, true, false);
    public static final Material field_151588_w = new Material(false, true, true, false, false);
    public static final Material field_151596_z = new Material(false, true, true, false, false);
    private final boolean field_200959_f;
    private final boolean field_200960_g;
    private final boolean field_200958_c;
    private final boolean field_76239_H;
    private final boolean field_76235_G;

    /**
     * Keeps five flags only, while the game's Material also carries a map colour, opacity and push
     * reaction.
     */
    public Material(boolean liquid, boolean solid, boolean blocksMovement, boolean replaceable, boolean flammable) {
        this.field_200959_f = liquid;
        this.field_200960_g = solid;
        this.field_200958_c = blocksMovement;
        this.field_76239_H = replaceable;
        this.field_76235_G = flammable;
    }

    public boolean func_76220_a() {
        return this.field_200960_g;
    }

    public boolean func_76230_c() {
        return this.field_200958_c;
    }

    public boolean func_76222_j() {
        return this.field_76239_H;
    }

}
