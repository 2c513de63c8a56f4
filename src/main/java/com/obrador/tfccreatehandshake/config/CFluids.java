/*
 * Defines the fluids settings section. It has a river-water toggle, a cobblegen group with two
 * rock-replacement switches, and a fluid-logged group with four switches for Create machines
 * handling TFC fluid-logged states. Each entry is built by a ConfigBase helper from a default, a
 * key and a comment string from the nested Comments class.
 */
package com.obrador.tfccreatehandshake.config;

import net.createmod.catnip.config.ConfigBase;

public class CFluids extends ConfigBase {

    /**
     * This is declared before any group, so it sits directly in the fluids section rather than
     * under cobblegen.
     */
    public final ConfigBase.ConfigBool turnRiverWaterIntoWater = b(true, "turnRiverWaterIntoWater", Comments.turnRiverWaterIntoWater);
    /**
     * Field initialisers run top to bottom, so the two booleans that follow fall under this group.
     * Moving a field changes which group it appears in.
     */
    public final ConfigBase.ConfigGroup cobblegen = group(0, "cobblegen", Comments.cobblegen);
    public final ConfigBase.ConfigBool pipeFluidCollision = b(true, "pipeFluidCollision", Comments.pipeFluidCollision);
    public final ConfigBase.ConfigBool localizedTFCRock = b(true, "localizedTFCRock", Comments.localizedTFCRock);
    /**
     * This starts the second group, and each of the four booleans after it defaults to true.
     */
    public final ConfigBase.ConfigGroup tfcFluidLogged = group(0, "tfcFluidLogged", Comments.tfcFluidLogged);
    public final ConfigBase.ConfigBool hosePulley = b(true, "hosePulley", Comments.hosePulley);
    public final ConfigBase.ConfigBool openPipe = b(true, "openPipe", Comments.openPipe);
    public final ConfigBase.ConfigBool contraption = b(true, "contraption", Comments.contraption);
    public final ConfigBase.ConfigBool schematicannon = b(true, "schematicannon", Comments.schematicannon);

    /**
     * This is the name under which these entries appear when CServer nests this class.
     */
    public String getName() {
        return "fluids";
    }

    /**
     * This holds the comment text passed with each setting. The initialisers above read it, and
     * these fields must be initialised before those initialisers run, which static fields are.
     */
    private static class Comments {
        static String turnRiverWaterIntoWater = "Make Create Pump turn River Water into Water";
        static String cobblegen = "CobbleGen";
        static String pipeFluidCollision = "Replace Create Pipe Fluid Collision results with TFC rocks";
        static String localizedTFCRock = "Replace Cobblegen results with locally generated TFC rocks";
        static String tfcFluidLogged = " TFC Fluid-Logged";
        static String hosePulley = "Enables Hose Pulley handling of TFC fluid-logged block states";
        static String openPipe = "Enables Open Pipe handling of TFC fluid-logged block states";
        static String contraption = "Enables Contraptions handling of TFC fluid-logged block states";
        static String schematicannon = "Enables Schematicannon handling of TFC fluid-logged block states";
    }

}
