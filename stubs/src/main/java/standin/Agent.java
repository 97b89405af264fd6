// Loader: the Java agent (stand-in for Fabric Loader's start): boots Mixin, adds the mods' mixin configs, weaves net/minecraft classes as they load.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Agent {
    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        for (JsonObject mod : mods())
            if (mod.has("mixins")) for (JsonElement c : mod.getAsJsonArray("mixins"))
                Mixins.addConfiguration(c.isJsonObject() ? c.getAsJsonObject().get("config").getAsString() : c.getAsString());
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer mixin = MixinService.transformer();
        Set<String> generated = ConcurrentHashMap.newKeySet();
        inst.addTransformer(new ClassFileTransformer() {
            @Override public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain pd, byte[] bytes) {
                // Only classes under net/minecraft/ are woven, so a mixin aimed at a mod's own
                // class is never applied; Fabric Loader applies mixins to classes its own loader
                // defines, mods' included.
                if (loader == null || name == null || !name.startsWith("net/minecraft/") || generated.contains(name)) return null;
                try {
                    String dotted = name.replace('/', '.');
                    byte[] woven = mixin.transformClassBytes(dotted, dotted, bytes);
                    addGenerated(mixin, inst, name, woven, generated);
                    return woven;
                } catch (Throwable t) { // the JVM would drop it silently
                    // A failed weave is printed and the class loads unwoven; under Fabric Loader a
                    // mixin that fails to apply stops the game.
                    System.err.println("Mixin failed on " + name + ": " + t);
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    /** The classes Mixin made from anonymous classes in mixins (target$Anonymous$id), put where the system class loader finds them. */
    private static void addGenerated(IMixinTransformer mixin, Instrumentation inst, String target, byte[] woven, Set<String> generated) throws IOException {
        Set<String> names = new TreeSet<>();
        Matcher m = Pattern.compile(Pattern.quote(target) + "\\$Anonymous\\$\\w+").matcher(new String(woven, StandardCharsets.ISO_8859_1));
        while (m.find()) if (!generated.contains(m.group())) names.add(m.group());
        if (names.isEmpty()) return;
        File jar = File.createTempFile("mixin-generated", ".jar");
        jar.deleteOnExit();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            for (String name : names) {
                out.putNextEntry(new JarEntry(name + ".class"));
                out.write(mixin.generateClass(MixinEnvironment.getCurrentEnvironment(), name.replace('/', '.')));
            }
        }
        inst.appendToSystemClassLoaderSearch(new JarFile(jar));
        generated.addAll(names);
    }

    /** Every fabric.mod.json on the class path. */
    static List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json")))
                try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(in).getAsJsonObject());
                }
        } catch (IOException e) { throw new java.io.UncheckedIOException(e); }
        return mods;
    }
}
