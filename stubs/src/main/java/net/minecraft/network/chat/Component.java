// Stand-in for Minecraft 1.20.1's Component: chat text (SRG names where the mod calls them).
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, false); }

    static MutableComponent m_237115_(String key) { return new MutableComponent(key, true); }

    /** The plain text; a translation key stands for itself, as on a server, which has no mod languages loaded. */
    String getString();
}
