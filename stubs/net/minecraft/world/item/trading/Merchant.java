// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.item.trading;

public interface Merchant {
    MerchantOffers m_6616_();
    void m_6996_(MerchantOffer offer);
}
