// Stand-in for Minecraft 1.20.1's Entity: a position in a level, passengers and synced data (SRG names where the mod calls them).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    protected Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    protected float width = 0.6f, height = 1.8f;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable
    private Entity vehicle;
    protected final SynchedEntityData entityData = new SynchedEntityData();

    public Entity(Level level) {
        this.level = level;
        defineSynchedData();
    }

    protected void defineSynchedData() {}

    public Level level() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public Vec3 position() { return position; }

    public AABB getBoundingBox() {
        return new AABB(position.f_82479_ - width / 2, position.f_82480_, position.f_82481_ - width / 2,
                position.f_82479_ + width / 2, position.f_82480_ + height, position.f_82481_ + width / 2);
    }

    public SynchedEntityData m_20088_() { return entityData; }

    public List<Entity> m_20197_() { return List.copyOf(passengers); }

    public boolean startRiding(Entity vehicle) {
        // A rider that is already mounted is refused here; the game dismounts it first, and it
        // also refuses riding cycles.
        if (this.vehicle != null || vehicle == this) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }
}
