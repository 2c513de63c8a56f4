// Stand-in for Forge's Capability: the key of one kind of capability.
package net.minecraftforge.common.capabilities;

public record Capability<T>(String name) {
}
