// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.entity.npc;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

/** A villager with a profession and its offers; its AI is not rebuilt. */
public class Villager extends Entity {
    private final VillagerProfession profession;
    private final MerchantOffers offers = new MerchantOffers();

    public Villager(Level level, VillagerProfession profession) {
        super(level);
        this.profession = profession;
    }

    public MerchantOffers m_6616_() { return offers; }

    /** The villager counts the offer's use; trade XP and levels are not rebuilt. */
    public void m_6996_(MerchantOffer offer) {
        offer.m_45374_();
    }

    public Component m_7755_() {
        ResourceLocation id = BuiltInRegistries.VILLAGER_PROFESSION.getKey(profession);
        return Component.m_237115_("entity.minecraft.villager." + id.m_135827_() + "." + id.m_135815_());
    }
}
