// Stand-in for Forge's net.minecraftforge.fml.loading.FMLEnvironment: the side this process runs as (set by the host).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
