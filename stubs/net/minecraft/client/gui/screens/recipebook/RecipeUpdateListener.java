// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.client.gui.screens.recipebook;

/** A screen with a recipe book, told when the player's known recipes change. */
public interface RecipeUpdateListener {
    void m_6916_();
    RecipeBookComponent m_5564_();
}
