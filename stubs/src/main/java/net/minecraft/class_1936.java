// Stand-in for Minecraft's WorldAccess (with the BlockView, EntityView, WorldView, LunarWorldView, HeightLimitView
// and ModifiableWorld members folded in); class_1937 implements it.
package net.minecraft;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public interface class_1936 {
    long method_30271(); // getLunarTime
    void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch); // playSound
    class_5819 method_8409(); // getRandom
    MinecraftServer method_8503(); // getServer
    void method_20290(int eventId, class_2338 pos, int data); // syncWorldEvent

    class_2680 method_8320(class_2338 pos); // getBlockState
    boolean method_22347(class_2338 pos); // isAir
    int method_8624(class_2902.class_2903 heightmap, int x, int z); // getTopY
    int method_31607(); // getBottomY
    boolean method_8608(); // isClient
    boolean method_8649(class_1297 entity); // spawnEntity
    boolean method_8652(class_2338 pos, class_2680 state, int flags); // setBlockState

    List<class_1297> method_8335(class_1297 except, class_238 box); // getOtherEntities
    <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate); // getEntitiesByClass
    List<? extends class_1657> method_18456(); // getPlayers
    class_1657 method_18470(UUID uuid); // getPlayerByUuid
    class_1657 method_8604(double x, double y, double z, double maxDistance, Predicate<class_1297> predicate); // getClosestPlayer
}
