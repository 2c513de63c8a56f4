// Stand-in for Create's ItemAttribute: a filter condition on item stacks, stored as its type's id and its own data.
package com.simibubi.create.content.logistics.item.filter.attribute;

import com.simibubi.create.api.registry.CreateBuiltInRegistries;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface ItemAttribute {
    boolean appliesTo(ItemStack stack, Level level);

    String getTranslationKey();

    default Object[] getTranslationParameters() { return new Object[0]; }

    ItemAttributeType getType();

    void save(CompoundTag nbt);

    void load(CompoundTag nbt);

    /** How a filter stores an attribute: the type's registry id and the attribute's own data. */
    static CompoundTag saveStatic(ItemAttribute attribute) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", String.valueOf(CreateBuiltInRegistries.ITEM_ATTRIBUTE_TYPE.getKey(attribute.getType())));
        CompoundTag data = new CompoundTag();
        attribute.save(data);
        tag.m_128365_("data", data);
        return tag;
    }

    /** The stored attribute made again by its registered type; null when the type is unknown. */
    @Nullable
    static ItemAttribute loadStatic(CompoundTag tag) {
        ResourceLocation id = ResourceLocation.m_135820_(tag.m_128461_("id"));
        ItemAttributeType type = id == null ? null : CreateBuiltInRegistries.ITEM_ATTRIBUTE_TYPE.get(id);
        if (type == null) return null;
        ItemAttribute attribute = type.createAttribute();
        attribute.load(tag.m_128469_("data"));
        return attribute;
    }
}
