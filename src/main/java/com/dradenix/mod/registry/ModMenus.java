/*
 * Declares the mod's three menu types under the "dradenix" namespace through one deferred
 * register. Each type is built by a Forge factory that rebuilds the menu on the client from the
 * buffer sent when the menu is opened.
 */
package com.dradenix.mod.registry;

import com.dradenix.mod.menu.ArchiveMenu;
import com.dradenix.mod.menu.GlassblowingFurnaceMenu;
import com.dradenix.mod.menu.ScavengerMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {

    /**
     * The RegistryObject fields below stay empty until this register is attached to the mod event
     * bus and its registry event fires.
     */
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "dradenix");

    /**
     * On the client, i is the container id and inventory is the player's inventory. The value from
     * buf.m_130135_() goes straight into the menu's constructor, so whatever opens this menu must
     * write that value into the buffer first.
     */
    public static final RegistryObject<MenuType<ArchiveMenu>> ARCHIVE_MENU =
            MENUS.register("archive_menu",
                    () -> IForgeMenuType.create((i, inventory, buf) ->
                            new ArchiveMenu(i, inventory, buf.m_130135_())));

    public static final RegistryObject<MenuType<GlassblowingFurnaceMenu>> GLASSBLOWING_FURNACE_MENU =
            MENUS.register("glassblowing_furnace_menu",
                    () -> IForgeMenuType.create((i, inventory, buf) ->
                            new GlassblowingFurnaceMenu(i, inventory, buf.m_130135_())));

    public static final RegistryObject<MenuType<ScavengerMenu>> SCAVENGER_MENU =
            MENUS.register("scavenger_menu",
                    () -> IForgeMenuType.create((i, inventory, buf) ->
                            new ScavengerMenu(i, inventory, buf.m_130135_())));
}
