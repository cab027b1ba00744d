// Stand-in for Minecraft's net.minecraft.util.ActionResultType: the outcome of a use action.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS,
    PASS,
    FAIL;
}
