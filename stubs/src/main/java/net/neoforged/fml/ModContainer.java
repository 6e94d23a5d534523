// Stand-in for NeoForge's ModContainer, which the loader hands to the mod's constructor.
package net.neoforged.fml;

/**
 * This ModContainer is concrete, unlike NeoForge's, which is abstract.
 */
public class ModContainer {
}
