// Stand-in for Create's RadialWrenchMenu: the wrench's menu of a block's rotation properties (the screen is left out).
package com.simibubi.create.content.contraptions.wrench;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class RadialWrenchMenu {
    public static final Set<ResourceLocation> BLOCK_BLACKLIST = new HashSet<>();
    public static final Map<Property<?>, String> VALID_PROPERTIES = new LinkedHashMap<>();

    private final Map<Property<?>, String> properties;

    private RadialWrenchMenu(Map<Property<?>, String> properties) { this.properties = properties; }

    public static void registerRotationProperty(Property<?> property, String name) { VALID_PROPERTIES.put(property, name); }

    public static void registerBlacklistedBlock(ResourceLocation id) { BLOCK_BLACKLIST.add(id); }

    /** A menu of the state's registered rotation properties; none for a blacklisted block or one without such properties. */
    public static Optional<RadialWrenchMenu> tryCreateFor(BlockState state, BlockPos pos, Level level) {
        if (BLOCK_BLACKLIST.contains(BuiltInRegistries.f_256975_.getKey(state.m_60734_()))) return Optional.empty();
        Map<Property<?>, String> properties = new LinkedHashMap<>();
        VALID_PROPERTIES.forEach((property, name) -> {
            if (state.m_61138_(property)) properties.put(property, name);
        });
        return properties.isEmpty() ? Optional.empty() : Optional.of(new RadialWrenchMenu(properties));
    }

    /** The properties the menu offers, with their names. */
    public Map<Property<?>, String> getProperties() { return properties; }
}
