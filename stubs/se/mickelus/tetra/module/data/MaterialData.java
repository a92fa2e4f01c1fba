// Stand-in for Tetra's material data.
package se.mickelus.tetra.module.data;

import java.util.Arrays;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class MaterialData {
    public String key;
    public Material material;

    public static class Material {
        public final int count;
        private final Item[] items;

        public Material(int count, Item... items) {
            this.count = count;
            this.items = items;
        }

        public boolean isValid() {
            return items.length > 0;
        }

        public ItemStack[] getApplicableItemStacks() {
            return Arrays.stream(items).map(item -> new ItemStack(item, count)).toArray(ItemStack[]::new);
        }
    }
}
