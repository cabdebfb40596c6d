// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

/** Reads a recipe from its JSON; vanilla ones register on initialisation. */
public interface RecipeSerializer<T extends Recipe<?>> {
    RecipeSerializer<SmeltingRecipe> SMELTING_RECIPE = Registry.m_122965_(BuiltInRegistries.RECIPE_SERIALIZER,
            new ResourceLocation("smelting"), new SmeltingRecipe.Serializer());

    T m_6729_(ResourceLocation id, JsonObject json);
    /** Recipes are not sent over the network here: the two sides share one JVM. */
    default T m_8005_(ResourceLocation id, FriendlyByteBuf buf) { throw new UnsupportedOperationException(); }
    default void m_6178_(FriendlyByteBuf buf, T recipe) { throw new UnsupportedOperationException(); }
}
