// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

/** The vanilla items the mod, its data and the stand-in name, under their real ids. */
public class Items {
    /** BUCKET */
    public static final Item f_42446_ = register("bucket", new Item(new Item.Properties().m_41487_(16)));
    /** GLASS_BOTTLE */
    public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties()));
    /** AMETHYST_BLOCK */
    public static final Item f_150998_ = register("amethyst_block", new BlockItem(Blocks.f_152490_, new Item.Properties()));
    /** COPPER_BLOCK */
    public static final Item f_151000_ = register("copper_block", new Item(new Item.Properties()));
    /** TINTED_GLASS */
    public static final Item f_151011_ = register("tinted_glass", new Item(new Item.Properties()));
    /** SPORE_BLOSSOM */
    public static final Item f_151014_ = register("spore_blossom", new Item(new Item.Properties()));
    /** GLOW_LICHEN */
    public static final Item f_151025_ = register("glow_lichen", new Item(new Item.Properties()));
    /** LIGHTNING_ROD */
    public static final Item f_151041_ = register("lightning_rod", new Item(new Item.Properties()));
    /** CALCITE */
    public static final Item f_151047_ = register("calcite", new BlockItem(Blocks.f_152497_, new Item.Properties()));
    /** TUFF */
    public static final Item f_151048_ = register("tuff", new BlockItem(Blocks.f_152496_, new Item.Properties()));
    /** AMETHYST_SHARD */
    public static final Item f_151049_ = register("amethyst_shard", new Item(new Item.Properties()));
    /** RAW_IRON */
    public static final Item f_151050_ = register("raw_iron", new Item(new Item.Properties()));
    /** RAW_COPPER */
    public static final Item f_151051_ = register("raw_copper", new Item(new Item.Properties()));
    /** COPPER_INGOT */
    public static final Item f_151052_ = register("copper_ingot", new Item(new Item.Properties()));
    /** RAW_GOLD */
    public static final Item f_151053_ = register("raw_gold", new Item(new Item.Properties()));
    /** DRIPSTONE_BLOCK */
    public static final Item f_151054_ = register("dripstone_block", new BlockItem(Blocks.f_152537_, new Item.Properties()));
    /** SPYGLASS */
    public static final Item f_151059_ = register("spyglass", new Item(new Item.Properties().m_41487_(1)));
    /** POINTED_DRIPSTONE */
    public static final Item f_151087_ = register("pointed_dripstone", new Item(new Item.Properties()));
    /** RECOVERY_COMPASS */
    public static final Item f_220211_ = register("recovery_compass", new Item(new Item.Properties()));
    /** TORCHFLOWER_SEEDS */
    public static final Item f_271133_ = register("torchflower_seeds", new Item(new Item.Properties()));
    /** PITCHER_POD */
    public static final Item f_276594_ = register("pitcher_pod", new Item(new Item.Properties()));
    /** SAND */
    public static final Item f_41830_ = register("sand", new Item(new Item.Properties()));
    /** GRAVEL */
    public static final Item f_41832_ = register("gravel", new BlockItem(Blocks.f_49994_, new Item.Properties()));
    /** POWERED_RAIL */
    public static final Item f_41860_ = register("powered_rail", new Item(new Item.Properties()));
    /** DETECTOR_RAIL */
    public static final Item f_41861_ = register("detector_rail", new Item(new Item.Properties()));
    /** SPONGE */
    public static final Item f_41902_ = register("sponge", new Item(new Item.Properties()));
    /** GLASS */
    public static final Item f_41904_ = register("glass", new Item(new Item.Properties()));
    /** KELP */
    public static final Item f_41910_ = register("kelp", new Item(new Item.Properties()));
    /** GOLD_BLOCK */
    public static final Item f_41912_ = register("gold_block", new Item(new Item.Properties()));
    /** DANDELION */
    public static final Item f_41939_ = register("dandelion", new Item(new Item.Properties()));
    /** POPPY */
    public static final Item f_41940_ = register("poppy", new Item(new Item.Properties()));
    /** AZURE_BLUET */
    public static final Item f_41943_ = register("azure_bluet", new Item(new Item.Properties()));
    /** BROWN_MUSHROOM */
    public static final Item f_41952_ = register("brown_mushroom", new Item(new Item.Properties()));
    /** RED_MUSHROOM */
    public static final Item f_41953_ = register("red_mushroom", new Item(new Item.Properties()));
    /** CRIMSON_FUNGUS */
    public static final Item f_41954_ = register("crimson_fungus", new Item(new Item.Properties()));
    /** WARPED_FUNGUS */
    public static final Item f_41955_ = register("warped_fungus", new Item(new Item.Properties()));
    /** RAIL */
    public static final Item f_41964_ = register("rail", new Item(new Item.Properties()));
    /** REDSTONE_TORCH */
    public static final Item f_41978_ = register("redstone_torch", new Item(new Item.Properties()));
    /** TNT */
    public static final Item f_41996_ = register("tnt", new Item(new Item.Properties()));
    /** BOOKSHELF */
    public static final Item f_41997_ = register("bookshelf", new Item(new Item.Properties()));
    /** TORCH */
    public static final Item f_42000_ = register("torch", new Item(new Item.Properties()));
    /** BROWN_MUSHROOM_BLOCK */
    public static final Item f_42022_ = register("brown_mushroom_block", new Item(new Item.Properties()));
    /** RED_MUSHROOM_BLOCK */
    public static final Item f_42023_ = register("red_mushroom_block", new Item(new Item.Properties()));
    /** IRON_BARS */
    public static final Item f_42025_ = register("iron_bars", new Item(new Item.Properties()));
    /** CHAIN */
    public static final Item f_42026_ = register("chain", new Item(new Item.Properties()));
    /** GLASS_PANE */
    public static final Item f_42027_ = register("glass_pane", new Item(new Item.Properties()));
    /** MYCELIUM */
    public static final Item f_42093_ = register("mycelium", new Item(new Item.Properties()));
    /** ENDER_CHEST */
    public static final Item f_42108_ = register("ender_chest", new Item(new Item.Properties()));
    /** DAYLIGHT_DETECTOR */
    public static final Item f_42152_ = register("daylight_detector", new Item(new Item.Properties()));
    /** HOPPER */
    public static final Item f_42155_ = register("hopper", new Item(new Item.Properties()));
    /** ACTIVATOR_RAIL */
    public static final Item f_42161_ = register("activator_rail", new Item(new Item.Properties()));
    /** WHITE_STAINED_GLASS */
    public static final Item f_42212_ = register("white_stained_glass", new Item(new Item.Properties()));
    /** MAGENTA_STAINED_GLASS */
    public static final Item f_42214_ = register("magenta_stained_glass", new Item(new Item.Properties()));
    /** LIGHT_BLUE_STAINED_GLASS */
    public static final Item f_42215_ = register("light_blue_stained_glass", new Item(new Item.Properties()));
    /** MAGMA_BLOCK */
    public static final Item f_42258_ = register("magma_block", new Item(new Item.Properties()));
    /** OBSERVER */
    public static final Item f_42264_ = register("observer", new Item(new Item.Properties()));
    /** REPEATER */
    public static final Item f_42350_ = register("repeater", new Item(new Item.Properties()));
    /** COMPARATOR */
    public static final Item f_42351_ = register("comparator", new Item(new Item.Properties()));
    /** TURTLE_HELMET */
    public static final Item f_42354_ = register("turtle_helmet", new Item(new Item.Properties().m_41487_(1)));
    /** SCUTE */
    public static final Item f_42355_ = register("scute", new Item(new Item.Properties()));
    /** IRON_PICKAXE */
    public static final Item f_42385_ = register("iron_pickaxe", new Item(new Item.Properties().m_41487_(1)));
    /** MUSHROOM_STEW */
    public static final Item f_42400_ = register("mushroom_stew", new Item(new Item.Properties().m_41487_(1)));
    /** STRING */
    public static final Item f_42401_ = register("string", new Item(new Item.Properties()));
    /** GUNPOWDER */
    public static final Item f_42403_ = register("gunpowder", new Item(new Item.Properties()));
    /** WHEAT_SEEDS */
    public static final Item f_42404_ = register("wheat_seeds", new Item(new Item.Properties()));
    /** FLINT_AND_STEEL */
    public static final Item f_42409_ = register("flint_and_steel", new Item(new Item.Properties().m_41487_(1)));
    /** ARROW */
    public static final Item f_42412_ = register("arrow", new Item(new Item.Properties()));
    /** COAL */
    public static final Item f_42413_ = register("coal", new Item(new Item.Properties()));
    /** DIAMOND */
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    /** IRON_INGOT */
    public static final Item f_42416_ = register("iron_ingot", new Item(new Item.Properties()));
    /** GOLD_INGOT */
    public static final Item f_42417_ = register("gold_ingot", new Item(new Item.Properties()));
    /** NETHERITE_SCRAP */
    public static final Item f_42419_ = register("netherite_scrap", new Item(new Item.Properties()));
    /** ENCHANTED_GOLDEN_APPLE */
    public static final Item f_42437_ = register("enchanted_golden_apple", new Item(new Item.Properties()));
    /** MINECART */
    public static final Item f_42449_ = register("minecart", new Item(new Item.Properties().m_41487_(1)));
    /** SADDLE */
    public static final Item f_42450_ = register("saddle", new Item(new Item.Properties().m_41487_(1)));
    /** REDSTONE */
    public static final Item f_42451_ = register("redstone", new Item(new Item.Properties()));
    /** LEATHER */
    public static final Item f_42454_ = register("leather", new Item(new Item.Properties()));
    /** IRON_BOOTS */
    public static final Item f_42471_ = register("iron_boots", new Item(new Item.Properties().m_41487_(1)));
    /** BONE */
    public static final Item f_42500_ = register("bone", new Item(new Item.Properties()));
    /** SUGAR */
    public static final Item f_42501_ = register("sugar", new Item(new Item.Properties()));
    /** PAPER */
    public static final Item f_42516_ = register("paper", new Item(new Item.Properties()));
    /** BOOK */
    public static final Item f_42517_ = register("book", new Item(new Item.Properties()));
    /** CHEST_MINECART */
    public static final Item f_42519_ = register("chest_minecart", new Item(new Item.Properties().m_41487_(1)));
    /** COMPASS */
    public static final Item f_42522_ = register("compass", new Item(new Item.Properties()));
    /** FISHING_ROD */
    public static final Item f_42523_ = register("fishing_rod", new Item(new Item.Properties().m_41487_(1)));
    /** CLOCK */
    public static final Item f_42524_ = register("clock", new Item(new Item.Properties()));
    /** TROPICAL_FISH */
    public static final Item f_42528_ = register("tropical_fish", new Item(new Item.Properties()));
    /** LAPIS_LAZULI */
    public static final Item f_42534_ = register("lapis_lazuli", new Item(new Item.Properties()));
    /** MAGMA_CREAM */
    public static final Item f_42542_ = register("magma_cream", new Item(new Item.Properties()));
    /** CAULDRON */
    public static final Item f_42544_ = register("cauldron", new Item(new Item.Properties()));
    /** ENDER_EYE */
    public static final Item f_42545_ = register("ender_eye", new Item(new Item.Properties()));
    /** GLISTERING_MELON_SLICE */
    public static final Item f_42546_ = register("glistering_melon_slice", new Item(new Item.Properties()));
    /** SHEARS */
    public static final Item f_42574_ = register("shears", new Item(new Item.Properties().m_41487_(1)));
    /** PUMPKIN_SEEDS */
    public static final Item f_42577_ = register("pumpkin_seeds", new Item(new Item.Properties()));
    /** MELON_SEEDS */
    public static final Item f_42578_ = register("melon_seeds", new Item(new Item.Properties()));
    /** ROTTEN_FLESH */
    public static final Item f_42583_ = register("rotten_flesh", new Item(new Item.Properties()));
    /** ENDER_PEARL */
    public static final Item f_42584_ = register("ender_pearl", new Item(new Item.Properties().m_41487_(16)));
    /** BLAZE_ROD */
    public static final Item f_42585_ = register("blaze_rod", new Item(new Item.Properties()));
    /** GHAST_TEAR */
    public static final Item f_42586_ = register("ghast_tear", new Item(new Item.Properties()));
    /** GOLD_NUGGET */
    public static final Item f_42587_ = register("gold_nugget", new Item(new Item.Properties()));
    /** NETHER_WART */
    public static final Item f_42588_ = register("nether_wart", new Item(new Item.Properties()));
    /** POTION */
    public static final Item f_42589_ = register("potion", new Item(new Item.Properties().m_41487_(1)));
    /** FERMENTED_SPIDER_EYE */
    public static final Item f_42592_ = register("fermented_spider_eye", new Item(new Item.Properties()));
    /** BLAZE_POWDER */
    public static final Item f_42593_ = register("blaze_powder", new Item(new Item.Properties()));
    /** EXPERIENCE_BOTTLE */
    public static final Item f_42612_ = register("experience_bottle", new Item(new Item.Properties()));
    /** FIRE_CHARGE */
    public static final Item f_42613_ = register("fire_charge", new Item(new Item.Properties()));
    /** WRITABLE_BOOK */
    public static final Item f_42614_ = register("writable_book", new Item(new Item.Properties().m_41487_(1)));
    /** EMERALD */
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
    /** RABBIT_FOOT */
    public static final Item f_42648_ = register("rabbit_foot", new Item(new Item.Properties()));
    /** LEAD */
    public static final Item f_42655_ = register("lead", new Item(new Item.Properties()));
    /** NAME_TAG */
    public static final Item f_42656_ = register("name_tag", new Item(new Item.Properties()));
    /** MAP */
    public static final Item f_42676_ = register("map", new Item(new Item.Properties()));
    /** NETHER_STAR */
    public static final Item f_42686_ = register("nether_star", new Item(new Item.Properties()));
    /** FIREWORK_ROCKET */
    public static final Item f_42688_ = register("firework_rocket", new Item(new Item.Properties()));
    /** QUARTZ */
    public static final Item f_42692_ = register("quartz", new Item(new Item.Properties()));
    /** PRISMARINE_SHARD */
    public static final Item f_42695_ = register("prismarine_shard", new Item(new Item.Properties()));
    /** PRISMARINE_CRYSTALS */
    public static final Item f_42696_ = register("prismarine_crystals", new Item(new Item.Properties()));
    /** TRIDENT */
    public static final Item f_42713_ = register("trident", new Item(new Item.Properties().m_41487_(1)));
    /** PHANTOM_MEMBRANE */
    public static final Item f_42714_ = register("phantom_membrane", new Item(new Item.Properties()));
    /** NAUTILUS_SHELL */
    public static final Item f_42715_ = register("nautilus_shell", new Item(new Item.Properties()));
    /** HEART_OF_THE_SEA */
    public static final Item f_42716_ = register("heart_of_the_sea", new Item(new Item.Properties()));
    /** END_CRYSTAL */
    public static final Item f_42729_ = register("end_crystal", new Item(new Item.Properties()));
    /** BEETROOT_SEEDS */
    public static final Item f_42733_ = register("beetroot_seeds", new Item(new Item.Properties()));
    /** TOTEM_OF_UNDYING */
    public static final Item f_42747_ = register("totem_of_undying", new Item(new Item.Properties().m_41487_(1)));
    /** IRON_NUGGET */
    public static final Item f_42749_ = register("iron_nugget", new Item(new Item.Properties()));
    /** CRYING_OBSIDIAN */
    public static final Item f_42754_ = register("crying_obsidian", new Item(new Item.Properties()));
    /** GILDED_BLACKSTONE */
    public static final Item f_42758_ = register("gilded_blackstone", new Item(new Item.Properties()));
    /** CARTOGRAPHY_TABLE */
    public static final Item f_42771_ = register("cartography_table", new Item(new Item.Properties()));
    /** BELL */
    public static final Item f_42777_ = register("bell", new Item(new Item.Properties()));
    /** CAMPFIRE */
    public static final Item f_42781_ = register("campfire", new Item(new Item.Properties()));
    /** SHROOMLIGHT */
    public static final Item f_42783_ = register("shroomlight", new Item(new Item.Properties()));
    /** HONEYCOMB */
    public static final Item f_42784_ = register("honeycomb", new Item(new Item.Properties()));
    /** BEEHIVE */
    public static final Item f_42786_ = register("beehive", new BlockItem(Blocks.f_50718_, new Item.Properties()));
    /** HONEY_BOTTLE */
    public static final Item f_42787_ = register("honey_bottle", new Item(new Item.Properties().m_41487_(16).m_41495_(f_42590_)));
    /** HONEY_BLOCK */
    public static final Item f_42788_ = register("honey_block", new Item(new Item.Properties()));
    /** LODESTONE */
    public static final Item f_42790_ = register("lodestone", new Item(new Item.Properties()));
    /** ANCIENT_DEBRIS */
    public static final Item f_42792_ = register("ancient_debris", new Item(new Item.Properties()));
    /**
     * Air is a plain Item here, so its description id starts with item. The game's AirItem takes
     * the block's id instead.
     */
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item ENCHANTED_BOOK = register("enchanted_book", new Item(new Item.Properties().m_41487_(1)));
    /**
     * A plain Item here, unlike the game's BucketItem, so lava cannot be placed with it. Only the
     * stack size of one and the bucket left after crafting match the game.
     */
    public static final Item LAVA_BUCKET = register("lava_bucket", new Item(new Item.Properties().m_41487_(1).m_41495_(f_42446_)));
    public static final Item NETHERRACK = register("netherrack", new BlockItem(Blocks.f_50134_, new Item.Properties()));
    public static final Item GRANITE = register("granite", new BlockItem(Blocks.f_50122_, new Item.Properties()));
    public static final Item DIORITE = register("diorite", new BlockItem(Blocks.f_50228_, new Item.Properties()));
    public static final Item ANDESITE = register("andesite", new BlockItem(Blocks.f_50334_, new Item.Properties()));
    public static final Item OAK_PLANKS = register("oak_planks", new BlockItem(Blocks.f_50705_, new Item.Properties()));
    /**
     * Built without a colour, unlike the game's DyeItem, which takes its DyeColor.
     */
    public static final Item RED_DYE = register("red_dye", new DyeItem(new Item.Properties()));
    /**
     * A plain Item here, unlike the game's BlockItem, so its description id is
     * item.minecraft.red_stained_glass, not the game's block.minecraft.red_stained_glass.
     */
    public static final Item RED_STAINED_GLASS = register("red_stained_glass", new Item(new Item.Properties()));

    static {
        // The other dyes and stained glasses the mod's tinting recipes name.
        for (String colour : new String[]{"white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
                "light_gray", "cyan", "purple", "blue", "brown", "green", "black"}) {
            register(colour + "_dye", new DyeItem(new Item.Properties()));
            if (BuiltInRegistries.ITEM.getValue(new ResourceLocation(colour + "_stained_glass")) == null) {
                // As with red, these stained glasses are plain Items whose description ids start
                // with item, not block as in the game.
                register(colour + "_stained_glass", new Item(new Item.Properties()));
            }
        }
    }

    private static Item register(String path, Item item) {
        // Registering does not bind block items here. BlockItem binds itself when constructed,
        // where the game binds it as it registers the item.
        BuiltInRegistries.ITEM.register(new ResourceLocation(path), item);
        return item;
    }
}
