// Stand-in for Forge's ModConfig: a mod's config file of one type.
package net.minecraftforge.fml.config;

public record ModConfig(Type getType, IConfigSpec<?> getSpec, String getFileName) {
    public enum Type {
        COMMON, CLIENT, SERVER;

        public String extension() { return name().toLowerCase(); }
    }
}
