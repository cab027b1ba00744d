// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.AbstractAttributeMap: the attributes registered on one entity, by name.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AbstractAttributeMap {
    private final Map<String, IAttributeInstance> attributesByName = new LinkedHashMap<>();

    @Nullable
    public IAttributeInstance func_111151_a(IAttribute attribute) {
        return this.attributesByName.get(attribute.func_111108_a());
    }

    public IAttributeInstance func_111150_b(IAttribute attribute) {
        if (this.attributesByName.containsKey(attribute.func_111108_a())) {
            throw new IllegalArgumentException("Attribute is already registered!");
        }
        // Unlike Minecraft's abstract map, whose subclass creates each instance, this stub always
        // builds a ModifiableAttributeInstance.
        IAttributeInstance instance = new ModifiableAttributeInstance(attribute);
        this.attributesByName.put(attribute.func_111108_a(), instance);
        return instance;
    }
}
