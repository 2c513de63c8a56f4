// Stand-in for TFC's TFCTags: the tags the mod asks about (item tags are data in TFC, left for whoever needs them).
package net.dries007.tfc.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class TFCTags {
    public static class Blocks {
        public static final TagKey<Block> PLANTS = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("tfc", "plants"));
        public static final TagKey<Block> AQUEDUCTS = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("tfc", "rock/aqueducts"));
    }

    public static class Items {
        public static final TagKey<Item> LOG_PILE_LOGS = tag("log_pile_logs");
        public static final TagKey<Item> STARTS_FIRES_WITH_DURABILITY = tag("starts_fires_with_durability");
        public static final TagKey<Item> STARTS_FIRES_WITH_ITEMS = tag("starts_fires_with_items");
        public static final TagKey<Item> EXTINGUISHER = tag("extinguisher");
        /** Items too large for a TFC chest (TFC reads this from an item's size). */
        public static final TagKey<Item> OVERSIZED = tag("oversized");

        private static TagKey<Item> tag(String name) { return TagKey.m_203882_(Registries.ITEM, new ResourceLocation("tfc", name)); }
    }
}
