// Stand-in for the current Aeronautics airship entity.
package com.daldetor.create_aeronautics.content.contraptions.airship;

import net.minecraft.world.entity.Entity;

public class AirshipEntity extends Entity {
}
