// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA;
    private final ItemStack costB;
    private final ItemStack result;
    private int uses;
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;
    private int demand;

    public MerchantOffer(ItemStack costA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(costA, ItemStack.f_41583_, result, maxUses, xp, priceMultiplier);
    }

    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = costA;
        this.costB = costB;
        this.result = result;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    /** The first cost with demand added: count plus count x demand x multiplier, kept within 1 and a stack. */
    public ItemStack m_45358_() {
        int count = baseCostA.m_41613_();
        // No special price difference is added, unlike the game, where it also shifts the clamped
        // count.
        int adjusted = count + Math.max(0, (int) Math.floor(count * demand * priceMultiplier));
        ItemStack cost = baseCostA.m_41777_();
        cost.m_41764_(Math.max(1, Math.min(adjusted, cost.m_41741_())));
        return cost;
    }

    public ItemStack m_45364_() { return costB; }
    public ItemStack getResult() { return result; }
    public ItemStack m_45370_() { return result.m_41777_(); }
    public int getUses() { return uses; }
    public int getMaxUses() { return maxUses; }
    public int getXp() { return xp; }
    public float getPriceMultiplier() { return priceMultiplier; }
    public void m_45374_() { uses++; }
    public boolean m_45380_() { return uses >= maxUses; }
    public void m_45369_() { demand = demand + uses - (maxUses - uses); }

    public boolean m_45355_(ItemStack offeredA, ItemStack offeredB) {
        return matches(offeredA, m_45358_()) && matches(offeredB, costB);
    }

    /** An empty cost wants an empty slot; otherwise the same item and tag, and enough of it. */
    private static boolean matches(ItemStack offered, ItemStack cost) {
        if (cost.m_41619_()) return offered.m_41619_();
        return ItemStack.m_41656_(offered, cost)
                && (cost.getTag() == null || cost.getTag().equals(offered.getTag()))
                && offered.m_41613_() >= cost.m_41613_();
    }

    public boolean m_45361_(ItemStack offeredA, ItemStack offeredB) {
        if (!m_45355_(offeredA, offeredB)) return false;
        offeredA.m_41774_(m_45358_().m_41613_());
        if (!costB.m_41619_()) offeredB.m_41774_(costB.m_41613_());
        return true;
    }
}
