/*
 * Links TFC's lectern block entity type to Create's lectern display target; registerTargets is
 * empty and does nothing.
 */
package com.obrador.tfccreatehandshake.feature.display;

import com.simibubi.create.AllDisplayTargets;
import com.simibubi.create.api.behaviour.display.DisplayTarget;

import net.dries007.tfc.common.blockentities.TFCBlockEntities;

public class DisplayTargetsTFC
{
    public static void registerTargets()
    {

    }

    public static void registerBlockEntities()
    {
        DisplayTarget.BY_BLOCK_ENTITY.register(TFCBlockEntities.LECTERN.get(), AllDisplayTargets.LECTERN.get());
    }
}
