package com.dradenix.mod.client;

import com.dradenix.mod.menu.GlassblowingFurnaceMenu;
import com.dradenix.mod.recipe.GlassTintingRecipe;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.recipebook.SmeltingRecipeBookComponent;
import net.minecraft.core.NonNullList;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

/**
 * Recipe book panel that places ghost items for both plain smelting recipes and tinting recipes.
 */
public class GlassblowingRecipeBookComponent extends SmeltingRecipeBookComponent {

    @Override
    public void m_7173_(Recipe<?> recipe, List<Slot> slots) {
        ItemStack result = recipe.m_8043_(Minecraft.m_91087_().f_91073_.m_9598_());
        this.f_100269_.m_100140_();
        this.f_100269_.m_100147_(recipe);
        // The slot order in the menu must keep the result slot at its index.
        Slot outputSlot = slots.get(GlassblowingFurnaceMenu.SLOT_RESULT);
        this.f_100269_.m_100143_(Ingredient.m_43927_(result), outputSlot.f_40220_, outputSlot.f_40221_);

        // Tinting recipes show both the base item and the dye as ghost inputs
        if (recipe instanceof GlassTintingRecipe tinting) {
            placeGhost(tinting.getBaseIngredient(), slots.get(GlassblowingFurnaceMenu.SLOT_INPUT));
            // The dye ghost goes in the dye slot, which is why this panel needs more than the
            // single input a furnace has.
            placeGhost(tinting.getDyeIngredient(), slots.get(GlassblowingFurnaceMenu.SLOT_DYE));
        } else {
            NonNullList<Ingredient> inputs = recipe.m_7527_();
            // Recipes without ingredients get only the output ghost.
            if (!inputs.isEmpty()) {
                placeGhost(inputs.get(0), slots.get(GlassblowingFurnaceMenu.SLOT_INPUT));
            }
        }
    }

    private void placeGhost(Ingredient ingredient, Slot slot) {
        // Empty ingredients are skipped so that no blank ghost is drawn.
        if (!ingredient.m_43947_()) {
            this.f_100269_.m_100143_(ingredient, slot.f_40220_, slot.f_40221_);
        }
    }
}
