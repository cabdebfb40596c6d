// The README's start: plays the host's part (not the mod's code).
package example;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.client.gui.screens.MenuScreens;
import standin.Game;

/** Starts the stand-in game with the mod loaded as Forge loads it and prints what got registered. */
public class Example {
    /**
     * Prints in the order of the calls below: registries first, then the packet count, menu
     * screens, creative tab contents and finally villager trades. Nothing is asserted; the output
     * is for reading.
     */
    public static void main(String[] args) {
        // Game.start receives the command-line arguments unchanged, and everything printed below
        // is read after it returns, so it shows what loading registered.
        Game game = Game.start(args);
        print("blocks", BuiltInRegistries.BLOCK.getKeys());
        print("items", BuiltInRegistries.ITEM.getKeys());
        print("block entity types", BuiltInRegistries.BLOCK_ENTITY_TYPE.getKeys());
        print("menus", BuiltInRegistries.MENU.getKeys());
        print("creative tabs", BuiltInRegistries.CREATIVE_MODE_TAB.getKeys());
        print("recipe serializers", BuiltInRegistries.RECIPE_SERIALIZER.getKeys());
        print("recipe types", BuiltInRegistries.RECIPE_TYPE.getKeys());
        print("POI types", BuiltInRegistries.POINT_OF_INTEREST_TYPE.getKeys());
        print("professions", BuiltInRegistries.VILLAGER_PROFESSION.getKeys());
        print("loot condition types", BuiltInRegistries.f_256991_.getKeys());
        System.out.println("packets on dradenix:main: " + com.dradenix.mod.network.ModNetwork.CHANNEL.registeredMessages().size());
        System.out.println("menu screens: " + MenuScreens.count());
        // Each tab line shows the tab key, its display name and icon item looked up again from the
        // creative tab registry, and the items of its stacks, with stack counts dropped by mapping
        // each stack to its item.
        game.tabContents.forEach((tab, stacks) -> System.out.println("tab " + tab.m_135782_() + " \""
                + BuiltInRegistries.CREATIVE_MODE_TAB.getValue(tab.m_135782_()).getDisplayName().getString() + "\" (icon "
                + BuiltInRegistries.CREATIVE_MODE_TAB.getValue(tab.m_135782_()).getIconItem() + "): "
                + stacks.stream().map(ItemStack::m_41720_).map(String::valueOf).toList()));
        // Reads levels 1 through 5 with get(l), so each profession's level map needs all five. The
        // printed number is that level's listing count; for example, L1=2 means two listings.
        VillagerTrades.TRADES.forEach((profession, levels) -> System.out.println("trades " + profession.name() + ": "
                + java.util.stream.IntStream.rangeClosed(1, 5).mapToObj(l -> "L" + l + "=" + levels.get(l).length).toList()));
    }

    /**
     * Filters by namespace twice, once to count and once to list. Only ids whose namespace is
     * exactly "dradenix" appear, so a registry with none prints "0 from dradenix []".
     */
    private static void print(String what, java.util.Set<ResourceLocation> ids) {
        long mod = ids.stream().filter(id -> id.m_135827_().equals("dradenix")).count();
        System.out.println(what + ": " + mod + " from dradenix " + ids.stream().filter(id -> id.m_135827_().equals("dradenix")).toList());
    }
}
