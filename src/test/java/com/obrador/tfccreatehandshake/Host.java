package com.obrador.tfccreatehandshake;

import net.createmod.catnip.config.ConfigBase;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import standin.loader.Launcher;

/**
 * Starts the mod once, as the launcher (Forge's part) does, and makes the levels and players the tests act in.
 */
public final class Host {

    /** The mod's loading context; the first call loads the mod, later calls give the same one. */
    public static FMLJavaModLoadingContext start() {
        try {
            return Launcher.start(TFCCreateHandshake.class.getName());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the body with the option set, then puts it back. */
    public static void with(ConfigBase.ConfigBool option, boolean value, Runnable body) {
        boolean before = option.get();
        option.set(value);
        try {
            body.run();
        } finally {
            option.set(before);
        }
    }

    public static ServerPlayer player(ServerLevel level, ItemStack held) {
        ServerPlayer player = new ServerPlayer(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return player;
    }

    public static BlockHitResult hit(BlockPos pos, Direction face) {
        return new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), face, pos, false);
    }

    /** A level on the client side. */
    public static Level clientLevel() {
        return new Level(true) {
        };
    }

}
