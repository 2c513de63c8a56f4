// Stand-in for Minecraft 1.20.1's Fox: its flags byte (sitting, crouching, sleeping, ...) is synced data.
package net.minecraft.world.entity.animal;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.level.Level;

public class Fox extends Animal {
    private static final EntityDataAccessor<Byte> f_28439_ = new EntityDataAccessor<>(18);

    public Fox(Level level) { super(level); }

    protected void defineSynchedData() { entityData.define(f_28439_, (byte) 0); }
}
