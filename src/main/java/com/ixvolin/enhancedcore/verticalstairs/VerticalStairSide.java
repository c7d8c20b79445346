/*
 * Left or right side of a vertical stair; getSerializedName and toString both give the lowercase
 * name.
 */
package com.ixvolin.enhancedcore.verticalstairs;

import net.minecraft.util.StringRepresentable;

public enum VerticalStairSide implements StringRepresentable {
    LEFT("left"),
    RIGHT("right");

    private final String name;

    VerticalStairSide(final String name) {
        this.name = name;
    }

    @Override
    public String getSerializedName() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Swaps LEFT and RIGHT; applying it twice returns the original.
     */
    public VerticalStairSide opposite() {
        return this == LEFT ? RIGHT : LEFT;
    }
}
