// Stand-in for Cloth Config's GsonConfigSerializer: <gameDir>/config/<name>.json, read when present, else written with the defaults.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import standin.Launcher;

public class GsonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Class<T> type;
    private final Path file;

    public GsonConfigSerializer(Config definition, Class<T> type) {
        this.type = type;
        this.file = Launcher.gameDir().resolve("config").resolve(definition.name() + ".json");
    }

    @Override public void serialize(T config) {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(config));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    @Override public T deserialize() {
        try {
            if (Files.exists(file)) return GSON.fromJson(Files.readString(file), type);
            T defaults = type.getDeclaredConstructor().newInstance();
            serialize(defaults);
            return defaults;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            // Failures surface as unchecked exceptions here, whereas Cloth Config's serializer
            // reports them as its own SerializationException.
            throw new IllegalStateException("Cannot create the defaults of " + type, e);
        }
    }
}
