/*
 * Declares the mod's common config on catnip's ConfigBase: a nested fluids section, then heat and
 * deployer groups holding boolean toggles that all default to true. Fields are initialized in
 * declaration order, so each toggle is registered right after the group it follows.
 */
package com.obrador.tfccreatehandshake.config;

import net.createmod.catnip.config.ConfigBase;

import org.jetbrains.annotations.NotNull;

public class CCommon extends ConfigBase {

    /**
     * Holds the description text that each entry below passes to the config builder.
     */
    private static class Comments {
        static String fluids = "Fluids-Related Features";
        static String heat = "Heat-Related Features";
        static String tfcHeatSources = "Enable TFC blocks to (Super)Heat Create blocks";
        /**
         * The dependency on tfcHeatSources is stated only in this text; nothing here enforces it.
         */
        static String jeiHeatDisplay = "Display Charcoal Forge in JEI (Super)Heated Recipes, if TFC Heat Sources is enabled";
        static String deployer = "Deployer-Related Features";
        static String tfcInteractions = "Enable Deployers to perform TFC-specific interactions";
        static String tfcIgniteExtinguish = "Enable Ignite/Extinguish interactions for Deployers when interacting" +
                " with TFC-fueled blocks, if TFC interactions is enabled";
        static String hydratePlayers = "Enable Deployers to hydrate players";
    }

    /**
     * The fluids settings are built by CFluids as their own nested section.
     */
    public final CFluids fluids = nested(0, CFluids::new, Comments.fluids);

    public final ConfigGroup heat = group(0, "heat", Comments.heat);
    public ConfigBool tfcHeatSources = b(true, "tfcHeatSources", Comments.tfcHeatSources);
    public ConfigBool jeiHeatDisplay = b(true, "jeiHeatDisplay", Comments.jeiHeatDisplay);

    /**
     * Moving a toggle above this line would put it in the heat group.
     */
    public final ConfigGroup deployer = group(0, "deployer", Comments.deployer);
    public ConfigBool tfcInteractions = b(true, "tfcInteractions", Comments.tfcInteractions);
    public ConfigBool tfcIgniteExtinguish = b(true, "tfcIgniteExtinguish", Comments.tfcIgniteExtinguish);
    public ConfigBool hydratePlayers = b(true, "hydratePlayers", Comments.hydratePlayers);

    @NotNull
    @Override
    public String getName() {
        // Gives this config the name "common".
        return "common";
    }
}
