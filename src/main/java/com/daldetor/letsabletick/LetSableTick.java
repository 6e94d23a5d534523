/*
 * Registers one handler on the NeoForge game event bus that restores entity ticks cancelled by
 * other handlers when the registry marks the entity exempt. Lowest priority plus receiveCanceled
 * lets it see cancellations made by earlier handlers.
 */
package com.daldetor.letsabletick;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@Mod(LetSableTick.MODID)
public class LetSableTick {

    public static final String MODID = "letsabletick";

    public LetSableTick(IEventBus modEventBus, ModContainer modContainer) {
        // Only the game event bus is used; the mod bus and container are ignored.
        NeoForge.EVENT_BUS.register(this);
    }

    // Runs last and un-cancels the tick for exempt entities that another handler cancelled.
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
    public void onEntityTickPre(EntityTickEvent.Pre event) {
        if (!event.isCanceled()) return;
        Entity entity = event.getEntity();
        if (entity.isRemoved()) return;
        if (TickExemptionRegistry.isExempt(entity)) {
            event.setCanceled(false);
        }
    }
}
