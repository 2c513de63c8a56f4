package com.obrador.tfccreatehandshake.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class AllConfigs {

    private static CServer server;

    public static CServer server() {
        return server;
    }

    /**
     * Builds the config tree and registers it as the COMMON config, so both sides read it.
     */
    public static void register(FMLJavaModLoadingContext context) {
        server = new CServer();
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        server.registerAll(builder);
        server.specification = builder.build();
        context.registerConfig(ModConfig.Type.COMMON, server.specification);
    }
}
