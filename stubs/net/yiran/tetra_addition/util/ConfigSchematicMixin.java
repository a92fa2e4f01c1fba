// Stand-in for tetra_addition's mixin that gives ConfigSchematic IConfigSchematic.
package net.yiran.tetra_addition.util;

import se.mickelus.tetra.module.schematic.ConfigSchematic;

public class ConfigSchematicMixin extends ConfigSchematic implements IConfigSchematic {
    @Override
    public Definition getDefinition() {
        return definition;
    }
}
