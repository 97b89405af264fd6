// Stand-in for Cloth Config's AutoConfig: one holder per registered config class, loaded through its serializer.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    public static synchronized <T extends ConfigData> ConfigHolder<T> register(Class<T> type, ConfigSerializer.Factory<T> factory) {
        Config definition = type.getAnnotation(Config.class);
        if (definition == null) throw new IllegalArgumentException(type + " has no @Config");
        ConfigHolder<T> holder = new ConfigHolder<>(factory.create(definition, type).deserialize());
        // Registering a class again here replaces its holder, where Cloth Config throws for a
        // config class that is already registered.
        HOLDERS.put(type, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> type) {
        ConfigHolder<T> holder = (ConfigHolder<T>) HOLDERS.get(type);
        if (holder == null) throw new IllegalStateException("Config is not registered: " + type);
        return holder;
    }
}
