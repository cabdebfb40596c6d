/*
 * Defines a two-input recipe for the glassblowing furnace, in which a base item and a dye item
 * produce a fixed result stack. Matching looks only at the furnace's input and dye slots, and the
 * serializer and type that the recipe reports come from ModRecipes. The nested Serializer builds a
 * recipe from JSON with the keys base, dye and result. It sends a recipe over the network by
 * writing base, dye and result, then reads them back in that same order.
 */
package com.dradenix.mod.recipe;

import com.dradenix.mod.block.entity.GlassblowingFurnaceBlockEntity;
import com.dradenix.mod.registry.ModRecipes;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class GlassTintingRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final Ingredient base;
    private final Ingredient dye;
    /**
     * Fixed output, shared by every match; on the JSON path, a stack that fails the m_41619_ check
     * is rejected before this is set.
     */
    private final ItemStack result;

    public GlassTintingRecipe(ResourceLocation id, Ingredient base, Ingredient dye, ItemStack result) {
        this.id = id;
        this.base = base;
        this.dye = dye;
        this.result = result;
    }

    public Ingredient getBaseIngredient() {
        return base;
    }

    public Ingredient getDyeIngredient() {
        return dye;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // Checks only the input and dye slots; the fuel slot and any others are ignored, so the
        // container must place base and dye there.
        return this.base.test(container.m_8020_(GlassblowingFurnaceBlockEntity.SLOT_INPUT))
                && this.dye.test(container.m_8020_(GlassblowingFurnaceBlockEntity.SLOT_DYE));
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        // Built from the stored result through m_41777_, whereas m_8043_ returns the field itself.
        return this.result.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Returns true for any width and height, because matching uses fixed furnace slots rather
        // than a grid.
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return this.result;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        // A new list is built on each call, with base first and then dye, the same order that
        // m_5818_ and the serializer use.
        NonNullList<Ingredient> list = NonNullList.m_122779_();
        list.add(this.base);
        list.add(this.dye);
        return list;
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        // The serializer and the type below both come from ModRecipes registry objects, so these
        // methods depend on that registration.
        return ModRecipes.GLASS_TINTING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipes.GLASS_TINTING_TYPE.get();
    }

    public static class Serializer implements RecipeSerializer<GlassTintingRecipe> {
        @Override
        public GlassTintingRecipe m_6729_(ResourceLocation id, JsonObject json) {
            // base and dye are JSON objects passed to Ingredient parsing; result below is an item
            // id string, such as "minecraft:glass", which has namespace minecraft and path glass.
            Ingredient base = Ingredient.m_43917_(GsonHelper.m_13930_(json, "base"));
            Ingredient dye = Ingredient.m_43917_(GsonHelper.m_13930_(json, "dye"));
            ResourceLocation resultId = new ResourceLocation(GsonHelper.m_13906_(json, "result"));
            Item item = ForgeRegistries.ITEMS.getValue(resultId);
            ItemStack stack = new ItemStack(item);
            // If the id produces a stack that fails m_41619_, loading of this recipe stops with
            // the unknown id in the message.
            if (stack.m_41619_()) throw new JsonSyntaxException("Unknown item '" + resultId + "'");
            return new GlassTintingRecipe(id, base, dye, stack);
        }

        @Override
        public GlassTintingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The read order of base, dye and result must mirror m_6178_ exactly, or the
            // ingredients and result are read from the wrong bytes.
            Ingredient base = Ingredient.m_43940_(buf);
            Ingredient dye = Ingredient.m_43940_(buf);
            ItemStack result = buf.m_130267_();
            return new GlassTintingRecipe(id, base, dye, result);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, GlassTintingRecipe recipe) {
            // The ingredients are written before the result, in the order that m_8005_ reads them
            // back.
            recipe.base.m_43923_(buf);
            recipe.dye.m_43923_(buf);
            buf.m_130055_(recipe.result);
        }
    }
}
