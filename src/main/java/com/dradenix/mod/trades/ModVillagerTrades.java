/*
 * Adds fixed trade offers to custom villager professions when the Forge villager-trades event
 * fires for one of them. The static handler compares the event's profession with entries in
 * ModProfessions and, for the branch that matches, calls one of two helpers per offer. buy has the
 * villager take a stack of some item and pay one Items.f_42616_, and sell has the player pay
 * Items.f_42616_ for a stack. Both helpers append a BasicItemListing to the event's list for the
 * given level. Nothing is kept between events; each call works only on the map the event hands
 * over.
 */
package com.dradenix.mod.trades;

import com.dradenix.mod.registry.ModProfessions;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.BasicItemListing;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Has no fields or instances; the handler is static, so it runs only when the class itself is
 * registered on a Forge event bus.
 */
public class ModVillagerTrades {

    /**
     * Forge fires this event separately for each profession, so one call fills at most one branch
     * below. A profession that no branch matches falls through, and its lists stay untouched.
     */
    @SubscribeEvent
    public static void onVillagerTrades(VillagerTradesEvent event) {
        VillagerProfession prof = event.getType();
        // The map is keyed by villager level and is changed in place; Forge supplies a list for
        // each level 1 to 5. The helpers fetch lists with get, and every level passed below lies
        // in that range.
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

        // Professions are compared by reference with ==, which matches because each registered
        // profession is a single shared instance. The get() calls resolve each profession when the
        // event runs.
        if (prof == ModProfessions.PLUMBER.get()) {
            // plumber
            buy(trades, 1, Items.f_151052_, 6, 16, 2);
            // Shows the argument layout every sell call uses: the player pays 4 Items.f_42616_ and
            // receives 1 Items.f_42446_, the offer allows 12 uses, and it grants 2 xp. The buy
            // call above takes 6 Items.f_151052_ for 1 Items.f_42616_, with 16 uses and 2 xp.
            sell(trades, 1, Items.f_42446_, 4, 1, 12, 2);
            // Across all branches, xp per trade depends only on the level: 2 at level 1, 5 at
            // level 2, 10 at level 3, 15 at level 4 and 30 at level 5.
            buy(trades, 2, Items.f_42416_, 8, 12, 5);
            sell(trades, 2, Items.f_42155_, 6, 1, 12, 5);
            sell(trades, 2, Items.f_42025_, 1, 6, 12, 5);
            // Within a level, offers keep the order of these calls, because each helper appends to
            // the end of that level's list.
            sell(trades, 3, Items.f_42544_, 5, 1, 12, 10);
            sell(trades, 4, Items.f_42026_, 3, 1, 12, 15);
            sell(trades, 4, Items.f_151000_, 3, 2, 12, 15);
            // Level-5 offers use lower use caps, between 3 and 8 across the branches, so the
            // priciest offers run out sooner than the 12 to 16 uses common at level 1.
            sell(trades, 5, Items.f_151041_, 8, 1, 6, 30);
            sell(trades, 5, Items.f_42777_, 10, 1, 6, 30);

        } else if (prof == ModProfessions.GLASSWORKER.get()) {
            // glassworker
            buy(trades, 1, Items.f_41830_, 12, 16, 2);
            sell(trades, 1, Items.f_42027_, 1, 3, 16, 2);
            buy(trades, 2, Items.f_41904_, 4, 16, 5);
            sell(trades, 2, Items.f_42590_, 1, 3, 12, 5);
            sell(trades, 2, Items.f_42212_, 2, 3, 12, 5);
            sell(trades, 3, Items.f_151011_, 2, 2, 12, 10);
            sell(trades, 4, Items.f_42215_, 3, 4, 12, 15);
            sell(trades, 4, Items.f_42214_, 3, 4, 12, 15);
            // Items.f_151059_ is also sold by the astrologue branch at level 2 for 8 instead of
            // 10. Each call builds its own listing, so changing one price leaves the other alone.
            sell(trades, 5, Items.f_151059_, 10, 1, 6, 30);
            sell(trades, 5, Items.f_42545_, 12, 1, 6, 30);

        } else if (prof == ModProfessions.PIGLIN_TRADER.get()) {
            // piglin trader
            buy(trades, 1, Items.f_42587_, 6, 16, 2);
            sell(trades, 1, Items.f_41954_, 1, 2, 16, 2);
            buy(trades, 2, Items.f_42417_, 4, 12, 5);
            sell(trades, 2, Items.f_42588_, 3, 2, 12, 5);
            sell(trades, 2, Items.f_41955_, 1, 2, 12, 5);
            sell(trades, 3, Items.f_42692_, 1, 4, 12, 10);
            sell(trades, 3, Items.f_42542_, 2, 2, 12, 10);
            sell(trades, 4, Items.f_42758_, 6, 1, 8, 15);
            sell(trades, 5, Items.f_42754_, 5, 2, 8, 30);
            sell(trades, 5, Items.f_42419_, 20, 1, 8, 30);

        } else if (prof == ModProfessions.ORE_MINER.get()) {
            // ore miner
            buy(trades, 1, Items.f_42413_, 15, 16, 2);
            sell(trades, 1, Items.f_42000_, 1, 4, 16, 2);
            buy(trades, 2, Items.f_151050_, 6, 12, 5);
            sell(trades, 2, Items.f_42385_, 5, 1, 6, 5);
            sell(trades, 2, Items.f_42416_, 2, 4, 6, 5);
            buy(trades, 3, Items.f_151051_, 8, 12, 10);
            sell(trades, 3, Items.f_42449_, 4, 1, 6, 10);
            buy(trades, 4, Items.f_151053_, 6, 12, 15);
            sell(trades, 4, Items.f_41964_, 1, 8, 12, 15);
            sell(trades, 5, Items.f_42415_, 8, 1, 4, 30);
            // A cost of 40 builds a single ItemStack of 40 Items.f_42616_ as the price. The 0.05
            // multiplier set in the helpers then scales how far demand and reputation move that
            // number.
            sell(trades, 5, Items.f_42792_, 40, 1, 4, 30);

        } else if (prof == ModProfessions.BEACH_TRADER.get()) {
            // beach trader
            buy(trades, 1, Items.f_41910_, 20, 16, 2);
            sell(trades, 1, Items.f_42528_, 2, 2, 16, 2);
            buy(trades, 2, Items.f_42695_, 6, 12, 5);
            sell(trades, 2, Items.f_42696_, 4, 2, 12, 5);
            // Level 3 here holds only sell offers, while some other branches, such as ore miner
            // and scavenger, also add a buy offer at level 3.
            sell(trades, 3, Items.f_41902_, 5, 1, 8, 10);
            sell(trades, 3, Items.f_42355_, 4, 2, 8, 10);
            sell(trades, 4, Items.f_42715_, 6, 1, 6, 15);
            sell(trades, 4, Items.f_42354_, 8, 1, 6, 15);
            sell(trades, 5, Items.f_42713_, 14, 1, 4, 30);
            sell(trades, 5, Items.f_42716_, 18, 1, 4, 30);

        } else if (prof == ModProfessions.MYCOLOGIST.get()) {
            // mycologist
            buy(trades, 1, Items.f_41953_, 20, 16, 2);
            sell(trades, 1, Items.f_42400_, 2, 1, 16, 2);
            buy(trades, 2, Items.f_41952_, 20, 12, 5);
            sell(trades, 2, Items.f_42022_, 2, 4, 12, 5);
            sell(trades, 2, Items.f_151025_, 1, 6, 12, 5);
            sell(trades, 3, Items.f_42023_, 2, 4, 12, 10);
            sell(trades, 4, Items.f_42592_, 3, 2, 12, 15);
            sell(trades, 4, Items.f_42783_, 3, 2, 12, 15);
            sell(trades, 5, Items.f_151014_, 10, 1, 4, 30);
            sell(trades, 5, Items.f_42093_, 6, 4, 4, 30);

        } else if (prof == ModProfessions.SCAVENGER.get()) {
            // scavenger
            buy(trades, 1, Items.f_42583_, 24, 16, 2);
            sell(trades, 1, Items.f_42749_, 1, 6, 16, 2);
            buy(trades, 2, Items.f_42401_, 16, 12, 5);
            sell(trades, 2, Items.f_42412_, 1, 8, 12, 5);
            // This branch adds buy offers at levels 1 to 4. Each one returns a single
            // Items.f_42616_, so larger itemCost values, such as 24 at level 4, mean a worse rate
            // for the player.
            buy(trades, 3, Items.f_42500_, 12, 12, 10);
            sell(trades, 3, Items.f_42655_, 3, 1, 8, 10);
            sell(trades, 3, Items.f_42523_, 2, 1, 8, 10);
            buy(trades, 4, Items.f_41832_, 24, 12, 15);
            sell(trades, 4, Items.f_42522_, 4, 1, 8, 15);
            sell(trades, 5, Items.f_42450_, 6, 1, 4, 30);
            sell(trades, 5, Items.f_42747_, 40, 1, 4, 30);

        } else if (prof == ModProfessions.ASTROLOGUE.get()) {
            // astrologue
            buy(trades, 1, Items.f_151049_, 8, 16, 2);
            sell(trades, 1, Items.f_42524_, 4, 1, 16, 2);
            buy(trades, 2, Items.f_42534_, 12, 12, 5);
            sell(trades, 2, Items.f_151059_, 8, 1, 8, 5);
            sell(trades, 2, Items.f_42522_, 6, 1, 8, 5);
            sell(trades, 3, Items.f_42584_, 4, 1, 12, 10);
            sell(trades, 4, Items.f_42612_, 3, 2, 12, 15);
            sell(trades, 4, Items.f_42729_, 6, 1, 12, 15);
            // Like the geologist branch, this one adds only one level-5 offer, where most branches
            // add two.
            sell(trades, 5, Items.f_42686_, 20, 1, 3, 30);

        } else if (prof == ModProfessions.TRAIN_CONDUCTOR.get()) {
            // train_conductor
            buy(trades, 1, Items.f_42749_, 9, 16, 2);
            // Items.f_42749_ is bought here at 9 for 1, bought by the clockmaker at 8 for 1, and
            // sold by the scavenger at 6 for 1. Each profession's rate is set only by its own
            // calls.
            sell(trades, 1, Items.f_41964_, 1, 8, 16, 2);
            buy(trades, 2, Items.f_42416_, 6, 12, 5);
            sell(trades, 2, Items.f_41860_, 2, 2, 12, 5);
            sell(trades, 2, Items.f_42161_, 2, 2, 12, 5);
            buy(trades, 3, Items.f_42451_, 10, 12, 10);
            sell(trades, 3, Items.f_41861_, 2, 2, 12, 10);
            sell(trades, 4, Items.f_42449_, 4, 1, 8, 15);
            sell(trades, 5, Items.f_42519_, 8, 1, 4, 30);
            sell(trades, 5, Items.f_220211_, 6, 1, 4, 30);

        } else if (prof == ModProfessions.PYROMANE.get()) {
            // pyromane
            buy(trades, 1, Items.f_42403_, 12, 16, 2);
            sell(trades, 1, Items.f_42613_, 2, 2, 16, 2);
            buy(trades, 2, Items.f_42593_, 6, 12, 5);
            sell(trades, 2, Items.f_42542_, 2, 2, 12, 5);
            sell(trades, 3, Items.f_42688_, 1, 4, 12, 10);
            sell(trades, 3, Items.f_41996_, 3, 1, 12, 10);
            sell(trades, 4, Items.f_42409_, 3, 1, 8, 15);
            sell(trades, 5, Items.f_42585_, 6, 2, 6, 30);
            sell(trades, 5, Items.f_42258_, 4, 4, 6, 30);

        } else if (prof == ModProfessions.ARCHIVISTE.get()) {
            // archiviste
            buy(trades, 1, Items.f_42516_, 18, 16, 2);
            sell(trades, 1, Items.f_42676_, 3, 1, 16, 2);
            buy(trades, 2, Items.f_42454_, 6, 12, 5);
            sell(trades, 2, Items.f_42517_, 4, 1, 12, 5);
            sell(trades, 2, Items.f_41997_, 3, 1, 12, 5);
            sell(trades, 3, Items.f_42656_, 6, 1, 12, 10);
            sell(trades, 4, Items.f_42614_, 3, 1, 8, 15);
            sell(trades, 4, Items.f_42771_, 4, 1, 8, 15);
            sell(trades, 5, Items.f_42790_, 12, 1, 3, 30);
            sell(trades, 5, Items.f_42108_, 8, 1, 3, 30);

        } else if (prof == ModProfessions.CLOCKMAKER.get()) {
            // clockmaker
            buy(trades, 1, Items.f_42749_, 8, 16, 2);
            sell(trades, 1, Items.f_42524_, 3, 1, 12, 2);
            buy(trades, 2, Items.f_42587_, 8, 12, 5);
            sell(trades, 2, Items.f_42351_, 3, 1, 12, 5);
            sell(trades, 2, Items.f_41978_, 1, 4, 12, 5);
            sell(trades, 3, Items.f_42350_, 2, 2, 12, 10);
            sell(trades, 4, Items.f_42264_, 4, 1, 8, 15);
            sell(trades, 5, Items.f_42152_, 10, 1, 4, 30);
            sell(trades, 5, Items.f_220211_, 8, 1, 4, 30);

        } else if (prof == ModProfessions.GEOLOGIST.get()) {
            // geologist
            buy(trades, 1, Items.f_151048_, 12, 16, 2);
            sell(trades, 1, Items.f_151047_, 2, 4, 12, 2);
            // The same item appears on both sides of the geologist's trades. Paying 2
            // Items.f_42616_ gets 4 Items.f_151047_ at level 1, while level 2 takes 10
            // Items.f_151047_ to return one Items.f_42616_, so buying and selling back loses
            // currency.
            buy(trades, 2, Items.f_151047_, 10, 12, 5);
            sell(trades, 2, Items.f_151049_, 3, 1, 12, 5);
            sell(trades, 2, Items.f_151054_, 2, 3, 12, 5);
            sell(trades, 3, Items.f_150998_, 6, 1, 12, 10);
            sell(trades, 3, Items.f_151087_, 1, 3, 12, 10);
            sell(trades, 4, Items.f_151051_, 3, 4, 8, 15);
            sell(trades, 4, Items.f_151050_, 3, 4, 8, 15);
            sell(trades, 5, Items.f_42415_, 10, 1, 4, 30);

        } else if (prof == ModProfessions.JEWELER.get()) {
            // jeweler
            buy(trades, 1, Items.f_151053_, 6, 16, 2);
            sell(trades, 1, Items.f_42417_, 4, 1, 12, 2);
            buy(trades, 2, Items.f_42534_, 10, 12, 5);
            sell(trades, 2, Items.f_151049_, 2, 3, 12, 5);
            sell(trades, 2, Items.f_42587_, 1, 6, 12, 5);
            sell(trades, 3, Items.f_42692_, 1, 6, 12, 10);
            sell(trades, 3, Items.f_41912_, 8, 1, 8, 10);
            sell(trades, 4, Items.f_42612_, 4, 2, 8, 15);
            sell(trades, 5, Items.f_42415_, 10, 1, 4, 30);
            sell(trades, 5, Items.f_42437_, 30, 1, 3, 30);

        } else if (prof == ModProfessions.HERBALIST.get()) {
            // herbalist
            buy(trades, 1, Items.f_41939_, 12, 16, 2);
            sell(trades, 1, Items.f_41940_, 1, 3, 16, 2);
            buy(trades, 2, Items.f_41953_, 10, 12, 5);
            sell(trades, 2, Items.f_41952_, 1, 4, 12, 5);
            sell(trades, 2, Items.f_41943_, 1, 3, 12, 5);
            sell(trades, 3, Items.f_42592_, 2, 2, 12, 10);
            sell(trades, 3, Items.f_42501_, 1, 4, 12, 10);
            sell(trades, 4, Items.f_42546_, 3, 2, 8, 15);
            sell(trades, 4, Items.f_42648_, 4, 1, 8, 15);
            sell(trades, 5, Items.f_42586_, 12, 1, 4, 30);
            sell(trades, 5, Items.f_42714_, 8, 2, 4, 30);
        }
    }

    /**
     * Has no count parameter because the villager's side of a buy offer is one Items.f_42616_ in
     * every call.
     */
    private static void buy(Int2ObjectMap<List<VillagerTrades.ItemListing>> trades, int level,
                            Item item, int itemCost, int maxUses, int xp) {
        // The price is itemCost of item and the result is one Items.f_42616_, while maxUses and xp
        // pass through unchanged. get(level) must return a list, or add throws
        // NullPointerException.
        trades.get(level).add(new BasicItemListing(
                new ItemStack(item, itemCost),
                new ItemStack(Items.f_42616_, 1),
                maxUses, xp, 0.05f));
    }

    /**
     * Mirrors buy with the two stacks swapped, and adds count for the size of the stack the player
     * receives.
     */
    private static void sell(Int2ObjectMap<List<VillagerTrades.ItemListing>> trades, int level,
                             Item item, int emeraldCost, int count, int maxUses, int xp) {
        // For example, sell(trades, 5, Items.f_42419_, 20, 1, 8, 30) asks 20 Items.f_42616_ for a
        // single item, allows 8 uses and grants 30 xp, with the same 0.05 multiplier as buy.
        trades.get(level).add(new BasicItemListing(
                new ItemStack(Items.f_42616_, emeraldCost),
                new ItemStack(item, count),
                maxUses, xp, 0.05f));
    }
}
