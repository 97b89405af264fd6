/*
 * Tests the getmoditems and getendarmor commands through the server command manager, at permission
 * levels 1, 2 and 4 and from the console, along with the registration and contents of the mod's
 * creative tab.
 */
package com.example;

import static com.example.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class CommandsTest {
    MinecraftServer s = TestGame.server();

    class_3222 player(int level) {
        class_3222 p = TestGame.player(s, class_1937.field_25179, 0.5, 64, 0.5);
        p.setPermissionLevel(level);
        return p;
    }

    /**
     * Returns the command's result; both commands return 1 on success.
     */
    int run(class_2168 src, String cmd) throws CommandSyntaxException { return s.getCommandManager().execute(src, cmd); }

    static List<class_1792> items(List<class_1799> stacks) {
        // Drops empty stacks so that lists compare only filled slots, in slot order.
        return stacks.stream().filter(st -> !st.isEmpty()).map(class_1799::getItem).collect(Collectors.toList());
    }

    @Test
    void getModItems() throws Exception {
        class_3222 p = player(2);
        assertEquals(1, run(new class_2168(s, p, 2), "getmoditems"));
        // Nine items, one of each, in this order, and no stack holds more than one.
        assertEquals(List.of(END_SWORD, END_AXE, END_PICKAXE, END_SHOVEL, END_HOE, END_HELMET, END_CHESTPLATE, END_LEGGINGS, END_BOOTS),
                items(p.method_31548().main));
        assertTrue(p.method_31548().main.stream().allMatch(st -> st.getCount() <= 1));
    }

    @Test
    void getEndArmor() throws Exception {
        class_3222 p = player(2), other = player(4);
        // A Soul Anchor worn in the head slot is replaced by END_HELMET and does not end up in the
        // main inventory.
        p.method_5673(class_1304.field_6169, new class_1799(SOUL_ANCHOR));
        class_2168 src = new class_2168(s, p, 2);
        assertEquals(1, run(src, "getendarmor"));
        // The armor list runs from index 0 to 3, which holds boots first and the helmet last.
        assertEquals(List.of(END_BOOTS, END_LEGGINGS, END_CHESTPLATE, END_HELMET), items(p.method_31548().armor));
        assertEquals(List.of(END_SWORD), items(p.method_31548().main));
        String msg = "§d§l最強セットを装備・入手しました！";
        assertEquals(List.of(msg), src.getFeedback().stream().map(class_2561::getString).toList());
        // The message goes to the source's feedback and to the player's chat, but not to the other
        // online player, even at level 4.
        assertEquals(List.of(msg), p.getMessages().stream().map(class_2561::getString).toList());
        assertTrue(other.getMessages().isEmpty());
    }

    @Test
    void creativeTab() {
        assertSame(END_MOD_GROUP, class_7923.field_44687.get(new class_2960(TemplateMod.MOD_ID, "end_group")));
        assertEquals("End Expansion", END_MOD_GROUP.getDisplayName().getString());
        assertSame(END_SWORD, END_MOD_GROUP.getIcon().getItem());
        assertEquals(List.of(SOUL_ANCHOR, END_SWORD, END_AXE, END_PICKAXE, END_SHOVEL, END_HOE, END_HELMET, END_CHESTPLATE, END_LEGGINGS,
                END_BOOTS), items(END_MOD_GROUP.getDisplayStacks()));
    }

    @Test
    void refusedBelowLevel2() {
        class_3222 p = player(1);
        for (String c : List.of("getmoditems", "getendarmor")) {
            // Below level 2 both commands fail to parse as unknown, give no items and send no
            // message.
            CommandSyntaxException e = assertThrows(CommandSyntaxException.class, () -> run(new class_2168(s, p, 1), c));
            assertTrue(e.getMessage().contains("Unknown or incomplete command"));
        }
        assertTrue(items(p.method_31548().main).isEmpty() && items(p.method_31548().armor).isEmpty());
        assertTrue(p.getMessages().isEmpty());
    }

    @Test
    void consoleGetsNothing() throws Exception {
        class_3222 p = player(4);
        class_2168 console = s.getCommandSource();
        // From the console both commands still return 1, yet they send no feedback and give
        // nothing to the online player.
        assertEquals(1, run(console, "getmoditems"));
        assertEquals(1, run(console, "getendarmor"));
        assertTrue(console.getFeedback().isEmpty());
        assertTrue(items(p.method_31548().main).isEmpty() && items(p.method_31548().armor).isEmpty());
    }
}
