// Stand-in for Forge's net.minecraftforge.fml.DistExecutor: runs code for the side the host set.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.fml.loading.FMLEnvironment;

public class DistExecutor {
    public static <T> T runForDist(Supplier<Supplier<T>> clientTarget, Supplier<Supplier<T>> serverTarget) {
        switch (FMLEnvironment.dist) {
        case CLIENT:
            return clientTarget.get().get();
        default:
            return serverTarget.get().get();
        }
    }
}
