/*
 * Registers on the client a finder that puts every recipe of GLASS_TINTING_TYPE into the
 * FURNACE_MISC recipe-book category.
 */
package com.dradenix.mod.client;

import com.dradenix.mod.registry.ModRecipes;

import net.minecraft.client.RecipeBookCategories;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterRecipeBookCategoriesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dradenix",
        bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModRecipeBookCategories {

    @SubscribeEvent
    public static void register(RegisterRecipeBookCategoriesEvent event) {
        // The lambda ignores its recipe argument, so no recipe of this type can land in another
        // category.
        event.registerRecipeCategoryFinder(
                ModRecipes.GLASS_TINTING_TYPE.get(),
                recipe -> RecipeBookCategories.FURNACE_MISC);
    }
}
