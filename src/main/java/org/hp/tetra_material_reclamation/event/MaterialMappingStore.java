package org.hp.tetra_material_reclamation.event;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers, in memory, the item id last supplied for each material key.
 */
public final class MaterialMappingStore {
    /**
     * Static and unsynchronized; a later remember for the same key replaces the earlier id.
     */
    private static final Map<String, String> ITEM_IDS = new HashMap<>();

    private MaterialMappingStore() {
    }

    public static void remember(String materialKey, String itemId) {
        ITEM_IDS.put(materialKey, itemId);
    }

    public static String get(String materialKey) {
        return ITEM_IDS.get(materialKey);
    }
}
