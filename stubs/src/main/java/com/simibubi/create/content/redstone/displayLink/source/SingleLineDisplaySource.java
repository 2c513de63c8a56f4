// Stand-in for Create's SingleLineDisplaySource: a display source giving one line, prefixed by the link's label where allowed.
package com.simibubi.create.content.redstone.displayLink.source;

import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public abstract class SingleLineDisplaySource extends DisplaySource {
    protected static final MutableComponent EMPTY_LINE = Component.m_237113_("");

    protected abstract MutableComponent provideLine(DisplayLinkContext context, DisplayTargetStats stats);

    protected abstract String getTranslationKey();

    protected abstract boolean allowsLabeling(DisplayLinkContext context);

    @Override
    public List<MutableComponent> provideText(DisplayLinkContext context, DisplayTargetStats stats) {
        MutableComponent line = provideLine(context, stats);
        String label = context.sourceConfig().m_128461_("Label");
        if (line == EMPTY_LINE || label.isEmpty() || !allowsLabeling(context)) return List.of(line);
        // The label and the line are joined as plain text through getString, so any style on the
        // line is lost; Create instead appends the line component itself after the label text,
        // which keeps its style.
        return List.of(Component.m_237113_(label + " " + line.getString()));
    }
}
