/*
 * Builds a small world for the reclamation handler and drives it. Item ids go into the item
 * registry, materials into Tetra's material data, and one blade schematic into the helper's
 * schematic list. All of this happens in a static block that runs when the class loads, so it runs
 * before main or any test reaches craft. Each craft then builds a workbench event from two tagged
 * swords and posts it on the event bus.
 */
package org.hp.tetra_material_reclamation;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;
import net.yiran.tetra_addition.MyTetraUtil;
import net.yiran.tetra_addition.WorkbenchTileCraftEvent;
import net.yiran.tetra_addition.util.ConfigSchematicMixin;
import se.mickelus.tetra.data.DataManager;
import se.mickelus.tetra.items.modular.IModularItem;
import se.mickelus.tetra.module.data.MaterialData;
import se.mickelus.tetra.module.data.MaterialData.Material;
import se.mickelus.tetra.module.schematic.ConfigSchematic.Outcome;

// Does the host's part: loads the mod and Tetra's data, then posts a craft.
public class Example {
    /**
     * Items are compared by identity, so each constant is the one object registered under its id;
     * SWORD is never registered and only carries tags.
     */
    static final Item IRON = item("iron_ingot", new Item()), OAK = item("oak_planks", new Item()),
            BIRCH = item("birch_planks", new Item()), SWORD = new ModularItem();
    static final ConfigSchematicMixin BLADE = new ConfigSchematicMixin();

    static {
        new TetraMaterialReclamation();
        material("iron", IRON);
        // Wood maps to two items, so this material key does not name a single item.
        material("wood", OAK, BIRCH);
        // Both outcomes share the module key sword/basic_blade, and MyTetraUtil indexes a
        // schematic by its first outcome only. So BLADE is found under that key, with the iron
        // outcome's count of 3.
        BLADE.definition.outcomes = new Outcome[] {
            new Outcome("sword/basic_blade", "basic_blade/iron", new Material(3, IRON)),
            new Outcome("sword/basic_blade", "basic_blade/wood", new Material(2, OAK, BIRCH))};
        MyTetraUtil.instance.schematics.add(BLADE);
    }

    public static void main(String[] args) throws Exception {
        ServerPlayer player = new ServerPlayer();
        // Swaps an iron blade for a wood one, paid with 2 oak planks; the print shows slot 0 and
        // the dropped list.
        craft(player, BLADE, "iron", "wood", OAK, 2);
        System.out.println("Inventory: " + player.m_150109_().items[0] + ", dropped: " + player.dropped);
    }

    /**
     * The schematic is typed Object so tests can post one that is not BLADE; from and to name the
     * blade material before and after, and material with count is the one stack paid.
     */
    static void craft(Player player, Object schematic, String from, String to, Item material, int count)
            throws Exception {
        WorkbenchTileCraftEvent event = new WorkbenchTileCraftEvent();
        event.player = player;
        event.targetStack = sword(from);
        event.upgradedStack = sword(to);
        event.currentSchematic = schematic;
        // Must match the key sword() writes, because getModuleKey reads the module key from the
        // tag under this slot name.
        event.currentSlot = "sword/blade";
        event.materials = new ItemStack[] {new ItemStack(material, count)};
        MinecraftForge.EVENT_BUS.post(event);
    }

    /**
     * Tags a sword the way MyTetraUtil reads it. The key sword/blade holds the module key, and the
     * module key plus _material holds a variant such as basic_blade/iron, from which
     * getModuleMaterial returns iron.
     */
    static ItemStack sword(String material) {
        ItemStack sword = new ItemStack(SWORD, 1);
        sword.m_41784_().m_128359_("sword/blade", "sword/basic_blade");
        sword.m_41784_().m_128359_("sword/basic_blade_material", "basic_blade/" + material);
        return sword;
    }

    static Item item(String id, Item item) {
        // The minecraft namespace makes ItemStack.toString print values such as 3
        // minecraft:iron_ingot, which is the form the tests compare against.
        ForgeRegistries.ITEMS.register("minecraft:" + id, item);
        return item;
    }

    /**
     * Each call replaces any earlier entry for tetra:key, and it always uses count 1.
     */
    static void material(String key, Item... items) {
        MaterialData data = new MaterialData();
        data.key = key;
        data.material = new Material(1, items);
        DataManager.instance.materialData.getData().put(new ResourceLocation("tetra", key), data);
    }

    /**
     * Only a marker; it adds no members.
     */
    static class ModularItem extends Item implements IModularItem {
    }
}
