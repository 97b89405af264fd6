// Stand-in for Minecraft's SoundCategory.
package net.minecraft;

public enum class_3419 {
    /**
     * Only some categories, so ordinal() values differ from Minecraft's.
     */
    MASTER, field_15253 /* MUSIC */, field_15245 /* BLOCKS */, field_15251 /* HOSTILE */, NEUTRAL, field_15248 /* PLAYERS */
}
