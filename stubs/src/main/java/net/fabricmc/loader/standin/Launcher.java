// Stand-in for Fabric Loader: applies the mod's mixins with the real Mixin library, fills the
// registries, runs the main and client entrypoints and freezes the registries.
package net.fabricmc.loader.standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Bootstrap;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launcher {
    private static boolean loaded;

    private Launcher() {
    }

    public static synchronized void load() throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        JsonObject mod;
        try (Reader reader = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }

        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        // Each entry must be a plain string here, while Fabric Loader also accepts an object
        // naming the config and its environment, which getAsString rejects.
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinService.transformerFactory.createTransformer();
        ClassLoader appLoader = Launcher.class.getClassLoader();
        // Mixins reach classes through a Java agent on the app class loader here, where Fabric
        // Loader applies them in its own class loader.
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // The mod's mixins target the game's classes alone.
                if (loader != appLoader || name == null || !name.startsWith("net/minecraft/")) {
                    return null;
                }
                try {
                    String className = name.replace('/', '.');
                    byte[] result = transformer.transformClassBytes(className, className, bytes);
                    return result == bytes ? null : result;
                } catch (Throwable failure) {
                    // The JVM would swallow this and load the class unchanged without a word.
                    failure.printStackTrace();
                    return null;
                }
            }
        });

        Bootstrap.bootStrap();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Entries must be class names with a no-argument constructor here, while Fabric Loader
        // also takes method or field references and adapter objects.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) newInstance(main)).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) newInstance(client)).onInitializeClient();
        }
        BuiltInRegistries.freeze();
    }

    private static Object newInstance(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        load();
        print("blocks", BuiltInRegistries.BLOCK);
        print("items", BuiltInRegistries.ITEM);
    }

    private static <T> void print(String what, Registry<T> registry) {
        Map<String, Integer> counts = new TreeMap<>();
        for (T value : registry) {
            counts.merge(registry.getKey(value).getNamespace(), 1, Integer::sum);
        }
        counts.forEach((namespace, count) -> System.out.println(namespace + ": " + count + " " + what));
    }
}
