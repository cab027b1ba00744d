// Stand-in for Minecraft's net.minecraft.client.GameSettings: the client options the mod reads and the key binding list.
package net.minecraft.client;

import net.minecraft.client.settings.KeyBinding;

public class GameSettings {
    /** 0 first person, 1 third person from behind, 2 third person from the front. */
    public int field_74320_O = 0;
    public double field_208033_V = 1.0D;
    public KeyBinding[] field_74321_H = new KeyBinding[0];
}
