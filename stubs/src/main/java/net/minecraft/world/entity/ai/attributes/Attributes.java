// Stand-in for Minecraft 1.20.1's Attributes: the attributes the display sources read.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute MAX_HEALTH = new Attribute("attribute.name.generic.max_health", 20);
    public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed", 0.7);
    public static final Attribute JUMP_STRENGTH = new Attribute("attribute.name.horse.jump_strength", 0.7);
}
