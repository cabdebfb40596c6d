/*
 * Registers one serializer and one recipe type, both with the id dradenix:glass_tinting, for
 * GlassTintingRecipe. Recipe files select the serializer by that id in their type field. Code that
 * looks up recipes of this kind uses GLASS_TINTING_TYPE.
 */
package com.dradenix.mod.registry;

import com.dradenix.mod.recipe.GlassTintingRecipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "dradenix");

    public static final DeferredRegister<RecipeType<?>> TYPES =
            DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "dradenix");

    /**
     * The serializer and type can share the path "glass_tinting" because they live in separate
     * registries.
     */
    public static final RegistryObject<RecipeSerializer<GlassTintingRecipe>> GLASS_TINTING_SERIALIZER =
            SERIALIZERS.register("glass_tinting", GlassTintingRecipe.Serializer::new);

    /**
     * RecipeType.simple builds a type whose string form is the given id. Passing the same id as
     * the registry name keeps the two matching.
     */
    public static final RegistryObject<RecipeType<GlassTintingRecipe>> GLASS_TINTING_TYPE =
            TYPES.register("glass_tinting",
                    () -> RecipeType.simple(new ResourceLocation("dradenix", "glass_tinting")));
}
