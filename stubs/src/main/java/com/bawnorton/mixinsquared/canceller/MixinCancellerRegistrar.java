// Stand-in for MixinSquared's canceller lookup: finds the cancellers mods declare in META-INF/services and asks them
// about a mixin before it is applied.
package com.bawnorton.mixinsquared.canceller;

import com.bawnorton.mixinsquared.api.MixinCanceller;

import java.util.List;
import java.util.ServiceLoader;

public class MixinCancellerRegistrar {
    public static List<MixinCanceller> getCancellers() {
        return ServiceLoader.load(MixinCanceller.class).stream().map(ServiceLoader.Provider::get).toList();
    }

    public static boolean shouldCancel(List<String> targetClassNames, String mixinClassName) {
        return getCancellers().stream().anyMatch(c -> c.shouldCancel(targetClassNames, mixinClassName));
    }
}
