/*
 * Declares the mod's block entity types in one DeferredRegister under the dradenix namespace,
 * binding each entity constructor to the one block passed for it. Each type's supplier calls
 * .get() on a ModBlocks entry, so it only works once Forge runs registration and those blocks
 * exist, not at class load.
 */
package com.dradenix.mod.registry;

import com.dradenix.mod.block.entity.ArchiveBlockEntity;
import com.dradenix.mod.block.entity.GlassblowingFurnaceBlockEntity;
import com.dradenix.mod.block.entity.ScavengerBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    /**
     * Holds the three types below; nothing is built until Forge runs the stored suppliers during
     * registration.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "dradenix");

    /**
     * The one-element Block array is the full set of blocks given for this type, here only
     * ModBlocks.ARCHIVE_DESK.
     */
    public static final RegistryObject<BlockEntityType<ArchiveBlockEntity>> ARCHIVE_DESK =
            BLOCK_ENTITIES.register("archive_desk", () ->
                    BlockEntityType.Builder.m_155273_(
                            ArchiveBlockEntity::new,
                            new Block[]{ModBlocks.ARCHIVE_DESK.get()}
                    ).m_58966_(null));

    public static final RegistryObject<BlockEntityType<GlassblowingFurnaceBlockEntity>> GLASSBLOWING_FURNACE =
            BLOCK_ENTITIES.register("glassblowing_furnace", () ->
                    BlockEntityType.Builder.m_155273_(
                            GlassblowingFurnaceBlockEntity::new,
                            new Block[]{ModBlocks.GLASSBLOWING_FURNACE.get()}
                    ).m_58966_(null));

    /**
     * Registered under the id salvage_table, matching the block and item ids, while the field
     * keeps the name SCAVENGER_TABLE; the registry stores the id, not the field name.
     */
    public static final RegistryObject<BlockEntityType<ScavengerBlockEntity>> SCAVENGER_TABLE =
            BLOCK_ENTITIES.register("salvage_table", () ->
                    BlockEntityType.Builder.m_155273_(
                            ScavengerBlockEntity::new,
                            new Block[]{ModBlocks.SALVAGE_TABLE.get()}
                    ).m_58966_(null));
}
