/*
 * Checks which entities still tick after the mod is loaded on the game bus alongside a listener
 * that cancels every entity pre-tick. Contraptions and current airships tick; plain entities,
 * removed contraptions and older airships stay cancelled. The listeners registered in load stay on
 * the shared bus for every test. The last test loads the mod's classes afresh with two classes
 * hidden, so the older airship becomes exempt.
 */
package com.daldetor.letsabletick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;

import com.daldetor.create_aeronautics.content.contraptions.airship.AirshipEntity;
import com.eriksonn.createaeronautics.contraptions.AirShipContraptionEntity;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class LetSableTickTest {

    // The mod is loaded once per run, as the host does, behind a mod that cancels every tick.
    @BeforeClass
    public static void load() {
        new LetSableTick(BusBuilder.builder().build(), new ModContainer());
        NeoForge.EVENT_BUS.addListener(EntityTickEvent.Pre.class, event -> event.setCanceled(true));
    }

    /**
     * Posts one pre-tick event and returns true when no listener left it cancelled.
     */
    private static boolean ticks(Entity entity) {
        return !NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity)).isCanceled();
    }

    @Test
    public void cancelledContraptionAndAirshipTickAnyway() {
        // The stub contraption type is abstract, so an empty anonymous subclass stands in.
        assertTrue(ticks(new AbstractContraptionEntity() {}));
        assertTrue(ticks(new AirshipEntity()));
    }

    @Test
    public void otherRemovedAndOlderAirshipStayCancelled() {
        Entity removed = new AbstractContraptionEntity() {};
        // discard makes isRemoved return true.
        removed.discard();
        assertFalse(ticks(new Entity()));
        assertFalse(ticks(removed));
        // The current airship class is present, so the older name is never looked up.
        assertFalse(ticks(new AirShipContraptionEntity()));
    }

    @Test
    public void withoutCreateOrCurrentAirshipOnlyTheOlderAirshipIsExempt() throws Exception {
        // The mod's classes are defined again from this location by the child loader.
        URL modClasses = TickExemptionRegistry.class.getProtectionDomain().getCodeSource().getLocation();
        // Hides the two names and loads the mod's classes afresh, so their checks resolve again.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {modClasses}, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Any lookup of these names fails, as if Create and the current airship were
                // absent.
                if (name.equals(AbstractContraptionEntity.class.getName())
                        || name.equals(AirshipEntity.class.getName())) {
                    throw new ClassNotFoundException(name);
                }
                // Other names still come from the parent, so Entity and the older airship match
                // the test's classes.
                if (!name.startsWith("com.daldetor.letsabletick.")) return super.loadClass(name, resolve);
                // Checking findLoadedClass under the lock keeps one class from being defined
                // twice.
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    return loaded != null ? loaded : findClass(name);
                }
            }
        }) {
            // The reloaded registry is a different class, so it is reached by reflection.
            Method isExempt = loader.loadClass(TickExemptionRegistry.class.getName())
                    .getMethod("isExempt", Entity.class);
            // The receiver is null because isExempt is static.
            assertEquals(false, isExempt.invoke(null, new Entity()));
            assertEquals(true, isExempt.invoke(null, new AirShipContraptionEntity()));
        }
    }
}
