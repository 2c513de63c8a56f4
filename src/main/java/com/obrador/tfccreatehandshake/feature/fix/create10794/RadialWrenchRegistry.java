package com.obrador.tfccreatehandshake.feature.fix.create10794;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * The one store for the radial wrench's rotation properties and blacklisted blocks. RadialWrenchMenuMixin sends
 * both registration and the menu's lookups here.
 */
public class RadialWrenchRegistry {

    public static final Set<ResourceLocation> BLOCK_BLACKLIST = new HashSet<>();
    public static final Map<Property<?>, String> VALID_PROPERTIES = new HashMap<>();

    public static void registerRotationProperty(Property<?> property, String text) {
        VALID_PROPERTIES.put(property, text);
    }

    public static void registerBlacklistedBlock(ResourceLocation id) {
        BLOCK_BLACKLIST.add(id);
    }
}
