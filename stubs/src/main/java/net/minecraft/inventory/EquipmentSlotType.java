// Stand-in for Minecraft's net.minecraft.inventory.EquipmentSlotType: hand and armor slots.
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND(0),
    OFFHAND(1),
    FEET(0),
    LEGS(1),
    CHEST(2),
    HEAD(3);

    private final int index;

    EquipmentSlotType(int index) {
        this.index = index;
    }

    /** Index within its group: hands 0..1, armor 0..3 (feet first). */
    public int func_188454_b() {
        return this.index;
    }
}
