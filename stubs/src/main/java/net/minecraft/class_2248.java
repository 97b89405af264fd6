// Stand-in for Minecraft's Block (settings, a state manager and a default state).
package net.minecraft;

public class class_2248 extends class_4970 {
    private final class_2689<class_2248, class_2680> stateManager;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        stateManager = builder.build(class_2680::new);
        defaultState = stateManager.method_11664();
    }

    /** appendProperties: a plain block has none. */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}

    protected final void method_9590(class_2680 state) { defaultState = state; } // setDefaultState
    public class_2689<class_2248, class_2680> method_9595() { return stateManager; } // getStateManager
    public final class_2680 method_9564() { return defaultState; } // getDefaultState

    @Override public String toString() {
        class_2960 id = class_7923.field_41175.getId(this);
        return "Block{" + (id == null ? "unregistered" : id) + "}";
    }
}
