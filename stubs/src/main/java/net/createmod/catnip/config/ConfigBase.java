// Stand-in for catnip's ConfigBase: a config class whose fields, in declaration order, define its options and
// sections; an option belongs to the last group opened before it.
package net.createmod.catnip.config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;

public abstract class ConfigBase {
    private interface Entry {
        /** Registers the entry; open is the number of sections this config has opened. Returns the new number. */
        int register(ForgeConfigSpec.Builder builder, int open);
    }

    public ForgeConfigSpec specification;
    private final List<Entry> entries = new ArrayList<>();

    public abstract String getName();

    /** Registers every entry in field order under the builder's current section, then closes what it opened. */
    public void registerAll(ForgeConfigSpec.Builder builder) {
        int open = 0;
        for (Entry entry : entries) open = entry.register(builder, open);
        builder.pop(open);
    }

    protected ConfigBool b(boolean current, String name, String... comment) { return new ConfigBool(current, name, comment); }

    /** A section at the given depth: sections deeper than that are closed first. */
    protected ConfigGroup group(int depth, String name, String... comment) { return new ConfigGroup(depth, name, comment); }

    /** Another config class, as a section at the given depth named by its getName. */
    protected <T extends ConfigBase> T nested(int depth, Supplier<T> constructor, String... comment) {
        T config = constructor.get();
        entries.add((builder, open) -> {
            builder.pop(open - depth).comment(comment).push(config.getName());
            config.registerAll(builder);
            builder.pop();
            return depth;
        });
        return config;
    }

    public class ConfigBool {
        private ForgeConfigSpec.BooleanValue value;

        ConfigBool(boolean current, String name, String... comment) {
            entries.add((builder, open) -> {
                value = builder.comment(comment).define(name, current);
                return open;
            });
        }

        public Boolean get() { return value.get(); }

        public void set(Boolean value) { this.value.set(value); }
    }

    public class ConfigGroup {
        ConfigGroup(int depth, String name, String... comment) {
            entries.add((builder, open) -> {
                builder.pop(open - depth).comment(comment).push(name);
                return depth + 1;
            });
        }
    }
}
