package de.Zaldalor.switchbow.renderer.living;

import de.Zaldalor.switchbow.entity.living.EntityLittleIronGolem;

import net.minecraft.client.renderer.model.ModelBase;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * An iron golem at half size (the entity is 0.7 x 1.35 and its renderer does not scale): head
 * with nose, broad body, long arms and short legs, on the 128 x 128 iron golem texture. The feet
 * stand at y 24; the head top is at y 4.
 */
@OnlyIn(Dist.CLIENT)
public class ModelLittleIronGolem extends ModelBase {
    private final ModelRenderer head;
    private final ModelRenderer body;
    private final ModelRenderer armRight;
    private final ModelRenderer armLeft;
    private final ModelRenderer legRight;
    private final ModelRenderer legLeft;

    public ModelLittleIronGolem() {
        this.field_78090_t = 128;
        this.field_78089_u = 128;

        this.head = new ModelRenderer(this, 0, 0);
        this.head.func_78793_a(0.0F, 9.0F, -1.0F);
        this.head.func_78790_a(-2.0F, -5.0F, -2.5F, 4, 5, 4, 0.0F);
        this.head.func_78784_a(24, 0).func_78790_a(-0.5F, -2.0F, -3.5F, 1, 2, 1, 0.0F);

        this.body = new ModelRenderer(this, 0, 40);
        this.body.func_78793_a(0.0F, 9.0F, 0.0F);
        this.body.func_78790_a(-4.5F, 0.0F, -2.5F, 9, 7, 5, 0.0F);

        this.armRight = new ModelRenderer(this, 60, 21);
        this.armRight.func_78793_a(-5.5F, 9.5F, 0.0F);
        this.armRight.func_78790_a(-1.0F, -1.0F, -1.5F, 2, 14, 3, 0.0F);

        this.armLeft = new ModelRenderer(this, 60, 58);
        this.armLeft.func_78793_a(5.5F, 9.5F, 0.0F);
        this.armLeft.func_78790_a(-1.0F, -1.0F, -1.5F, 2, 14, 3, 0.0F);

        this.legRight = new ModelRenderer(this, 37, 0);
        this.legRight.func_78793_a(-2.0F, 16.0F, 0.0F);
        this.legRight.func_78790_a(-1.5F, 0.0F, -1.5F, 3, 8, 3, 0.0F);

        this.legLeft = new ModelRenderer(this, 60, 0);
        this.legLeft.func_78793_a(2.0F, 16.0F, 0.0F);
        this.legLeft.func_78790_a(-1.5F, 0.0F, -1.5F, 3, 8, 3, 0.0F);
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
        this.head.func_78785_a(scale);
        this.body.func_78785_a(scale);
        this.armRight.func_78785_a(scale);
        this.armLeft.func_78785_a(scale);
        this.legRight.func_78785_a(scale);
        this.legLeft.func_78785_a(scale);
    }

    /**
     * The head follows the look angles; legs swing against each other with the walk, and the arms
     * against the legs unless an attack holds them (see func_78086_a).
     */
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        this.head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
        this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);
        float swing = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
        this.legRight.field_78795_f = swing;
        this.legLeft.field_78795_f = -swing;
        if (!(entityIn instanceof EntityLittleIronGolem) || ((EntityLittleIronGolem) entityIn).getAttackTimer() <= 0) {
            this.armRight.field_78795_f = -swing * 0.5F;
            this.armLeft.field_78795_f = swing * 0.5F;
        }
    }

    /**
     * During an attack (the golem's attack timer runs down from 10) both arms fly up at once and
     * come down over the remaining ticks.
     */
    @Override
    public void func_78086_a(LivingEntity entityIn, float limbSwing, float limbSwingAmount, float partialTickTime) {
        if (entityIn instanceof EntityLittleIronGolem) {
            int timer = ((EntityLittleIronGolem) entityIn).getAttackTimer();
            if (timer > 0) {
                float raise = ((float) timer - partialTickTime) / 10.0F;
                this.armRight.field_78795_f = -2.0F * raise;
                this.armLeft.field_78795_f = -2.0F * raise;
            }
        }
    }
}
