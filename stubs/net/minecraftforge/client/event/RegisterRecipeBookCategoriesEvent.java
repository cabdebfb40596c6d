// Stand-in for Forge 47 (the host loader), not the mod's code.
package net.minecraftforge.client.event;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.client.RecipeBookCategories;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.Event;

/** Mod-bus event: mods say which recipe-book tab each recipe of their recipe types goes in. */
public class RegisterRecipeBookCategoriesEvent extends Event {
    private static final Map<RecipeType<?>, Function<Recipe<?>, RecipeBookCategories>> FINDERS = new HashMap<>();

    public void registerRecipeCategoryFinder(RecipeType<?> type, Function<Recipe<?>, RecipeBookCategories> finder) {
        FINDERS.put(type, finder);
    }

    /** The tab for a recipe, from the finder registered for its type; null when there is none. */
    public static RecipeBookCategories findCategory(Recipe<?> recipe) {
        Function<Recipe<?>, RecipeBookCategories> finder = FINDERS.get(recipe.m_6671_());
        return finder == null ? null : finder.apply(recipe);
    }
}
