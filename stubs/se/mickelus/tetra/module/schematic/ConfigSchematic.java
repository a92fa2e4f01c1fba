// Stand-in for Tetra's data-driven schematic.
package se.mickelus.tetra.module.schematic;

import se.mickelus.tetra.module.data.MaterialData.Material;

public class ConfigSchematic {
    public final Definition definition = new Definition();

    public static class Definition {
        public Outcome[] outcomes = {};
    }

    public static class Outcome {
        public final String moduleKey;
        public final String moduleVariant;
        public final Material material;

        public Outcome(String moduleKey, String moduleVariant, Material material) {
            this.moduleKey = moduleKey;
            this.moduleVariant = moduleVariant;
            this.material = material;
        }
    }
}
