// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.IAttributeInstance: one attribute's base value and modifiers on one entity.
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance {
    void func_111128_a(double baseValue);

    boolean func_180374_a(AttributeModifier modifier);

    void func_111121_a(AttributeModifier modifier);

    void func_111124_b(AttributeModifier modifier);

    double func_111126_e();
}
