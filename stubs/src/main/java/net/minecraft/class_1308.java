// Stand-in for Minecraft's MobEntity (a target; goals are only named, there is no AI)
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1308 extends class_1309 implements class_8152 {
    /** Names of the goals set up by initGoals (nothing runs them). */
    public final List<String> goals = new ArrayList<>();
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (!world.field_9236) initGoals();
    }

    protected void initGoals() { goals.add("look_at_player"); }

    @Override
    public class_1309 method_5968() { return target; } // getTarget

    public void method_5980(class_1309 target) { this.target = target; } // setTarget
}
