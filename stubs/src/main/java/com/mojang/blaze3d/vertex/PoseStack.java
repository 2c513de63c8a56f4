// Stand-in for Minecraft 1.20.1's PoseStack: a stack of transformation matrices (SRG names).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Holds one matrix per entry, whereas each entry of the game's PoseStack also carries a normal
 * matrix.
 */
public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Matrix4f()); }

    public void m_85836_() { poses.push(new Matrix4f(poses.peek())); }

    public void m_85849_() {
        if (poses.size() == 1) throw new IllegalStateException("Pose stack underflow");
        poses.pop();
    }

    public void m_252880_(float x, float y, float z) { poses.peek().translate(x, y, z); }

    public void m_252781_(Quaternionf rotation) { poses.peek().rotate(rotation); }

    public Matrix4f pose() { return poses.peek(); }

    public int depth() { return poses.size(); }
}
