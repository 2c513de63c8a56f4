// Stand-in for Minecraft 1.20.1's Inventory: the player a menu is opened for (its slots are not modelled).
package net.minecraft.world.entity.player;

public record Inventory(Player player) {
}
