// Stand-in for Minecraft's BackgroundRenderer (fog setup only: keeps the fog distances it would apply)
package net.minecraft;

public class class_758 {
    public static float fogStart, fogEnd;
    public static int fogApplications;

    // applyFog
    public static void method_3211(class_4184 camera, class_758.class_4596 fogType, float viewDistance, boolean thickFog, float tickDelta) {
        fogStart = viewDistance * (thickFog ? 0.05f : 0.75f);
        fogEnd = thickFog ? viewDistance * 0.5f : viewDistance;
        fogApplications++;
    }

    // FogType
    public enum class_4596 { FOG_SKY, FOG_TERRAIN }
}
