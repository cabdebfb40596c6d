// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** The vanilla blocks the mod and the stand-in name, under their real ids. */
public class Blocks {
    /** AMETHYST_BLOCK */
    public static final Block f_152490_ = register("amethyst_block", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(1.5f)));
    /** TUFF */
    public static final Block f_152496_ = register("tuff", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(1.5f)));
    /** CALCITE */
    public static final Block f_152497_ = register("calcite", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(1.5f)));
    /** DRIPSTONE_BLOCK */
    public static final Block f_152537_ = register("dripstone_block", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(1.5f)));
    /** GRAVEL */
    public static final Block f_49994_ = register("gravel", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(1.5f)));
    /** GRANITE */
    public static final Block f_50122_ = register("granite", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(1.5f)));
    /** NETHERRACK */
    public static final Block f_50134_ = register("netherrack", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(1.5f)));
    /** DIORITE */
    public static final Block f_50228_ = register("diorite", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(1.5f)));
    /** ANDESITE */
    public static final Block f_50334_ = register("andesite", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(1.5f)));
    /** OAK_PLANKS */
    public static final Block f_50705_ = register("oak_planks", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(1.5f)));
    /** BEEHIVE */
    public static final Block f_50718_ = register("beehive", new BeehiveBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.6f)));
    /**
     * Built without noCollission, so this air reports a full-block collision shape; the game's air
     * has no collision.
     */
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.m_284310_()));
    /**
     * A plain block with no facing property and a full-cube shape, unlike the game's stonecutter.
     */
    public static final Block STONECUTTER = register("stonecutter", new Block(BlockBehaviour.Properties.m_284310_()));

    private static Block register(String path, Block block) {
        BuiltInRegistries.BLOCK.register(new ResourceLocation(path), block);
        return block;
    }
}
