// Stand-in for Create's ItemAttributeType: a kind of filter attribute, and the attributes of that kind a stack offers.
package com.simibubi.create.content.logistics.item.filter.attribute;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface ItemAttributeType {
    /** An attribute with no value yet, to be filled by load. */
    ItemAttribute createAttribute();

    List<ItemAttribute> getAllAttributes(ItemStack stack, Level level);
}
