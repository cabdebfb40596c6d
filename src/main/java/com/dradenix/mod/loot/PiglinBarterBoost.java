package com.dradenix.mod.loot;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.EnchantRandomlyFunction;
import net.minecraft.world.level.storage.loot.functions.SetPotionFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Adds a 50%-chance bonus pool to Piglin bartering when the modded
 * Bartering Table is near the context entity (see {@link NearBlockCondition}).
 *
 * Bonus entries (total weight = 21):
 * <ul>
 *   <li>weight 5, randomly enchanted</li>
 *   <li>weight 8, randomly enchanted</li>
 *   <li>weight 8, potion</li>
 * </ul>
 */
public class PiglinBarterBoost {

	/**
	 * Entry weights 5 + 8 + 8 = 21, so once the pool rolls the entries come up about 24%, 38% and
	 * 38% of the time. The pool rolls only if both conditions pass. With a table in range, the
	 * weight-5 entry therefore appears in about 0.5 x 5/21, roughly 12%, of generations from this
	 * table.
	 */
	@SubscribeEvent
	public static void onLootTableLoad(LootTableLoadEvent event) {
		// Only the table named by BuiltInLootTables.f_78738_ is changed. Every other table load
		// leaves the event untouched.
		if (!BuiltInLootTables.f_78738_.equals(event.getName())) return;

		// Build the three weighted entries
		LootPoolSingletonContainer.Builder<?> bookEntry = LootItem.m_79579_(Items.f_42517_)
				.m_79707_(5)
				.m_79078_(new EnchantRandomlyFunction.Builder()
						.m_80444_(Enchantments.f_44976_));

		LootPoolSingletonContainer.Builder<?> bootsEntry = LootItem.m_79579_(Items.f_42471_)
				.m_79707_(8)
				.m_79078_(new EnchantRandomlyFunction.Builder()
						.m_80444_(Enchantments.f_44976_));

		LootPoolSingletonContainer.Builder<?> potionEntry = LootItem.m_79579_(Items.f_42589_)
				.m_79707_(8)
				.m_79078_(SetPotionFunction.m_193075_(Potions.f_43610_));

		// Build the extra pool: rolls 1, has the proximity condition, then
		// a random-chance gate @ 50%.
		LootPool extraPool = LootPool.m_79043_()
				.m_165133_(ConstantValue.m_165692_(1))
				.m_79080_(NearBlockCondition.builder())
				.m_79080_(LootItemRandomChanceCondition.m_81927_(0.5f))
				.m_79076_(bookEntry)
				.m_79076_(bootsEntry)
				.m_79076_(potionEntry)
				.m_79082_();

		// addPool() is called at LootTableLoadEvent time so the extra pool
		// is baked into the table that the LootTableManager caches and uses
		// at runtime.
		event.getTable().addPool(extraPool);
	}
}
