/*
 * Create filter attribute that matches stacks by the fluid their TFC heating recipe outputs.
 * extractFluids finds the heating recipe for a stack and keeps its display output fluid when that
 * fluid is not empty. Type turns the result into a candidate attribute, and save and load store
 * the fluid by its Forge registry key under "fluidId".
 */
package com.obrador.tfccreatehandshake.feature.item.attributes;

import com.obrador.tfccreatehandshake.feature.item.AttributeTypesTFC;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttribute;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttributeType;

import java.util.ArrayList;
import java.util.List;

import net.dries007.tfc.common.recipes.HeatingRecipe;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TFCMeltsIntoAttribute implements ItemAttribute {

    @Nullable
    private Fluid fluid;

    public TFCMeltsIntoAttribute(@Nullable Fluid fluid) {
        this.fluid = fluid;
    }

    /**
     * Yields no fluid when the stack has no heating recipe or the recipe's displayed output is
     * empty, so such items match nothing.
     */
    private static List<Fluid> extractFluids(ItemStack stack) {
        List<Fluid> fluids = new ArrayList<>();
        HeatingRecipe recipe = HeatingRecipe.getRecipe(stack);

        if (recipe != null) {
            FluidStack fluidStack = recipe.getDisplayOutputFluid();
            if (!fluidStack.isEmpty()) {
                fluids.add(fluidStack.getFluid());
            }
        }

        return fluids;
    }
    @Override
    public boolean appliesTo(ItemStack itemStack, Level level) {
        // Compares the stored fluid against the one recomputed from the stack's recipe on each
        // call.
        return extractFluids(itemStack).contains(fluid);
    }

    @Override
    public String getTranslationKey() {
        return "melts_into_fluid";
    }

    @Override
    public Object[] getTranslationParameters() {
        String parameter = "";
        if (fluid != null) {
            // The parameter is the fluid type's description text, or an empty string when no fluid
            // is set.
            parameter = fluid.getFluidType().getDescription().getString();
        }
        return new Object[]{parameter};
    }

    @Override
    public ItemAttributeType getType() {
        return AttributeTypesTFC.MELTS_INTO;
    }

    @Override
    public void save(CompoundTag nbt) {
        if (fluid == null) return;
        ResourceLocation id = ForgeRegistries.FLUIDS.getKey(fluid);
        // A fluid absent from the registry has no key and is not written.
        if (id == null) return;

        nbt.m_128359_("fluidId", id.toString());
    }

    @Override
    public void load(CompoundTag nbt) {
        if (nbt.m_128441_("fluidId")) {
            // Looks the id up in the Forge fluid registry and stores the result directly.
            fluid = ForgeRegistries.FLUIDS.getValue(ResourceLocation.m_135820_(nbt.m_128461_("fluidId")));
        }

    }

    public static class Type implements ItemAttributeType {
        public @NotNull ItemAttribute createAttribute() {
            return new TFCMeltsIntoAttribute(null);
        }
        /**
         * At most one attribute per stack, since extractFluids returns zero or one fluid.
         */
        public List<ItemAttribute> getAllAttributes(ItemStack stack, Level level) {
            List<ItemAttribute> list = new ArrayList<>();
            for (Fluid fluid : extractFluids(stack)) {
                list.add(new TFCMeltsIntoAttribute(fluid));
            }
            return list;
        }
    }
}
