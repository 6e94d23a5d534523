// Stand-in for the older Aeronautics airship entity.
package com.eriksonn.createaeronautics.contraptions;

import net.minecraft.world.entity.Entity;

public class AirShipContraptionEntity extends Entity {
}
