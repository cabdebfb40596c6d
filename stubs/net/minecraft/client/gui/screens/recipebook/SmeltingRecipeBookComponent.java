// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.client.gui.screens.recipebook;

/** The furnace's recipe book. */
public class SmeltingRecipeBookComponent extends RecipeBookComponent {
}
