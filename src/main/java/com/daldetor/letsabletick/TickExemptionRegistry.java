/*
 * Treats an entity as exempt when either compat check matches; the airship check runs only if the
 * contraption check returns false.
 */
package com.daldetor.letsabletick;

import com.daldetor.letsabletick.compat.aeronautics.AeronauticsCompat;
import com.daldetor.letsabletick.compat.create.CreateCompat;

import net.minecraft.world.entity.Entity;

public class TickExemptionRegistry {

    private TickExemptionRegistry() {}

    public static boolean isExempt(Entity entity) {
        return CreateCompat.isCreateContraption(entity)
            || AeronauticsCompat.isAeronauticsEntity(entity);
    }
}
