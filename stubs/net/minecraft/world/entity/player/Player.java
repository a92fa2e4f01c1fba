// Stand-in for Minecraft's player, keeping what it dropped.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Player {
    public final List<ItemStack> dropped = new ArrayList<>();
    private final Inventory inventory = new Inventory();

    public Inventory m_150109_() {
        return inventory;
    }

    public void m_36176_(ItemStack stack, boolean traceItem) {
        dropped.add(stack);
    }

    public static class Inventory {
        public final ItemStack[] items = new ItemStack[36];

        /**
         * Fills only the first empty slot; Minecraft's also merges into matching stacks.
         */
        public boolean m_36054_(ItemStack stack) {
            int slot = Arrays.asList(items).indexOf(null);
            if (slot >= 0) {
                items[slot] = stack;
            }
            return slot >= 0;
        }
    }
}
