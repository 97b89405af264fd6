// Stand-in for Minecraft's AbstractBlock (block settings and the state class).
package net.minecraft;

import java.util.Map;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) { this.settings = settings; }


    /** Stand-in for AbstractBlock.Settings: strength and whether the block drops anything. */
    public static class class_2251 {
        public float hardness, resistance;
        public boolean dropsNothing;

        protected class_2251() {}

        public static class_2251 create() { return new class_2251(); }

        public static class_2251 method_9630(class_4970 block) { // copy
            class_2251 s = new class_2251();
            s.hardness = block.settings.hardness;
            s.resistance = block.settings.resistance;
            s.dropsNothing = block.settings.dropsNothing;
            return s;
        }

        public class_2251 method_9632(float strength) { hardness = strength; resistance = strength; return this; } // strength
        public class_2251 method_42327() { dropsNothing = true; return this; } // dropsNothing
    }

    /** Stand-in for AbstractBlock.AbstractBlockState. */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { super(block, values); }

        public class_2248 getBlock() { return owner; }
        /**
         * Here exactly one block counts as air; Minecraft reads an air flag from the block's
         * settings, which several blocks set.
         */
        public boolean method_26215() { return owner == class_2246.field_10124; } // isAir
        public boolean method_26225() { // isOpaque
            // Minecraft takes opacity from the block's settings instead.
            return !method_26215() && owner != class_2246.field_10036 && owner != class_2246.field_10164;
        }
        public boolean method_27852(class_2248 block) { return owner == block; } // isOf
    }
}
