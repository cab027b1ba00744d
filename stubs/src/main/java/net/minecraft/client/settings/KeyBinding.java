// Stand-in for Minecraft's net.minecraft.client.settings.KeyBinding: a named key with its key code, category and pressed state.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    /** Every binding ever constructed, in order. */
    public static final List<KeyBinding> ALL = new ArrayList<>();

    private final String keyDescription;
    private final String keyCategory;
    private final int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyDescription = description;
        this.keyCode = keyCode;
        this.keyCategory = category;
        ALL.add(this);
    }

    /**
     * What the game's input loop does on a key event: every binding on that key code goes down or
     * up, and a press counts once for func_151468_f.
     */
    public static void setKeyBindState(int keyCode, boolean pressed) {
        for (KeyBinding binding : ALL) {
            if (binding.keyCode == keyCode) {
                if (pressed && !binding.pressed) {
                    binding.pressTime++;
                }
                binding.pressed = pressed;
            }
        }
    }

    public boolean func_151470_d() {
        return this.pressed;
    }

    public String func_151464_g() {
        return this.keyDescription;
    }

    public String func_151466_e() {
        return this.keyCategory;
    }
}
