// Stand-in for Minecraft's block mirror.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    LEFT_RIGHT,
    FRONT_BACK,
    NONE;

    /** A facing across the mirror turns around; one along it stays. */
    public Rotation getRotation(Direction facing) {
        Direction.Axis mirrored = this == LEFT_RIGHT ? Direction.Axis.Z : this == FRONT_BACK ? Direction.Axis.X : null;
        return facing.getAxis() == mirrored ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
