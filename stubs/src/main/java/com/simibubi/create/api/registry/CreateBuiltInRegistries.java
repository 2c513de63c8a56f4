// Stand-in for Create's CreateBuiltInRegistries: Create's own registries, keyed create:<name>.
package com.simibubi.create.api.registry;

import com.mojang.serialization.Codec;
import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.api.behaviour.display.DisplayTarget;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;
import com.simibubi.create.api.equipment.potatoCannon.PotatoProjectileBlockHitAction;
import com.simibubi.create.api.equipment.potatoCannon.PotatoProjectileEntityHitAction;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPointType;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttributeType;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only some of Create's registries; Create's own class also has others, such as the fan
 * processing types.
 */
public class CreateBuiltInRegistries {
    public static final Registry<ArmInteractionPointType> ARM_INTERACTION_POINT_TYPE = make("arm_interaction_point_type");
    public static final Registry<ItemAttributeType> ITEM_ATTRIBUTE_TYPE = make("item_attribute_type");
    public static final Registry<DisplaySource> DISPLAY_SOURCE = make("display_source");
    public static final Registry<DisplayTarget> DISPLAY_TARGET = make("display_target");
    public static final Registry<MountedItemStorageType<?>> MOUNTED_ITEM_STORAGE_TYPE = make("mounted_item_storage_type");
    public static final Registry<Codec<? extends PotatoProjectileBlockHitAction>> POTATO_PROJECTILE_BLOCK_HIT_ACTION = make("potato_projectile_block_hit_action");
    public static final Registry<Codec<? extends PotatoProjectileEntityHitAction>> POTATO_PROJECTILE_ENTITY_HIT_ACTION = make("potato_projectile_entity_hit_action");

    private static <T> Registry<T> make(String name) {
        return new MappedRegistry<>(ResourceKey.createRegistryKey(new ResourceLocation("create", name)));
    }
}
