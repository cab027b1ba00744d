/*
 * Answers whether an arrow stack matches another by item and by tag, either against each stack of
 * a vector in turn or against one stack. Both overloads use the same two checks, and only a stack
 * that passes both counts as a match.
 */
package de.Zaldalor.switchbow.helper;

import java.util.Vector;

import net.minecraft.item.ItemStack;

/**
 * Compares arrow stacks by item and tag, never by count, so two firework arrows with different
 * flight tags are different arrows.
 */
public class ArrowItemStackEqual {

    /**
     * Scans the vector from index 0 and returns true at the first stack that passes both checks.
     * An empty vector, or one with no match, gives false.
     */
    public static boolean containsArrow(Vector<ItemStack> arrows, ItemStack comparison) {
        for (int i = 0; i < arrows.size(); i++) {
            if (ItemStack.func_77970_a(arrows.get(i), comparison) && ItemStack.func_179545_c(arrows.get(i), comparison)) {
                if(ItemStack.func_77970_a(arrows.get(i), comparison)){
                    if(ItemStack.func_179545_c(arrows.get(i), comparison)){
                        return true;
                    }
                    return false;
                }else if(ItemStack.func_179545_c(arrows.get(i), comparison)){
                    if(ItemStack.func_77970_a(arrows.get(i), comparison)){
                        return true;
                    }
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * The one-stack form of the same test: true only when both checks pass.
     */
    public static boolean containsArrow(ItemStack arrows, ItemStack comparison) {
        if (ItemStack.func_77970_a(arrows, comparison) && ItemStack.func_179545_c(arrows, comparison)) {
            if(ItemStack.func_77970_a(arrows, comparison)){
                if(ItemStack.func_179545_c(arrows, comparison)){
                    return true;
                }
                return false;
            }else if(ItemStack.func_179545_c(arrows, comparison)){
                if(ItemStack.func_77970_a(arrows, comparison)){
                    return true;
                }
                return false;
            }
        }
        return false;
    }
}
