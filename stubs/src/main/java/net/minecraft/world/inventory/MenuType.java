// Stand-in for Minecraft 1.20.1's MenuType: a menu's type, here just how many rows of nine slots it shows.
package net.minecraft.world.inventory;

public record MenuType<T extends AbstractContainerMenu>(int rows) {
}
