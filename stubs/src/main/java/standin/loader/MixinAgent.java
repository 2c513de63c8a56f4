// Stand-in for the mixin part of Forge's mod loader: a Java agent that boots Mixin, adds the mod's mixin config
// (the agent argument) and hands every class that loads to Mixin's transformer, as the client (which also runs the
// integrated server, so every list of the config applies). Failures are kept in FAILURES.
package standin.loader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.bawnorton.mixinsquared.canceller.MixinCancellerRegistrar;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class MixinAgent {
    /** Every failure to apply a mixin, in the order seen. */
    public static final List<String> FAILURES = new CopyOnWriteArrayList<>();
    /** The mixins applied to each class, by class name. */
    public static final Map<String, Set<String>> APPLIED = new ConcurrentHashMap<>();

    private static final String MERGED = "Lorg/spongepowered/asm/mixin/transformer/meta/MixinMerged;";
    private static IMixinTransformer transformer;
    private static String config;

    public static void premain(String config, Instrumentation instrumentation) throws ReflectiveOperationException {
        MixinAgent.config = config;
        // MixinSquared finds the mods' mixin cancellers as Mixin boots, before any mixin package is guarded.
        MixinCancellerRegistrar.getCancellers();
        MixinBootstrap.init();
        Mixins.addConfiguration(config);
        transformer = ((StandInMixinService) MixinService.getService()).transformerFactory().createTransformer();
        MixinExtrasBootstrap.init();
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                return MixinAgent.transform(name, bytes);
            }
        });
    }

    static byte[] transform(String internalName, byte[] bytes) {
        if (internalName == null) return null;
        String name = internalName.replace('/', '.');
        try {
            byte[] transformed = transformer.transformClassBytes(name, name, bytes);
            if (transformed != bytes) {
                Set<String> applied = mergedMixins(transformed);
                if (!applied.isEmpty()) APPLIED.put(name, applied);
            }
            return transformed == bytes ? null : transformed;
        } catch (Throwable t) {
            FAILURES.add(name + ": " + t);
            t.printStackTrace();
            return null;
        }
    }

    /** The mixins whose members were merged into a class: Mixin marks each merged method with @MixinMerged. */
    private static Set<String> mergedMixins(byte[] bytes) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE);
        Set<String> mixins = new TreeSet<>();
        for (MethodNode method : node.methods)
            if (method.visibleAnnotations != null)
                for (AnnotationNode annotation : method.visibleAnnotations)
                    if (annotation.desc.equals(MERGED)) mixins.add((String) annotation.values.get(annotation.values.indexOf("mixin") + 1));
        return mixins;
    }

    /** Loads every target of the config and applies every mixin that has not been applied yet. */
    public static void audit() { MixinEnvironment.getCurrentEnvironment().audit(); }

    /** The mixins the config lists, common and client, by class name. */
    public static List<String> listedMixins() {
        try (InputStream in = ClassLoader.getSystemResourceAsStream(config)) {
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            List<String> mixins = new ArrayList<>();
            for (String list : List.of("mixins", "client"))
                if (json.has(list)) json.getAsJsonArray(list).forEach(m -> mixins.add(json.get("package").getAsString() + "." + m.getAsString()));
            return mixins;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The listed mixins that no loaded class has had applied. */
    public static List<String> unappliedMixins() {
        Set<String> applied = new HashSet<>();
        APPLIED.values().forEach(applied::addAll);
        return listedMixins().stream().filter(m -> !applied.contains(m)).toList();
    }
}
