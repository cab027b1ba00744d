/*
 * Proxy base whose hooks for icons, renderers, item models and particle spawns do nothing here.
 * Calls on it are therefore no-ops, except readConfig, which starts the config loading in
 * WriteLoadConfig.
 */
package de.Zaldalor.switchbow.proxy;

import de.Zaldalor.switchbow.Config.WriteLoadConfig;

import java.io.IOException;

import net.minecraft.item.Item;
import net.minecraft.world.World;

public class CommonProxy {
    public void regIcons() {
    }

    public void SpawnParticle(World worldIn, double posx, double posy, double posz, double motionx, double motiony, double motionz, double EntityPosx, double EntityPosz, int Winkel) {
    }

    public void SpawnParticleFreeze(double posX, double posY, double posZ, double d0, double d1, double d2) {
    }

    public void SpawnParticleWater(double posX, double posY, double posZ, double motionX, double motionY, double motionZ) {
    }

    public void registerRenderers() {
    }

    public void readConfig() {
        // An IOException from startConfigs is printed and swallowed, so the caller never learns
        // that loading failed.
        try {
            WriteLoadConfig.startConfigs();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void registerItemModel(Item item) {

    }

    public void SpawnPodestParticle(World worldIn, double posX, double posY, double posZ, double motionX, double motionY, double motionZ) {
    }
}
