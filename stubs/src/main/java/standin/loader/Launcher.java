// Stand-in for Forge's mod loading at start: constructs the @Mod class named on the command line with a
// FMLJavaModLoadingContext, posts RegisterEvent, FMLCommonSetupEvent (then runs the enqueued work) and
// FMLLoadCompleteEvent on its mod bus, has Mixin apply every listed mixin, and prints what the mod registered.
package standin.loader;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.api.schematic.state.SchematicStateFilterRegistry;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class Launcher {
    /** The hosts' own content, which Forge loads before the mods that depend on them. */
    private static final List<String> HOST_CONTENT = List.of("com.simibubi.create.AllBlocks", "com.simibubi.create.AllDisplaySources",
            "com.simibubi.create.AllDisplayTargets", "net.dries007.tfc.common.blocks.TFCBlocks");
    private static final Map<String, FMLJavaModLoadingContext> STARTED = new LinkedHashMap<>();

    /** Loads the mod as Forge does at start, once per JVM; later calls give the same context. */
    public static synchronized FMLJavaModLoadingContext start(String modClassName) throws ReflectiveOperationException {
        if (STARTED.containsKey(modClassName)) return STARTED.get(modClassName);
        // Host content is brought in only by running these classes' static initializers; unlike
        // Forge, which constructs each host mod, no host @Mod class or its listeners run here.
        for (String host : HOST_CONTENT) Class.forName(host);
        Class<?> modClass = Class.forName(modClassName);
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) throw new IllegalArgumentException(modClassName + " has no @Mod annotation");
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(mod.value());
        // Only a public constructor taking the context is looked up, so a mod class with just a
        // no-argument constructor, which Forge accepts, fails here with NoSuchMethodException.
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        EventBus bus = context.getModEventBus();
        // Forge posts RegisterEvent once for each registry, each naming its registry, whereas here
        // a single event naming no registry is posted, so each listener is called once.
        bus.post(new RegisterEvent());
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        bus.post(setup);
        setup.runEnqueuedWork();
        bus.post(new FMLLoadCompleteEvent());
        STARTED.put(modClassName, context);
        return context;
    }

    public static void main(String[] args) throws Exception {
        for (String host : HOST_CONTENT) Class.forName(host);
        Map<String, Set<ResourceLocation>> before = createRegistryIds();
        FMLJavaModLoadingContext context = start(args[0]);
        MixinAgent.audit();

        System.out.println("Loaded " + args[0]);
        createRegistryIds().forEach((name, ids) -> {
            ids.removeAll(before.get(name));
            if (!ids.isEmpty()) System.out.println("  Create registry " + name + ": " + ids);
        });
        System.out.println("  Display sources for: " + blocksWith(b -> !DisplaySource.BY_BLOCK.get(b).isEmpty()));
        System.out.println("  Mounted storage for: " + blocksWith(b -> MountedItemStorageType.REGISTRY.get(b) != null));
        System.out.println("  State filters for: " + blocksWith(b -> SchematicStateFilterRegistry.REGISTRY.get(b) != null));
        System.out.println("  Forge bus listeners: " + MinecraftForge.EVENT_BUS.getListenerTypes().stream().map(Class::getName).toList());
        for (ModConfig config : context.getConfigs()) {
            System.out.println("  Config " + config.getType() + " " + config.getFileName() + ":");
            for (ForgeConfigSpec.ConfigValue<?> value : ((ForgeConfigSpec) config.getSpec()).getValues())
                System.out.println("    " + String.join(".", value.getPath()) + " = " + value.get());
        }
        System.out.println("Mixins applied:");
        new TreeSet<>(MixinAgent.APPLIED.keySet()).forEach(target -> System.out.println("  " + target + " <- " + MixinAgent.APPLIED.get(target)));
        List<String> unapplied = MixinAgent.unappliedMixins();
        System.out.println((MixinAgent.listedMixins().size() - unapplied.size()) + " of " + MixinAgent.listedMixins().size() + " listed mixins applied");
        unapplied.forEach(m -> System.out.println("NOT APPLIED: " + m));
        MixinAgent.FAILURES.forEach(f -> System.out.println("FAILURE: " + f));
        System.exit(unapplied.isEmpty() && MixinAgent.FAILURES.isEmpty() ? 0 : 1);
    }

    private static Map<String, Set<ResourceLocation>> createRegistryIds() throws IllegalAccessException {
        Map<String, Set<ResourceLocation>> ids = new LinkedHashMap<>();
        for (var field : CreateBuiltInRegistries.class.getFields())
            ids.put(field.getName().toLowerCase(), new TreeSet<>(((Registry<?>) field.get(null)).keySet()));
        return ids;
    }

    private static String blocksWith(java.util.function.Predicate<Block> test) {
        Set<ResourceLocation> ids = new TreeSet<>();
        for (Block block : BuiltInRegistries.f_256975_) if (test.test(block)) ids.add(BuiltInRegistries.f_256975_.getKey(block));
        return ids.stream().map(ResourceLocation::toString).collect(Collectors.joining(", "));
    }
}
