// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.server;

/** Creates the vanilla registry contents before any mod loads. */
public class Bootstrap {
    private static final String[] VANILLA = {
        "net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
        "net.minecraft.world.level.block.entity.BlockEntityType", "net.minecraft.world.inventory.MenuType",
        "net.minecraft.world.item.CreativeModeTabs", "net.minecraft.world.item.crafting.RecipeType",
        "net.minecraft.world.item.crafting.RecipeSerializer",
    };

    public static void bootStrap() {
        try {
            for (String name : VANILLA) Class.forName(name, true, Bootstrap.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
