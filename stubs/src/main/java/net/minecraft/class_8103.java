// Stand-in for Minecraft's DamageTypeTags (damage types are plain names)
package net.minecraft;

import java.util.Set;

public class class_8103 {
    public static final class_6862<String> field_42242 = // BYPASSES_INVULNERABILITY
            new class_6862<>("bypasses_invulnerability", Set.of("out_of_world", "generic_kill"));
}
