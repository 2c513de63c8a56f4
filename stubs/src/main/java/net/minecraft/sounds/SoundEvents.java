// Stand-in for Minecraft 1.20.1's SoundEvents: the chest sounds.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11749_ = new SoundEvent(new ResourceLocation("minecraft", "block.chest.open"));
    public static final SoundEvent f_11747_ = new SoundEvent(new ResourceLocation("minecraft", "block.chest.close"));
}
