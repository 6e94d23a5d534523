/*
 * Tests whether an entity is an instance of an optional airship class, resolved by reflection on
 * first use so the mod loads without that class present. The volatile checkFn starts as INIT;
 * initAndCheck replaces it once, and later calls go straight to the resolved predicate.
 */
package com.daldetor.letsabletick.compat.aeronautics;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;

public class AeronauticsCompat {

    private static final Predicate<Entity> INIT = AeronauticsCompat::initAndCheck;
    // Starts as INIT; the first call resolves the entity class and swaps in the real check.
    private static volatile Predicate<Entity> checkFn = INIT;

    private AeronauticsCompat() {}

    private static synchronized boolean initAndCheck(Entity entity) {
        // Another thread may have resolved the class while this one waited on the lock, so its
        // result is reused.
        if (checkFn != INIT) return checkFn.test(entity);
        Class<?> cls = tryLoad(
                "com.daldetor.create_aeronautics.content.contraptions.airship.AirshipEntity");
        if (cls == null) {
            cls = tryLoad(
                    "com.eriksonn.createaeronautics.contraptions.AirShipContraptionEntity");
        }
        if (cls != null) {
            checkFn = cls::isInstance;
            return cls.isInstance(entity);
        }
        checkFn = e -> false;
        return false;
    }

    private static Class<?> tryLoad(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static boolean isAeronauticsEntity(Entity entity) {
        return checkFn.test(entity);
    }
}
