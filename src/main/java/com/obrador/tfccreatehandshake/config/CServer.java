/*
 * Defines the config tree returned under the name common. It contains the nested fluids section
 * from CFluids followed by heat, deployer and schematicannon groups of boolean switches, each
 * defaulting to true. Helpers build the entries in field order, so each group covers the booleans
 * declared after it up to the next group.
 */
package com.obrador.tfccreatehandshake.config;

import net.createmod.catnip.config.ConfigBase;

import org.jetbrains.annotations.NotNull;

public class CServer extends ConfigBase {

    /**
     * nested builds a CFluids through its constructor reference and places all of that class's
     * entries in their own subsection, labelled with the fluids comment.
     */
    public final CFluids fluids = nested(0, CFluids::new, Comments.fluids);

    /**
     * The two heat switches declared next belong to this group.
     */
    public final ConfigBase.ConfigGroup heat = group(0, "heat", Comments.heat);

    /**
     * jeiHeatDisplay only takes effect when tfcHeatSources is on, so turning tfcHeatSources off
     * makes jeiHeatDisplay irrelevant.
     */
    public ConfigBase.ConfigBool
            tfcHeatSources = b(true, "tfcHeatSources", Comments.tfcHeatSources),
            jeiHeatDisplay = b(true, "jeiHeatDisplay", Comments.jeiHeatDisplay);

    public final ConfigBase.ConfigGroup deployer = group(0, "deployer", Comments.deployer);

    /**
     * tfcIgniteExtinguish only applies while tfcInteractions is enabled.
     */
    public ConfigBase.ConfigBool
            tfcInteractions = b(true, "tfcInteractions", Comments.tfcInteractions),
            tfcIgniteExtinguish = b(true, "tfcIgniteExtinguish", Comments.tfcIgniteExtinguish),
            hydratePlayers = b(true, "hydratePlayers", Comments.hydratePlayers);

    /**
     * This is the last group, so every switch declared after it, up to the end of the class, falls
     * under schematicannon.
     */
    public final ConfigBase.ConfigGroup schematicannon = group(0, "schematicannon", Comments.schematicannon);

    /**
     * Each switch governs whether one family of TFC blocks can be printed, and all three default
     * to true.
     */
    public ConfigBase.ConfigBool
            printableLogPile = b(true, "printableLogPile", Comments.printableLogPile),
            printableCharcoalForge = b(true, "printableCharcoalForge", Comments.printableCharcoalForge),
            printableFirePits = b(true, "printableFirePits", Comments.printableFirePits);

    @Override
    public @NotNull String getName() {
        return "common";
    }

    /**
     * Each string here is matched to its entry only by the field initialiser that references it.
     * Renaming a string field means updating that initialiser too.
     */
    @SuppressWarnings("unused")
    private static class Comments {
        static String
                fluids = "Fluids-Related Features",
                heat = "Heat-Related Features",
                tfcHeatSources = "Enable TFC blocks to (Super)Heat Create blocks",
                jeiHeatDisplay = "Display Charcoal Forge in JEI (Super)Heated Recipes, if TFC Heat Sources is enabled",
                deployer = "Deployer-Related Features",
                tfcInteractions = "Enable Deployers to perform TFC-specific interactions",
                tfcIgniteExtinguish = "Enable Ignite/Extinguish interactions for Deployers when interacting with TFC-fueled blocks, if TFC interactions is enabled",
                hydratePlayers = "Enable Deployers to hydrate players",
                schematicannon = "Schematicannon-Related Features",
                printableLogPile = "Enables the printing of Log Piles, consuming their respective components",
                printableCharcoalForge = "Enables the printing of Charcoal Forges, consuming Charcoal",
                printableFirePits = "Enables the printing of Firepit-like blocks, consuming their respective components";
    }

}
