// Stand-in for Minecraft 1.20.1's AttributeInstance: an entity's value of one attribute (no modifiers here).
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(Attribute attribute) { this.baseValue = attribute.defaultValue(); }

    public void setBaseValue(double value) { baseValue = value; }

    public double getValue() { return baseValue; }
}
