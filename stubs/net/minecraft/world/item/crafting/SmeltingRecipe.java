// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SmeltingRecipe extends AbstractCookingRecipe {
    public SmeltingRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result, int cookingTime) {
        super(RecipeType.f_44108_, id, ingredient, result, cookingTime);
    }

    @Override public RecipeSerializer<?> m_7707_() { return RecipeSerializer.SMELTING_RECIPE; }

    /** {"ingredient", "result" (an item id, or {"item": id}), "cookingtime" (default 200)}. */
    public static class Serializer implements RecipeSerializer<SmeltingRecipe> {
        @Override
        public SmeltingRecipe m_6729_(ResourceLocation id, JsonObject json) {
            Ingredient ingredient = Ingredient.m_43917_(json.get("ingredient"));
            JsonElement resultJson = json.get("result");
            if (resultJson == null) throw new JsonSyntaxException("Missing result in " + id);
            // For an object result only the item is kept, and any "count" is ignored, unlike the
            // game, which reads it.
            String resultId = resultJson.isJsonObject() ? GsonHelper.m_13906_(resultJson.getAsJsonObject(), "item")
                    : resultJson.getAsString();
            Item item = BuiltInRegistries.ITEM.getValue(new ResourceLocation(resultId));
            if (item == null) throw new JsonSyntaxException("Unknown item '" + resultId + "'");
            // The "experience", "group" and "category" fields are not read.
            int cookingTime = json.has("cookingtime") ? json.get("cookingtime").getAsInt() : 200;
            return new SmeltingRecipe(id, ingredient, new ItemStack(item), cookingTime);
        }
    }
}
