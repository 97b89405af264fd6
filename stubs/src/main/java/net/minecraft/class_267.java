// Stand-in for Minecraft's ScoreboardPlayerScore (one holder's score for one objective).
package net.minecraft;

public class class_267 {
    private final String holder;
    private final class_266 objective;
    private int score;

    public class_267(String holder, class_266 objective) { this.holder = holder; this.objective = objective; }

    public int method_1126() { return score; } // getScore
    public void method_1128(int score) { this.score = score; } // setScore
}
