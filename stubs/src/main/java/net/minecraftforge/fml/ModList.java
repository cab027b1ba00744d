// Stand-in for Forge's net.minecraftforge.fml.ModList: the loaded mods.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final List<ModContainer> mods = new ArrayList<>();

    public static ModList get() {
        return INSTANCE;
    }

    public void add(ModContainer container) {
        // Replaces any mod with the same id; Forge's ModList has no add.
        mods.removeIf(m -> m.getModId().equals(container.getModId()));
        mods.add(container);
    }

    public Optional<ModContainer> getModContainerById(String modId) {
        return mods.stream().filter(m -> m.getModId().equals(modId)).findFirst();
    }
}
