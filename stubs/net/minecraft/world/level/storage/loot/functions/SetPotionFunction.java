// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.storage.loot.LootContext;

/** Sets the stack's "Potion" tag to the potion's id. */
public class SetPotionFunction extends LootItemConditionalFunction {
    private final Potion potion;

    SetPotionFunction(Potion potion) {
        this.potion = potion;
    }

    public static LootItemConditionalFunction.Builder m_193075_(Potion potion) {
        return simpleBuilder(() -> new SetPotionFunction(potion));
    }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        stack.getOrCreateTag().m_128359_("Potion", potion.getId().toString());
        return stack;
    }
}
