// Stand-in for Minecraft's net.minecraft.world.Difficulty: the game difficulties.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL(0),
    EASY(1),
    NORMAL(2),
    HARD(3);

    private final int field_151531_e;

    Difficulty(int id) {
        this.field_151531_e = id;
    }

}
