// Stand-in for Create's lectern display target: writes the text as a page of the book on the target lectern.
package com.simibubi.create.content.redstone.displayLink.target;

import com.simibubi.create.api.behaviour.display.DisplayTarget;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.LecternBlockEntity;

public class LecternDisplayTarget extends DisplayTarget {
    @Override
    public void acceptText(int line, List<MutableComponent> text, DisplayLinkContext context) {
        if (!(context.level().m_7702_(context.getTargetPos()) instanceof LecternBlockEntity lectern)) return;
        ItemStack book = lectern.getBook();
        if (book.m_41619_()) return;
        // One page per line index; the lines of the text are joined on the page.
        CompoundTag tag = book.getOrCreateTag();
        ListTag pages = tag.m_128437_("pages", 8);
        while (pages.size() <= line) pages.add(new StringTag(""));
        pages.set(line, new StringTag(text.stream().map(MutableComponent::getString).collect(Collectors.joining("\n"))));
        tag.m_128365_("pages", pages);
        lectern.setChanged();
    }

    @Override
    public DisplayTargetStats provideStats(DisplayLinkContext context) { return new DisplayTargetStats(1, 256, this); }
}
