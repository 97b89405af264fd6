// Stand-in for Minecraft's DataTracker (registration only: ids count up per entity class)
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();

    public static synchronized <T> class_2940<T> method_12791(Class<? extends class_1297> owner, class_2941<T> handler) { // registerData
        // Ids count per exact class here. In Minecraft a subclass's ids continue after its
        // superclass's ids.
        int id = NEXT_ID.merge(owner, 1, Integer::sum) - 1;
        return new class_2940<>(id, handler);
    }
}
