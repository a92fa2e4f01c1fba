// Stand-in for tetra_addition's module and schematic helpers.
package net.yiran.tetra_addition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import se.mickelus.tetra.module.schematic.ConfigSchematic;

public class MyTetraUtil {
    public static final MyTetraUtil instance = new MyTetraUtil();
    public final List<ConfigSchematic> schematics = new ArrayList<>();
    private Map<String, ConfigSchematic> moduleKey2Schematic = new HashMap<>();

    public String getModuleKey(ItemStack stack, String slot) {
        return stack.m_41784_().m_128461_(slot);
    }

    public String getModuleMaterial(ItemStack stack, String slot) {
        String variant = stack.m_41784_().m_128461_(getModuleKey(stack, slot) + "_material");
        return variant.substring(variant.indexOf('/') + 1);
    }

    public Map<String, ConfigSchematic> getModuleKey2Schematic() {
        return moduleKey2Schematic;
    }

    public Map<String, ConfigSchematic> getAndUpdateModuleKey2Schematic() {
        moduleKey2Schematic = new HashMap<>();
        for (ConfigSchematic schematic : schematics) {
            ConfigSchematic.Outcome[] outcomes = schematic.definition.outcomes;
            if (outcomes.length > 0 && outcomes[0].moduleKey != null) {
                moduleKey2Schematic.put(outcomes[0].moduleKey, schematic);
            }
        }
        return moduleKey2Schematic;
    }

    public boolean isReplace(ConfigSchematic schematic) {
        return getModuleKey2Schematic().containsValue(schematic);
    }

    public int getMaterialCount(ItemStack stack, String slot) {
        ConfigSchematic schematic = getModuleKey2Schematic().get(getModuleKey(stack, slot));
        return schematic == null || schematic.definition.outcomes[0].material == null ? 1 : schematic.definition.outcomes[0].material.count;
    }
}
