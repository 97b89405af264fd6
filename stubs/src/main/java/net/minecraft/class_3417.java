// Stand-in for Minecraft's SoundEvents (vanilla sounds the mod plays; ids marked "guess" are not certain).
package net.minecraft;

public final class class_3417 {
    private class_3417() {}

    public static final class_3414 field_14627 = register("entity.player.levelup"); // guess
    public static final class_3414 field_14671 = register("entity.ender_dragon.growl"); // guess
    public static final class_6880.class_6883<class_3414> field_14725 = reference("block.note_block.bell"); // guess
    public static final class_3414 field_14865 = register("entity.lightning_bolt.thunder"); // guess
    public static final class_3414 field_14934 = register("ui.toast.challenge_complete"); // guess
    public static final class_3414 field_14956 = register("entity.lightning_bolt.impact"); // guess
    public static final class_6880.class_6883<class_3414> field_15015 = reference("block.note_block.pling"); // guess
    public static final class_3414 field_15021 = register("item.bucket.empty_lava"); // guess
    public static final class_3414 field_15045 = register("block.beacon.activate"); // guess
    public static final class_3414 field_15152 = register("entity.generic.explode"); // guess
    public static final class_3414 field_15231 = register("entity.ender_dragon.shoot"); // guess

    private static class_3414 register(String path) {
        class_2960 id = new class_2960("minecraft", path);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
    private static class_6880.class_6883<class_3414> reference(String path) {
        class_3414 sound = register(path);
        return new class_6880.class_6883<>(class_5321.method_29179(class_7923.field_41172.getKey(), sound.getId()), sound);
    }
}
