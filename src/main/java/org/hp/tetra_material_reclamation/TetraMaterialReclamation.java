package org.hp.tetra_material_reclamation;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

import org.hp.tetra_material_reclamation.event.WorkbenchCraftHandler;

@Mod(TetraMaterialReclamation.MODID)
public class TetraMaterialReclamation
{
    // Define mod id in a common place for everything to reference
    public static final String MODID = "tetra_material_reclamation";


    public TetraMaterialReclamation()
    {
        // Registering the class rather than an instance means only its static @SubscribeEvent
        // methods receive events.
        MinecraftForge.EVENT_BUS.register(WorkbenchCraftHandler.class);
    }
}
