// Stand-in for Minecraft's net.minecraft.util.CooldownTracker: per-item cooldowns counted in ticks.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import net.minecraft.item.Item;

public class CooldownTracker {
    private final Map<Item, int[]> field_185147_a = new HashMap<>();
    private int field_185148_b;

    public CooldownTracker() {
    }

    public boolean func_185141_a(Item item) {
        return this.func_185143_a(item, 0.0F) > 0.0F;
    }

    /** The part of the cooldown still left, from 1 (just started) to 0 (none). */
    public float func_185143_a(Item item, float partialTicks) {
        int[] c = this.field_185147_a.get(item);
        if (c == null) {
            return 0.0F;
        }
        float total = (float) (c[1] - c[0]);
        float left = (float) c[1] - ((float) this.field_185148_b + partialTicks);
        return total <= 0.0F ? 0.0F : Math.max(0.0F, Math.min(1.0F, left / total));
    }

    public void func_185144_a() {
        ++this.field_185148_b;
        Iterator<Map.Entry<Item, int[]>> it = this.field_185147_a.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue()[1] <= this.field_185148_b) {
                it.remove();
            }
        }
    }

    public void func_185145_a(Item item, int ticks) {
        // A length of zero or less clears the item's cooldown in this stub; Minecraft's
        // setCooldown stores any length as given and also calls its set hook.
        if (ticks <= 0) {
            this.field_185147_a.remove(item);
        } else {
            this.field_185147_a.put(item, new int[] {this.field_185148_b, this.field_185148_b + ticks});
        }
    }

}
