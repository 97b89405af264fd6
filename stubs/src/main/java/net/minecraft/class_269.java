// Stand-in for Minecraft's Scoreboard (objectives, holders' scores, teams).
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_269 {
    private final Map<String, class_266> objectives = new LinkedHashMap<>();
    private final Map<String, Map<class_266, class_267>> scores = new HashMap<>();
    private final Map<String, class_268> teams = new LinkedHashMap<>();
    private final Map<String, class_268> teamOf = new HashMap<>();

    public class_266 method_1168(String name, class_274 criterion, class_2561 displayName, class_274.class_275 renderType) { // addObjective
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        class_266 o = new class_266(name, criterion, displayName, renderType);
        objectives.put(name, o);
        return o;
    }
    public class_266 method_1165(String name) { return objectives.get(name); } // getObjective
    public class_266 method_1170(String name) { return objectives.get(name); } // getNullableObjective

    public class_267 method_1180(String holder, class_266 objective) { // getPlayerScore (created on demand)
        return scores.computeIfAbsent(holder, h -> new HashMap<>()).computeIfAbsent(objective, o -> new class_267(holder, o));
    }

    public class_268 method_1171(String name) { // addTeam
        if (teams.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        class_268 t = new class_268(name);
        teams.put(name, t);
        return t;
    }
    public class_268 method_1153(String name) { return teams.get(name); } // getTeam

    /** addPlayerToTeam: moves the holder out of any other team; false if already on this one. */
    public boolean method_1172(String holder, class_268 team) {
        class_268 old = teamOf.get(holder);
        if (old == team) return false;
        if (old != null) old.members.remove(holder);
        team.members.add(holder);
        teamOf.put(holder, team);
        return true;
    }
    public class_268 getPlayerTeam(String holder) { return teamOf.get(holder); }
}
