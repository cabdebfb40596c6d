// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.item.crafting;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** A kind of recipe; the vanilla ones register themselves when this interface initialises. */
public interface RecipeType<T extends Recipe<?>> {
    RecipeType<SmeltingRecipe> f_44108_ = Registry.m_122965_(BuiltInRegistries.RECIPE_TYPE,
            new ResourceLocation("smelting"), simple(new ResourceLocation("smelting")));

    /** Forge: a type that only carries its id, shown by toString. */
    static <T extends Recipe<?>> RecipeType<T> simple(ResourceLocation id) {
        String name = id.toString();
        return new RecipeType<>() {
            @Override public String toString() { return name; }
        };
    }
}
