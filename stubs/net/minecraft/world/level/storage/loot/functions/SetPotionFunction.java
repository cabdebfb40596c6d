// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.storage.loot.functions;

import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/** Sets the stack's "Potion" tag to the potion's id. */
public class SetPotionFunction extends LootItemConditionalFunction {
    private final Potion potion;

    SetPotionFunction(List<LootItemCondition> conditions, Potion potion) {
        super(conditions);
        this.potion = potion;
    }

    public static LootItemConditionalFunction.Builder<?> m_193075_(Potion potion) {
        return simpleBuilder(conditions -> new SetPotionFunction(conditions, potion));
    }

    @Override
    protected ItemStack run(ItemStack stack, LootContext context) {
        stack.getOrCreateTag().m_128359_("Potion", potion.getId().toString());
        return stack;
    }
}
