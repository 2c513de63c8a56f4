// Stand-in for MixinSquared's canceller lookup: as Mixin boots, finds the cancellers mods declare in META-INF/services;
// asks them about a mixin before it is applied.
package com.bawnorton.mixinsquared.canceller;

import com.bawnorton.mixinsquared.api.MixinCanceller;

import java.util.List;
import java.util.ServiceLoader;

public class MixinCancellerRegistrar {
    private static final List<MixinCanceller> CANCELLERS = ServiceLoader.load(MixinCanceller.class).stream().map(ServiceLoader.Provider::get).toList();

    public static List<MixinCanceller> getCancellers() { return CANCELLERS; }

    public static boolean shouldCancel(List<String> targetClassNames, String mixinClassName) {
        return CANCELLERS.stream().anyMatch(c -> c.shouldCancel(targetClassNames, mixinClassName));
    }
}
