package com.daldetor.letsabletick;

import com.daldetor.create_aeronautics.content.contraptions.airship.AirshipEntity;
import com.eriksonn.createaeronautics.contraptions.AirShipContraptionEntity;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

// Does the host's part: loads the mod, lets another mod cancel every tick, and posts a tick for
// each word given.
public class TickExample {

    public static void main(String[] args) {
        // The mod is loaded before the cancelling listener is added, as in the test.
        new LetSableTick(BusBuilder.builder().build(), new ModContainer());
        // Stands for another mod that cancels every entity tick.
        NeoForge.EVENT_BUS.addListener(EntityTickEvent.Pre.class, event -> event.setCanceled(true));
        for (String word : args) {
            // A "removed-" prefix is stripped to pick the kind, so "removed-contraption" builds a
            // contraption and then discards it before its tick.
            Entity entity = entityFor(word.replaceFirst("^removed-", ""));
            if (word.startsWith("removed-")) entity.discard();
            // post hands back the same event, so this reads its state after all listeners have
            // run.
            boolean cancelled = NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity)).isCanceled();
            System.out.println(word + (cancelled ? " skipped" : " ticks"));
        }
    }

    static Entity entityFor(String kind) {
        switch (kind) {
            case "contraption": return new AbstractContraptionEntity() {};
            case "airship": return new AirshipEntity();
            case "old-airship": return new AirShipContraptionEntity();
            // Unknown words give a plain entity, which stays cancelled.
            default: return new Entity();
        }
    }
}
