/*
 * Create filter attribute that matches stacks by the TFC forging bonus stored in their tag. A
 * stack contributes at most one bonus, read as an int under "tfc:forging_bonus". Type wraps that
 * bonus as a candidate attribute, and save and load keep the chosen bonus under "forgingBonus" in
 * its string form.
 */
package com.obrador.tfccreatehandshake.feature.item.attributes;

import com.obrador.tfccreatehandshake.feature.item.AttributeTypesTFC;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttribute;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttributeType;

import java.util.ArrayList;
import java.util.List;

import net.dries007.tfc.common.capabilities.forge.ForgingBonus;
import net.dries007.tfc.util.Helpers;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TFCForgingBonusAttribute implements ItemAttribute {

    /**
     * Null for the blank attribute made by createAttribute.
     */
    @Nullable
    private ForgingBonus forgingBonus;

    public TFCForgingBonusAttribute(@Nullable ForgingBonus forgingBonus) {
        this.forgingBonus = forgingBonus;
    }

    /**
     * Returns an empty list when the stack has no tag, or the key is missing or not an int;
     * otherwise returns exactly one entry, converted from the int by ForgingBonus.valueOf.
     */
    private static List<ForgingBonus> extractForgingBonuses(ItemStack stack) {
        List<ForgingBonus> forgingBonuses = new ArrayList<>();
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128425_("tfc:forging_bonus", Tag.TAG_INT)) {
            forgingBonuses.add(ForgingBonus.valueOf(tag.m_128451_("tfc:forging_bonus")));
        }
        return forgingBonuses;
    }

    @Override
    public boolean appliesTo(ItemStack itemStack, Level level) {
        // The bonus is re-read from the stack's tag on every call and compared with the stored
        // one.
        return extractForgingBonuses(itemStack).contains(forgingBonus);
    }

    @Override
    public String getTranslationKey() {
        return "is_forging_bonus";
    }

    @Override
    public Object[] getTranslationParameters() {
        String parameter = "";
        if (forgingBonus != null) {
            // Shows the bonus through TFC's enum translation; an unset bonus gives an empty
            // string.
            parameter = Helpers.translateEnum(forgingBonus).getString();
        }
        return new Object[]{parameter};
    }

    @Override
    public ItemAttributeType getType() {
        return AttributeTypesTFC.IS_FORGING_BONUS;
    }

    @Override
    public void save(CompoundTag nbt) {
        // Skips writing when unset, so the tag lacks the key and load leaves the field alone.
        if (forgingBonus == null) return;

        nbt.m_128359_("forgingBonus", forgingBonus.toString());
    }

    @Override
    public void load(CompoundTag nbt) {
        if (nbt.m_128441_("forgingBonus")) {
            // Converted back with ForgingBonus.valueOf on the string that save wrote.
            forgingBonus = ForgingBonus.valueOf(nbt.m_128461_("forgingBonus"));
        }

    }

    public static class Type implements ItemAttributeType {
        public @NotNull ItemAttribute createAttribute() {
            return new TFCForgingBonusAttribute(null);
        }
        /**
         * Yields zero or one attribute per stack, mirroring extractForgingBonuses.
         */
        public List<ItemAttribute> getAllAttributes(ItemStack stack, Level level) {
            List<ItemAttribute> list = new ArrayList<>();
            for (ForgingBonus forgingBonus : extractForgingBonuses(stack)) {
                list.add(new TFCForgingBonusAttribute(forgingBonus));
            }
            return list;
        }
    }
}
