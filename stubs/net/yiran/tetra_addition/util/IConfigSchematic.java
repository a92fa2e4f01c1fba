// Stand-in for tetra_addition's schematic accessor.
package net.yiran.tetra_addition.util;

import se.mickelus.tetra.module.schematic.ConfigSchematic;

public interface IConfigSchematic {
    ConfigSchematic.Definition getDefinition();
}
