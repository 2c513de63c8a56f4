// Stand-in for Minecraft 1.20.1's MenuType: the chest menus, nine slots wide and one to six rows high (SRG names).
package net.minecraft.world.inventory;

public record MenuType<T extends AbstractContainerMenu>(int rows) {
    public static final MenuType<ChestMenu> f_39957_ = new MenuType<>(1);
    public static final MenuType<ChestMenu> f_39958_ = new MenuType<>(2);
    public static final MenuType<ChestMenu> f_39959_ = new MenuType<>(3);
    public static final MenuType<ChestMenu> f_39960_ = new MenuType<>(4);
    public static final MenuType<ChestMenu> f_39961_ = new MenuType<>(5);
    public static final MenuType<ChestMenu> f_39962_ = new MenuType<>(6);
}
