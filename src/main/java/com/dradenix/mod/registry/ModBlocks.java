/*
 * Registers every block of the dradenix namespace through one DeferredRegister. These are fixed
 * workstation blocks, most of them ShapedTableBlock instances given a precomputed VoxelShape, plus
 * a generated family of stairs, walls, slabs, pressure plates and buttons for a list of base
 * blocks. The generated blocks have no fields of their own: a static initializer registers them
 * and records each by name in ROCK_SHAPER_BLOCKS. ModItems reads that map to create matching
 * items, and ModCreativeTab reads it together with hasVanillaCutShapes to place them in a tab.
 * Block construction happens in suppliers that Forge runs later, while the shapes and the name map
 * are filled at class initialization.
 */
package com.dradenix.mod.registry;

import com.dradenix.mod.block.ArchiveDeskBlock;
import com.dradenix.mod.block.GlassblowingFurnaceBlock;
import com.dradenix.mod.block.RockShaperBlock;
import com.dradenix.mod.block.ScavengerTableBlock;
import com.dradenix.mod.block.ShapedTableBlock;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    /**
     * Each supplier given to register is stored and run during Forge's block registration, not
     * here, so the lambdas below build blocks only at that point; other registry classes reach the
     * blocks through the returned RegistryObjects.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "dradenix");

    /**
     * Built once at class initialization and handed to ShapedTableBlock; each table has its own
     * constant, so changing one leaves tables with equal arguments, such as MYCOLOGY_BENCH and
     * DRYING_RACK, unaffected.
     */
    private static final VoxelShape PLUMBING_TABLE_SHAPE = Block.m_49796_(0, 0, 0, 16, 6, 16);

    public static final RegistryObject<Block> PLUMBING_TABLE =
            BLOCKS.register("plumbing_table", () ->
                    new ShapedTableBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283869_)
                            .m_60978_(2.5f).m_60918_(SoundType.f_56736_), PLUMBING_TABLE_SHAPE));

    /**
     * The m_60953_ lambda is evaluated per block state: it gives 13 when the state's
     * GlassblowingFurnaceBlock.LIT value is true and 0 when false, unlike the fixed 10 and 4 used
     * by EMBER_KILN and ASTROLABE_STAND.
     */
    public static final RegistryObject<Block> GLASSBLOWING_FURNACE =
            BLOCKS.register("glassblowing_furnace", () ->
                    new GlassblowingFurnaceBlock(BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283818_).m_60978_(3.5f).m_60918_(SoundType.f_56742_)
                            .m_60953_(state -> state.m_61143_(GlassblowingFurnaceBlock.LIT) ? 13 : 0)));

    /**
     * Made of three pieces passed together to Shapes.m_83124_, where most other tables use a
     * single Block.m_49796_ piece.
     */
    private static final VoxelShape BARTERING_TABLE_SHAPE = Shapes.m_83124_(
            Block.m_49796_(2, 0, 2, 14, 4, 14),
            Block.m_49796_(5, 4, 5, 11, 8, 11),
            Block.m_49796_(1, 8, 1, 15, 13, 15)
    );

    /**
     * Same ShapedTableBlock construction as PLUMBING_TABLE, differing only in map color, sound and
     * shape; its item is also the icon of the mod's creative tab.
     */
    public static final RegistryObject<Block> BARTERING_TABLE =
            BLOCKS.register("bartering_table", () ->
                    new ShapedTableBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283927_)
                            .m_60978_(2.5f).m_60918_(SoundType.f_56725_), BARTERING_TABLE_SHAPE));

    private static final VoxelShape ORE_SORTING_TABLE_SHAPE = Block.m_49796_(0, 0, 0, 16, 9, 16);

    public static final RegistryObject<Block> ORE_SORTING_TABLE =
            BLOCKS.register("ore_sorting_table", () ->
                    new ShapedTableBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_)
                            .m_60978_(3.5f).m_60918_(SoundType.f_56742_), ORE_SORTING_TABLE_SHAPE));

    private static final VoxelShape TIDE_TRADING_STALL_SHAPE = Block.m_49796_(0, 0, 0, 16, 12, 16);

    public static final RegistryObject<Block> TIDE_TRADING_STALL =
            BLOCKS.register("tide_trading_stall", () ->
                    new ShapedTableBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283761_)
                            .m_60978_(2.5f).m_60918_(SoundType.f_56736_), TIDE_TRADING_STALL_SHAPE));

    private static final VoxelShape MYCOLOGY_BENCH_SHAPE = Block.m_49796_(0, 0, 0, 16, 10, 16);

    public static final RegistryObject<Block> MYCOLOGY_BENCH =
            BLOCKS.register("mycology_bench", () ->
                    new ShapedTableBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283819_)
                            .m_60978_(2.5f).m_60918_(SoundType.f_56711_), MYCOLOGY_BENCH_SHAPE));

    private static final VoxelShape SALVAGE_TABLE_SHAPE = Block.m_49796_(0, 0, 0, 16, 10, 16);

    /**
     * Uses ScavengerTableBlock rather than ShapedTableBlock and is the block
     * ModBlockEntities.SCAVENGER_TABLE is bound to; the block, its item and the block entity type
     * all use the id salvage_table.
     */
    public static final RegistryObject<Block> SALVAGE_TABLE =
            BLOCKS.register("salvage_table", () ->
                    new ScavengerTableBlock(BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283748_).m_60978_(2.5f).m_60918_(SoundType.f_56756_),
                            SALVAGE_TABLE_SHAPE));

    /**
     * Two pieces combined with Shapes.m_83110_, the only shape here built with that method instead
     * of m_83124_.
     */
    private static final VoxelShape ASTROLABE_STAND_SHAPE = Shapes.m_83110_(
            Block.m_49796_(1, 0, 1, 15, 9, 15),
            Block.m_49796_(5, 9, 5, 11, 18, 11)
    );

    /**
     * Its m_60953_ lambda ignores the state and returns 4 for every state.
     */
    public static final RegistryObject<Block> ASTROLABE_STAND =
            BLOCKS.register("astrolabe_stand", () ->
                    new ShapedTableBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283889_)
                            .m_60978_(3.5f).m_60918_(SoundType.f_154654_)
                            .m_60953_(state -> 4), ASTROLABE_STAND_SHAPE));

    private static final VoxelShape RAIL_DISPATCH_DESK_SHAPE = Block.m_49796_(0, 0, 0, 16, 12, 16);

    public static final RegistryObject<Block> RAIL_DISPATCH_DESK =
            BLOCKS.register("rail_dispatch_desk", () ->
                    new ShapedTableBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_)
                            .m_60978_(3.5f).m_60918_(SoundType.f_56743_), RAIL_DISPATCH_DESK_SHAPE));

    /**
     * A plain Block with no shape argument or custom class; its m_60953_ lambda returns 10 for
     * every state.
     */
    public static final RegistryObject<Block> EMBER_KILN =
            BLOCKS.register("ember_kiln", () ->
                    new Block(BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283820_).m_60978_(3.5f).m_60918_(SoundType.f_56721_)
                            .m_60953_(state -> 10)));

    /**
     * ArchiveDeskBlock instance that ModBlockEntities.ARCHIVE_DESK names as its only block.
     */
    public static final RegistryObject<Block> ARCHIVE_DESK =
            BLOCKS.register("archive_desk", () ->
                    new ArchiveDeskBlock(BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283913_).m_60978_(2.5f).m_60918_(SoundType.f_56736_)));

    /**
     * Plain Block like EMBER_KILN but with no m_60953_ function.
     */
    public static final RegistryObject<Block> CLOCKMAKER_BENCH =
            BLOCKS.register("clockmaker_bench", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283748_)
                            .m_60978_(2.5f).m_60918_(SoundType.f_56736_)));

    /**
     * Five pieces: the first four have equal sizes and differ only in their first and third
     * coordinates, and the fifth spans 0 to 16 on those axes.
     */
    private static final VoxelShape JEWELERS_TABLE_SHAPE = Shapes.m_83124_(
            Block.m_49796_(1, 0, 1, 3, 8, 3),
            Block.m_49796_(13, 0, 1, 15, 8, 3),
            Block.m_49796_(1, 0, 13, 3, 8, 15),
            Block.m_49796_(13, 0, 13, 15, 8, 15),
            Block.m_49796_(0, 8, 0, 16, 10, 16)
    );

    public static final RegistryObject<Block> JEWELERS_TABLE =
            BLOCKS.register("jewelers_table", () ->
                    new ShapedTableBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283748_)
                            .m_60978_(2.5f).m_60918_(SoundType.f_56736_), JEWELERS_TABLE_SHAPE));

    private static final VoxelShape DRYING_RACK_SHAPE = Block.m_49796_(0, 0, 0, 16, 10, 16);

    /**
     * The only block here built with 2.0f instead of 2.5f or 3.5f.
     */
    public static final RegistryObject<Block> DRYING_RACK =
            BLOCKS.register("drying_rack", () ->
                    new ShapedTableBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_)
                            .m_60978_(2.0f).m_60918_(SoundType.f_56736_), DRYING_RACK_SHAPE));

    /**
     * Field ROCK_SHAPER, registry id rock_analyzer; ModItems registers its item under the same id.
     */
    public static final RegistryObject<Block> ROCK_SHAPER =
            BLOCKS.register("rock_analyzer", () ->
                    new RockShaperBlock(BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283947_).m_60978_(3.5f).m_60918_(SoundType.f_154659_)));

    /**
     * Base blocks that receive generated shapes; array order sets the order of registration, of
     * ROCK_SHAPER_BLOCKS entries and of ModCreativeTab's insertion loop, and each entry needs a
     * key in ForgeRegistries.BLOCKS because both this class and ModCreativeTab dereference that
     * key.
     */
    static final Block[] ROCK_SHAPER_MATERIALS = {
        Blocks.f_50134_, Blocks.f_152496_, Blocks.f_152497_,
        Blocks.f_50334_, Blocks.f_50122_, Blocks.f_50228_,
        Blocks.f_152537_, Blocks.f_152490_, Blocks.f_49994_
    };

    /**
     * True for exactly three of the nine materials, and for those only the pressure plate and
     * button are generated. ModCreativeTab calls this too to choose its suffix list, so both uses
     * must agree or its lookups in ModItems.ROCK_SHAPER_ITEMS miss.
     */
    static boolean hasVanillaCutShapes(Block base) {
        return base == Blocks.f_50334_ || base == Blocks.f_50122_ || base == Blocks.f_50228_;
    }

    /**
     * Maps name to RegistryObject for every generated block; LinkedHashMap keeps insertion order,
     * so ModItems registers items in the order the blocks were registered. Declared before the
     * static initializer, so it already exists when that block runs.
     */
    public static final Map<String, RegistryObject<Block>> ROCK_SHAPER_BLOCKS = new LinkedHashMap<>();

    /**
     * Registers under name and records the same RegistryObject in ROCK_SHAPER_BLOCKS; a repeated
     * name would overwrite the earlier map entry.
     */
    private static RegistryObject<Block> registerRockShape(String name, Supplier<Block> factory) {
        RegistryObject<Block> reg = BLOCKS.register(name, factory);
        ROCK_SHAPER_BLOCKS.put(name, reg);
        return reg;
    }

    static {
        // For a base whose id is X, a material outside hasVanillaCutShapes gets X_stairs, X_wall,
        // X_slab, X_pressure_plate and X_button in that order, while the three matched materials
        // get only the last two; with nine distinct ids that makes 6 × 5 + 3 × 2 = 36 entries.
        for (Block base : ROCK_SHAPER_MATERIALS) {
            // The id comes from the base block's registry key and is read during class
            // initialization, not inside a supplier.
            String id = ForgeRegistries.BLOCKS.getKey(base).m_135815_();
            if (!hasVanillaCutShapes(base)) {
                // Each lambda captures the current base; stairs, wall and slab derive their
                // properties from it through m_60926_, and the stair also receives
                // base.m_49966_().
                registerRockShape(id + "_stairs", () ->
                        new StairBlock(base.m_49966_(), BlockBehaviour.Properties.m_60926_(base)));
                registerRockShape(id + "_wall", () ->
                        new WallBlock(BlockBehaviour.Properties.m_60926_(base).m_280606_()));
                registerRockShape(id + "_slab", () ->
                        new SlabBlock(BlockBehaviour.Properties.m_60926_(base)));
            }
            // Plate and button properties start from m_284310_ and never read base, so every
            // material's plate is configured identically, including the fixed map color, and only
            // its name differs.
            registerRockShape(id + "_pressure_plate", () ->
                    new PressurePlateBlock(
                            PressurePlateBlock.Sensitivity.MOBS,
                            BlockBehaviour.Properties.m_284310_()
                                    .m_284180_(MapColor.f_283947_)
                                    .m_280606_()
                                    .m_280658_(NoteBlockInstrument.BASEDRUM)
                                    .m_60999_()
                                    .m_60910_()
                                    .m_60978_(0.5f)
                                    .m_278166_(PushReaction.DESTROY),
                            BlockSetType.f_271479_));
            // Built with BlockSetType.f_271479_, 20 and false for every material, the same set
            // type the pressure plate uses.
            registerRockShape(id + "_button", () ->
                    new ButtonBlock(
                            BlockBehaviour.Properties.m_284310_()
                                    .m_60910_()
                                    .m_60978_(0.5f)
                                    .m_278166_(PushReaction.DESTROY),
                            BlockSetType.f_271479_,
                            20,
                            false));
        }
    }
}
