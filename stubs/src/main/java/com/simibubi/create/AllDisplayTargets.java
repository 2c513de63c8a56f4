// Stand-in for Create's AllDisplayTargets: Create's own display targets the mod uses, registered as create:<name>.
package com.simibubi.create;

import com.simibubi.create.api.behaviour.display.DisplayTarget;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.redstone.displayLink.target.LecternDisplayTarget;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers only the lectern, whereas Create's class registers several more display targets.
 */
public class AllDisplayTargets {
    public static final RegistryObject<LecternDisplayTarget> LECTERN = register("lectern", new LecternDisplayTarget());

    private static <T extends DisplayTarget> RegistryObject<T> register(String name, T target) {
        ResourceLocation id = new ResourceLocation("create", name);
        return new RegistryObject<>(id, Registry.m_122965_(CreateBuiltInRegistries.DISPLAY_TARGET, id, target));
    }
}
