// Stand-in for Create's AllDisplaySources: Create's own display sources the mod uses, registered as create:<name>.
package com.simibubi.create;

import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.redstone.displayLink.source.DeathCounterDisplaySource;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers only the death counter, whereas Create's class registers many more display sources.
 */
public class AllDisplaySources {
    public static final RegistryObject<DeathCounterDisplaySource> DEATH_COUNT = register("death_count", new DeathCounterDisplaySource());

    private static <T extends DisplaySource> RegistryObject<T> register(String name, T source) {
        ResourceLocation id = new ResourceLocation("create", name);
        return new RegistryObject<>(id, Registry.m_122965_(CreateBuiltInRegistries.DISPLAY_SOURCE, id, source));
    }
}
