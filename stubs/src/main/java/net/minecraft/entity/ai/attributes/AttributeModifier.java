// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.AttributeModifier: an id, a name, an amount and how it applies.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final double amount;
    private final AttributeModifier.Operation operation;
    private final String name;
    private final UUID id;

    /**
     * This stub accepts an empty name and a null operation, while Minecraft's constructor rejects
     * both.
     */
    public AttributeModifier(UUID idIn, String nameIn, double amountIn, AttributeModifier.Operation operationIn) {
        this.id = idIn;
        this.name = nameIn;
        this.amount = amountIn;
        this.operation = operationIn;
    }

    public UUID func_111167_a() {
        return this.id;
    }

    public AttributeModifier.Operation func_220375_c() {
        return this.operation;
    }

    public double func_111164_d() {
        return this.amount;
    }

    /** Modifiers are the same when their ids are. */
    public boolean equals(Object o) {
        return this == o || (o instanceof AttributeModifier && this.id.equals(((AttributeModifier) o).id));
    }

    public int hashCode() {
        return this.id.hashCode();
    }

    public String toString() {
        return "AttributeModifier{amount=" + this.amount + ", operation=" + this.operation + ", name='" + this.name + "', id=" + this.id + "}";
    }

    public enum Operation {
        ADDITION(0),
        MULTIPLY_BASE(1),
        MULTIPLY_TOTAL(2);

        private final int id;

        Operation(int id) {
            this.id = id;
        }

        public static AttributeModifier.Operation func_220372_a(int id) {
            for (AttributeModifier.Operation op : values()) {
                if (op.id == id) {
                    return op;
                }
            }
            throw new IllegalArgumentException("No operation with value " + id);
        }
    }
}
