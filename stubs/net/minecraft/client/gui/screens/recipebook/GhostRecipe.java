// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.client.gui.screens.recipebook;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

/** The recipe the book shows as faint items in the slots, and where each of its items goes. */
public class GhostRecipe {
    private final List<GhostIngredient> ingredients = new ArrayList<>();

    public void m_100140_() {
        ingredients.clear();
    }

    public void m_100147_(Recipe<?> recipe) { }

    public void m_100143_(Ingredient ingredient, int x, int y) {
        ingredients.add(new GhostIngredient(ingredient, x, y));
    }

    public int size() { return ingredients.size(); }
    public GhostIngredient get(int index) { return ingredients.get(index); }

    /** An ingredient shown at a slot's position (x, y within the panel). */
    public record GhostIngredient(Ingredient ingredient, int x, int y) {}
}
