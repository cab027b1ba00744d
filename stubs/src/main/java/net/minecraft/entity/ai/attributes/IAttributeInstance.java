// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.IAttributeInstance: one attribute's base value and modifiers on one entity.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.UUID;

import javax.annotation.Nullable;

public interface IAttributeInstance {
    IAttribute func_111123_a();

    double func_111125_b();

    void func_111128_a(double baseValue);

    Collection<AttributeModifier> func_111122_c();

    @Nullable
    AttributeModifier func_111127_a(UUID uuid);

    boolean func_180374_a(AttributeModifier modifier);

    void func_111121_a(AttributeModifier modifier);

    void func_111124_b(AttributeModifier modifier);

    void func_188479_b(UUID uuid);

    double func_111126_e();
}
