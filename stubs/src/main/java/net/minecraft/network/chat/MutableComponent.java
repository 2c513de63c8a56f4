// Stand-in for Minecraft 1.20.1's MutableComponent: a literal text or a translation key.
package net.minecraft.network.chat;

/**
 * No style, siblings or arguments here; equality looks only at the text and its kind.
 */
public class MutableComponent implements Component {
    private final String contents;
    private final boolean translatable;

    MutableComponent(String contents, boolean translatable) {
        this.contents = contents;
        this.translatable = translatable;
    }

    public String getString() { return contents; }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && contents.equals(c.contents) && translatable == c.translatable;
    }

    @Override
    public int hashCode() { return contents.hashCode(); }

    @Override
    public String toString() { return (translatable ? "translation{" : "literal{") + contents + "}"; }
}
