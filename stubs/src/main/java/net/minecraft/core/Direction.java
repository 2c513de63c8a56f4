// Stand-in for Minecraft 1.20.1's Direction: the six sides, with their unit steps.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int stepX, stepY, stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public int getStepX() { return stepX; }

    public int getStepY() { return stepY; }

    public int getStepZ() { return stepZ; }

    public static Direction fromStep(int x, int y, int z) {
        for (Direction d : values())
            if (d.stepX == x && d.stepY == y && d.stepZ == z) return d;
        throw new IllegalArgumentException(x + "," + y + "," + z);
    }

    public Direction m_122424_() { return fromStep(-stepX, -stepY, -stepZ); }

    /** Turned a quarter clockwise about the vertical axis, seen from above; UP and DOWN stay. */
    public Direction getClockWise() { return fromStep(-stepZ, stepY, stepX); }

    public Direction getCounterClockWise() { return fromStep(stepZ, stepY, -stepX); }

    /** Turned a quarter clockwise about the given axis; the two sides along it stay. */
    public Direction getClockWise(Axis axis) {
        return switch (axis) {
            case X -> fromStep(stepX, stepZ, -stepY);
            case Y -> getClockWise();
            case Z -> fromStep(stepY, -stepX, stepZ);
        };
    }

    public enum Axis { X, Y, Z }

    public String m_7912_() { return name().toLowerCase(); }
}
