/*
 * Starts the game once and checks that the mod's content reached each registry. It checks
 * per-registry counts of ids in the dradenix namespace, the tinting serializer and recipe type,
 * the network messages, the menu screens, and two hooks into existing game data.
 */
package com.dradenix.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradenix.mod.network.ModNetwork;
import com.dradenix.mod.registry.ModRecipes;
import com.dradenix.mod.royal.RoyalBeekeeper;
import net.minecraft.client.RecipeBookCategories;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.event.RegisterRecipeBookCategoriesEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Job 1: the host constructs the mod and every register fills. */
class LoadTest {
    @BeforeAll
    static void load() {
        Game.start();
    }

    /**
     * Counts only keys whose namespace is dradenix, so entries from the game itself or other mods
     * are ignored.
     */
    private static long fromMod(Registry<?> registry) {
        return registry.getKeys().stream().filter(id -> id.m_135827_().equals("dradenix")).count();
    }

    @Test
    void registersFillAndSetupRuns() {
        // These counts are exact, so adding or removing any registered entry means updating the
        // matching number here.
        assertEquals(53, fromMod(BuiltInRegistries.BLOCK));
        assertEquals(56, fromMod(BuiltInRegistries.ITEM));
        assertEquals(3, fromMod(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(3, fromMod(BuiltInRegistries.MENU));
        assertEquals(1, fromMod(BuiltInRegistries.CREATIVE_MODE_TAB));
        assertEquals(17, fromMod(BuiltInRegistries.POINT_OF_INTEREST_TYPE));
        assertEquals(17, fromMod(BuiltInRegistries.VILLAGER_PROFESSION));
        ResourceLocation tinting = new ResourceLocation("dradenix", "glass_tinting");
        assertNotNull(BuiltInRegistries.RECIPE_SERIALIZER.getValue(tinting));
        assertNotNull(BuiltInRegistries.RECIPE_TYPE.getValue(tinting));
        // The near_bartering_table id must resolve in this further built-in registry as well.
        assertNotNull(BuiltInRegistries.f_256991_.getValue(new ResourceLocation("dradenix", "near_bartering_table")));
        // There are four messages on the mod channel, and three menu screens, one for each of the
        // three registered menus.
        assertEquals(4, ModNetwork.CHANNEL.registeredMessages().size());
        assertEquals(3, MenuScreens.count());
        // The apiary joins the vanilla beehive block entity's valid blocks.
        assertTrue(BlockEntityType.f_58912_.getValidBlocks().contains(RoyalBeekeeper.APIARY.get()));
        // Tinting recipes are filed under the furnace's misc tab.
        var recipe = Game.get().recipes.getAllRecipesFor(ModRecipes.GLASS_TINTING_TYPE.get()).get(0);
        assertEquals(RecipeBookCategories.FURNACE_MISC, RegisterRecipeBookCategoriesEvent.findCategory(recipe));
    }
}
