/*
 * Gives a player back the material that an old module was made from when a workbench craft swaps
 * one module of a modular item for another. The handler returns early unless the player is
 * server-side, every event field is set, both stacks are modular items, the schematic is a
 * replacement, and a first material stack is supplied. It then records which item was paid as the
 * new material, resolves the old material key to a single item, works out how many to return, and
 * gives the stack to the player. Material-key-to-item mappings saved here let later resolutions
 * succeed when a key matches several items.
 */
package org.hp.tetra_material_reclamation.event;

import com.mojang.logging.LogUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.yiran.tetra_addition.MyTetraUtil;
import net.yiran.tetra_addition.WorkbenchTileCraftEvent;
import net.yiran.tetra_addition.util.IConfigSchematic;

import org.slf4j.Logger;

import se.mickelus.tetra.data.DataManager;
import se.mickelus.tetra.items.modular.IModularItem;
import se.mickelus.tetra.module.data.MaterialData;
import se.mickelus.tetra.module.schematic.ConfigSchematic;

/**
 * Reclaims old module materials when modular item modules are replaced.
 */
public final class WorkbenchCraftHandler {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The class is registered on the event bus as a class, so only its static handlers are
     * subscribed and no instance is needed.
     */
    private WorkbenchCraftHandler() {
    }

    @SubscribeEvent
    public static void onWorkbenchCraft(WorkbenchTileCraftEvent event) {
        // Requiring a ServerPlayer keeps the reward on the side whose player inventory is changed
        // below.
        if (!(event.player instanceof ServerPlayer player)) {
            return;
        }
        if (event.targetStack == null
                || event.upgradedStack == null
                || event.currentSchematic == null
                || event.currentSlot == null) {
            return;
        }
        if (!(event.targetStack.m_41720_() instanceof IModularItem)
                || !(event.upgradedStack.m_41720_() instanceof IModularItem)) {
            return;
        }
        if (!(event.currentSchematic instanceof ConfigSchematic schematic) || !isModuleReplacement(schematic)) {
            return;
        }
        if (event.materials == null || event.materials.length == 0 || event.materials[0] == null || event.materials[0].m_41619_()) {
            return;
        }

        MyTetraUtil tetraUtil = MyTetraUtil.instance;
        String oldModuleKey = tetraUtil.getModuleKey(event.targetStack, event.currentSlot);
        String newModuleKey = tetraUtil.getModuleKey(event.upgradedStack, event.currentSlot);
        if (oldModuleKey.isEmpty() || newModuleKey.isEmpty()) {
            return;
        }

        try {
            String oldMaterialKey = tetraUtil.getModuleMaterial(event.targetStack, event.currentSlot);
            String newMaterialKey = tetraUtil.getModuleMaterial(event.upgradedStack, event.currentSlot);
            // The mapping is stored before the old item is resolved, so it is kept even when no
            // item is returned; if the old and new modules share a material key, the resolution
            // below can already use it.
            rememberNewMaterial(newMaterialKey, event.materials[0]);

            Item oldMaterialItem = resolveMaterialItem(oldMaterialKey);
            if (oldMaterialItem == null) {
                LOGGER.warn("Unable to resolve reclaimed material '{}' for module '{}' in slot '{}'; no item will be returned.",
                        oldMaterialKey,
                        oldModuleKey,
                        event.currentSlot);
                return;
            }

            // A count of zero or less ends handling with nothing returned.
            int materialCount = getOldMaterialCount(event.targetStack, event.currentSlot, oldModuleKey, tetraUtil);
            if (materialCount <= 0) {
                return;
            }

            ItemStack reclaimedMaterial = new ItemStack(oldMaterialItem, materialCount);
            // A stack the inventory cannot fully take is dropped near the player instead of being
            // lost.
            if (!player.m_150109_().m_36054_(reclaimedMaterial)) {
                player.m_36176_(reclaimedMaterial, false);
            }
        } catch (Exception exception) {
            // Failures are logged and swallowed so an error in reclaiming does not escape the
            // craft event.
            LOGGER.error("Failed to reclaim material for module replacement in slot '{}'.", event.currentSlot, exception);
        }
    }

    /**
     * Prefers the count from the schematic that makes the old module: it reads the item's tag
     * "<oldModuleKey>_material" and takes the first outcome with a module key, that variant and a
     * valid material. For example, key "blade" reads "blade_material", and an outcome with that
     * variant costing 3 gives 3. If no outcome matches, findFirst yields the -1 sentinel; any
     * count that is not positive falls back to the utility's count for the slot.
     */
    private static int getOldMaterialCount(ItemStack targetStack, String currentSlot, String oldModuleKey, MyTetraUtil tetraUtil) {
        ConfigSchematic oldSchematic = tetraUtil.getModuleKey2Schematic().get(oldModuleKey);
        if (oldSchematic instanceof IConfigSchematic configSchematic) {
            String oldMaterialVariant = targetStack.m_41784_().m_128461_(oldModuleKey + "_material");
            int matchingCount = Arrays.stream(configSchematic.getDefinition().outcomes)
                    .filter(outcome -> outcome.moduleKey != null)
                    .filter(outcome -> oldMaterialVariant.equals(outcome.moduleVariant))
                    .filter(outcome -> outcome.material != null && outcome.material.isValid())
                    .mapToInt(outcome -> outcome.material.count)
                    .findFirst()
                    .orElse(-1);
            if (matchingCount > 0) {
                return matchingCount;
            }
        }

        return tetraUtil.getMaterialCount(targetStack, currentSlot);
    }

    /**
     * A quick isReplace check is tried first. On a miss, schematics with no module outcome are
     * rejected outright, and the rest get one refresh of the key-to-schematic map and a second
     * check.
     */
    private static boolean isModuleReplacement(ConfigSchematic schematic) {
        MyTetraUtil tetraUtil = MyTetraUtil.instance;
        if (tetraUtil.isReplace(schematic)) {
            return true;
        }

        if (schematic instanceof IConfigSchematic configSchematic) {
            boolean hasModuleOutcome = Arrays.stream(configSchematic.getDefinition().outcomes)
                    .anyMatch(outcome -> outcome.moduleKey != null);
            if (!hasModuleOutcome) {
                return false;
            }

            tetraUtil.getAndUpdateModuleKey2Schematic();
            return tetraUtil.isReplace(schematic);
        }

        return false;
    }

    /**
     * Stores the registry id of the supplied item under the material key, skipping an empty key or
     * an empty stack.
     */
    private static void rememberNewMaterial(String materialKey, ItemStack materialStack) {
        if (materialKey.isEmpty() || materialStack.m_41619_()) {
            return;
        }
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(materialStack.m_41720_());
        if (itemId != null) {
            MaterialMappingStore.remember(materialKey, itemId.toString());
        }
    }

    /**
     * Collects the distinct items of every material entry with this key. Exactly one candidate is
     * returned directly. With none, or with two or more, it falls back to the remembered item id.
     * It returns null when no id is stored, or when the stored id cannot be parsed.
     */
    private static Item resolveMaterialItem(String materialKey) {
        Set<Item> candidates = new HashSet<>();
        for (MaterialData materialData : DataManager.instance.materialData.getData().values()) {
            if (materialKey.equals(materialData.key) && materialData.material != null) {
                Arrays.stream(materialData.material.getApplicableItemStacks())
                        .map(ItemStack::m_41720_)
                        .forEach(candidates::add);
            }
        }
        if (candidates.size() == 1) {
            return candidates.iterator().next();
        }

        String mappedItemId = MaterialMappingStore.get(materialKey);
        if (mappedItemId == null || mappedItemId.isEmpty()) {
            return null;
        }

        ResourceLocation resourceLocation = ResourceLocation.m_135820_(mappedItemId);
        return resourceLocation == null ? null : ForgeRegistries.ITEMS.getValue(resourceLocation);
    }
}
