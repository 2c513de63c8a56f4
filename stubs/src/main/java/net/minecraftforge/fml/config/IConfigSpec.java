// Stand-in for Forge's IConfigSpec: the specification of a config file.
package net.minecraftforge.fml.config;

public interface IConfigSpec<T extends IConfigSpec<T>> {
}
