/*
 * Rotates an angle or a four-cell grid by a number of quarter turns.
 */
package com.obrador.tfccreatehandshake.util;

public class RotationHelper {
    public static float rotateAngle(float angle, int times) {
        return (angle + times * 90) % 360;
    }

    public static <T> FourGrid<T> rotateFourGrid(T e0, T e1, T e2, T e3, int times) {
        // Cases 2 and 3 apply case 1's permutation twice and three times; any other count,
        // including 4, keeps the order.
        return switch (times) {
            case 1 -> new FourGrid<>(e2, e0, e3, e1);
            case 2 -> new FourGrid<>(e3, e2, e1, e0);
            case 3 -> new FourGrid<>(e1, e3, e0, e2);
            default -> new FourGrid<>(e0, e1, e2, e3);
        };
    }

    public record FourGrid<T>(T e0, T e1, T e2, T e3) {
    }
}
