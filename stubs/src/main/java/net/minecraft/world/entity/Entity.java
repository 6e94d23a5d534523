// Stand-in for Minecraft's Entity: only whether it has been removed.
package net.minecraft.world.entity;

/**
 * This Entity is concrete with a no-argument constructor, unlike Minecraft's abstract Entity.
 */
public class Entity {

    private boolean removed;

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        removed = true;
    }
}
