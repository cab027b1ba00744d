// Stand-in for Minecraft's net.minecraft.util.SoundEvent: a named sound.
package net.minecraft.util;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class SoundEvent extends ForgeRegistryEntry<SoundEvent> {
    private final ResourceLocation field_187506_b;

    public SoundEvent(ResourceLocation name) {
        this.field_187506_b = name;
    }

    @Override
    public String toString() {
        return this.field_187506_b.toString();
    }
}
