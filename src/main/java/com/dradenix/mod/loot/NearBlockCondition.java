/*
 * Loot condition that passes only when a bartering table block lies within a sphere of radius 10
 * around the entity in the loot context. The one shared INSTANCE is handed out by builder() and by
 * the Serializer, which writes no JSON fields and turns any JSON back into that instance, because
 * the condition has no state. test scans the 21 × 21 × 21 = 9261 positions of the bounding cube,
 * skips those outside the sphere, and returns on the first match.
 */
package com.dradenix.mod.loot;

import com.dradenix.mod.registry.ModBlocks;
import com.google.common.collect.ImmutableSet;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;

/**
 * Conditions the piglin bartering bonus on the bartering table being
 * within {@link #RADIUS} blocks (spherical distance) of the context entity.
 *
 * Usage in a LootPool:
 *   .m_79080_(NearBlockCondition.builder())
 */
public class NearBlockCondition implements LootItemCondition {

	/**
	 * The scanned cube has (2r+1)³ positions, so raising this value makes each test much more
	 * costly; r = 10 gives 9261 positions.
	 */
	private static final int RADIUS = 10;

	private static final NearBlockCondition INSTANCE = new NearBlockCondition();

	public static final LootItemConditionType TYPE =
			new LootItemConditionType(new Serializer());

	private NearBlockCondition() {}

	public static LootItemCondition.Builder builder() {
		return () -> INSTANCE;
	}

	@Override
	public LootItemConditionType m_7940_() {
		return TYPE;
	}

	@Override
	public Set<LootContextParam<?>> m_6231_() {
		// Declares the entity parameter as required, the same parameter that test reads.
		return ImmutableSet.of(LootContextParams.f_81455_);
	}

	@Override
	public boolean test(LootContext context) {
		Entity entity = context.m_78953_(LootContextParams.f_81455_);
		// Without that entity there is no centre to search from, so the condition fails.
		if (entity == null) return false;
		Level level = entity.m_9236_();
		BlockPos pos = entity.m_20183_();
		int px = pos.m_123341_();
		int py = pos.m_123342_();
		int pz = pos.m_123343_();
		int r = RADIUS;
		// Squared distances are compared against the squared radius, which avoids a square root;
		// with r = 10, rr = 100.
		double rr = (double) r * r;
		for (BlockPos check : BlockPos.m_121976_(px - r, py - r, pz - r, px + r, py + r, pz + r)) {
			double dx = check.m_123341_() - px;
			double dy = check.m_123342_() - py;
			double dz = check.m_123343_() - pz;
			// Trims the cube to a sphere. An offset of (5,5,5) gives 75, which is kept; (6,6,6)
			// gives 108 > 100, which is skipped.
			if (dx * dx + dy * dy + dz * dz > rr) continue;
			if (level.m_8055_(check).m_60734_() == ModBlocks.BARTERING_TABLE.get()) {
				return true;
			}
		}
		return false;
	}

	public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<NearBlockCondition> {
		@Override
		public void m_6170_(JsonObject json, NearBlockCondition value, JsonSerializationContext ctx) {}

		@Override
		public NearBlockCondition m_7561_(JsonObject json, JsonDeserializationContext ctx) {
			return INSTANCE;
		}
	}
}
