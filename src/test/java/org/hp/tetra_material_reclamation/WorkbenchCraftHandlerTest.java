/*
 * Drives the handler through Example.craft and checks the player's inventory and dropped list
 * afterwards. Each test makes a fresh player, but Example's static setup and
 * MaterialMappingStore's static map outlive a single test.
 */
package org.hp.tetra_material_reclamation;

import static org.hp.tetra_material_reclamation.Example.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.yiran.tetra_addition.util.ConfigSchematicMixin;
import org.junit.Test;

public class WorkbenchCraftHandlerTest {
    @Test
    public void replacementGivesBackOldMaterialAndDropsWhatDoesNotFit() throws Exception {
        var player = new ServerPlayer();
        var inventory = player.m_150109_().items;
        // Replaces iron with iron; the old blade's 3 ingots are expected back in the first free
        // slot.
        craft(player, BLADE, "iron", "iron", IRON, 3);
        assertEquals("3 minecraft:iron_ingot", inventory[0].toString());
        // With all 36 slots filled, add finds no null slot, so the second return must go to the
        // dropped list.
        Arrays.fill(inventory, inventory[0]);
        craft(player, BLADE, "iron", "iron", IRON, 3);
        assertEquals("[3 minecraft:iron_ingot]", player.dropped.toString());
    }

    @Test
    public void sharedMaterialKeyGivesTheItemAnEarlierCraftSupplied() throws Exception {
        var player = new ServerPlayer();
        var inventory = player.m_150109_().items;
        craft(player, BLADE, "wood", "iron", IRON, 3);
        assertNull(inventory[0]);
        // Slot 0 is filled by this craft's returned iron, which is why the birch is checked in
        // slot 1.
        craft(player, BLADE, "iron", "wood", BIRCH, 2);
        craft(player, BLADE, "wood", "iron", IRON, 3);
        assertEquals("2 minecraft:birch_planks", inventory[1].toString());
    }

    @Test
    public void nothingForClientPlayerOtherSchematicOrEmptyMaterial() throws Exception {
        var client = new Player();
        var player = new ServerPlayer();
        // Each craft breaks one condition: a plain Player rather than a ServerPlayer, a schematic
        // with no outcomes and so absent from the module-key map, and a stack of count 0, which
        // m_41619_ reports as empty.
        craft(client, BLADE, "iron", "iron", IRON, 3);
        craft(player, new ConfigSchematicMixin(), "iron", "iron", IRON, 3);
        craft(player, BLADE, "iron", "iron", IRON, 0);
        assertNull(client.m_150109_().items[0]);
        assertNull(player.m_150109_().items[0]);
    }
}
