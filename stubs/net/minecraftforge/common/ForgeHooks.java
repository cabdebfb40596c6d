// Stand-in for Forge 47 (the host loader), not the mod's code.
package net.minecraftforge.common;

import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;

public class ForgeHooks {
    /** The vanilla furnace burn times, in ticks, of the fuels the stand-in game has. */
    private static final Map<Item, Integer> BURN_TIMES = Map.of(
            Items.f_42413_, 1600,
            Items.LAVA_BUCKET, 20000,
            Items.f_42585_, 2400,
            Items.OAK_PLANKS, 300);

    public static int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) {
        if (stack.m_41619_()) return 0;
        return BURN_TIMES.getOrDefault(stack.m_41720_(), 0);
    }
}
