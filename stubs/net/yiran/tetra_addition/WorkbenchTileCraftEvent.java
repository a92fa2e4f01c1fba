// Stand-in for tetra_addition's workbench craft event.
package net.yiran.tetra_addition;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class WorkbenchTileCraftEvent {
    public Player player;
    public ItemStack targetStack;
    public ItemStack upgradedStack;
    public Object currentSchematic;
    public String currentSlot;
    public ItemStack[] materials;
}
