// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.ModifiableAttributeInstance: base value plus modifiers, value computed on demand.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute genericAttribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public ModifiableAttributeInstance(IAttribute genericAttributeIn) {
        this.genericAttribute = genericAttributeIn;
        this.baseValue = genericAttributeIn.func_111110_b();
    }

    public void func_111128_a(double baseValue) {
        this.baseValue = baseValue;
    }

    public boolean func_180374_a(AttributeModifier modifier) {
        return this.modifiers.containsKey(modifier.func_111167_a());
    }

    public void func_111121_a(AttributeModifier modifier) {
        if (this.modifiers.containsKey(modifier.func_111167_a())) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        this.modifiers.put(modifier.func_111167_a(), modifier);
    }

    public void func_111124_b(AttributeModifier modifier) {
        this.modifiers.remove(modifier.func_111167_a());
    }

    /** base + additions; then + (that * each MULTIPLY_BASE); then * (1 + each MULTIPLY_TOTAL); clamped. */
    public double func_111126_e() {
        // This stub works the value out afresh on every call. Minecraft caches it until the base
        // or modifiers change, and also counts modifiers held on the attribute's parent.
        double d0 = this.baseValue;
        for (AttributeModifier m : this.modifiers.values()) {
            if (m.func_220375_c() == AttributeModifier.Operation.ADDITION) {
                d0 += m.func_111164_d();
            }
        }
        double d1 = d0;
        for (AttributeModifier m : this.modifiers.values()) {
            if (m.func_220375_c() == AttributeModifier.Operation.MULTIPLY_BASE) {
                d1 += d0 * m.func_111164_d();
            }
        }
        for (AttributeModifier m : this.modifiers.values()) {
            if (m.func_220375_c() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
                d1 *= 1.0D + m.func_111164_d();
            }
        }
        return this.genericAttribute.func_111109_a(d1);
    }
}
