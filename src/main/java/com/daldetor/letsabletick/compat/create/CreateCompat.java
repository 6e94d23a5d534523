/*
 * Lazily resolves the contraption base class by reflection on the first call and caches an
 * instance check in checkFn, so later calls skip the lookup.
 */
package com.daldetor.letsabletick.compat.create;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;

public class CreateCompat {

    private static final Predicate<Entity> INIT = CreateCompat::initAndCheck;
    // Starts as INIT; the first call resolves the contraption class and swaps in the real check.
    private static volatile Predicate<Entity> checkFn = INIT;

    private CreateCompat() {}

    private static synchronized boolean initAndCheck(Entity entity) {
        // Rechecks under the lock so only one thread does the lookup.
        if (checkFn != INIT) return checkFn.test(entity);
        try {
            Class<?> cls = Class.forName("com.simibubi.create.content.contraptions.AbstractContraptionEntity");
            checkFn = cls::isInstance;
            return cls.isInstance(entity);
        } catch (ClassNotFoundException e) {
            // When the class is missing, every later call returns false without retrying the
            // lookup.
            checkFn = unused -> false;
            return false;
        }
    }

    public static boolean isCreateContraption(Entity entity) {
        return checkFn.test(entity);
    }
}
