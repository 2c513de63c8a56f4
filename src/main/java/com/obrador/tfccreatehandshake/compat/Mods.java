/*
 * Records whether two optional mods are present by asking Forge's loading mod list for a mod file
 * with each id.
 */
package com.obrador.tfccreatehandshake.compat;

import net.minecraftforge.fml.loading.LoadingModList;

public class Mods {

    /**
     * These are evaluated once, during class initialisation, and never re-checked.
     */
    public static final boolean
            TRIMMABLE_CREATE_ARMOR = isLoaded("trimmable_create_armor"),
            OPEN_PARTIES_AND_CLAIMS = isLoaded("openpartiesandclaims");

    public static boolean isLoaded(String id) {
        return LoadingModList.get().getModFileById(id) != null;
    }

}
