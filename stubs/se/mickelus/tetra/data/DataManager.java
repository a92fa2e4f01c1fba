// Stand-in for Tetra's data manager.
package se.mickelus.tetra.data;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;
import se.mickelus.tetra.module.data.MaterialData;

public class DataManager {
    public static final DataManager instance = new DataManager();
    public final Store materialData = new Store();

    public static class Store extends HashMap<ResourceLocation, MaterialData> {
        public Store getData() {
            return this;
        }
    }
}
