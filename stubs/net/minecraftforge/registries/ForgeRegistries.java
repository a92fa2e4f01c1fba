// Stand-in for Forge's registries: items by id.
package net.minecraftforge.registries;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final Items ITEMS = new Items();

    public static class Items extends HashMap<ResourceLocation, Item> {
        public void register(String id, Item item) {
            put(ResourceLocation.m_135820_(id), item);
        }

        /**
         * Unknown ids give null here; Forge's item registry gives air.
         */
        public Item getValue(ResourceLocation id) {
            return get(id);
        }

        public ResourceLocation getKey(Item item) {
            return keySet().stream().filter(id -> get(id) == item).findFirst().orElse(null);
        }
    }
}
