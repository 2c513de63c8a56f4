// Stand-in for Create's AllTags: only the item tag the deployer asks when facing a player.
package com.simibubi.create;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class AllTags {
    public enum AllItemTags {
        /** Drinks a deployer hands to a player in front of it. */
        DEPLOYABLE_DRINK;

        public final TagKey<Item> tag = TagKey.m_203882_(Registries.ITEM, new ResourceLocation("create", name().toLowerCase()));

        public boolean matches(ItemStack stack) { return stack.m_204117_(tag); }

        public boolean matches(Item item) { return BuiltInRegistries.ITEM.isTagged(tag, item); }
    }
}
