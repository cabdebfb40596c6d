// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.client;

/** The recipe book's tabs (the furnace ones). */
public enum RecipeBookCategories {
    FURNACE_MISC
}
