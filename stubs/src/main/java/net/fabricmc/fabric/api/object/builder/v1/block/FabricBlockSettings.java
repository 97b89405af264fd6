// Stand-in for Fabric API's FabricBlockSettings (block settings; copy/strength/dropsNothing are inherited).
package net.fabricmc.fabric.api.object.builder.v1.block;

import net.minecraft.class_4970;

public class FabricBlockSettings extends class_4970.class_2251 {
    protected FabricBlockSettings() {}

    public static FabricBlockSettings create() { return new FabricBlockSettings(); }
}
