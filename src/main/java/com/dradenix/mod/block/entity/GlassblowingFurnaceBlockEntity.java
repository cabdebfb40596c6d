/*
 * Runs a fuel-burning furnace that turns the input slot into the result slot, preferring a tinting
 * recipe that also uses up one dye and falling back to ordinary smelting. Each server tick,
 * serverTick spends burn time, lights new fuel only when canBurn finds a recipe with room for its
 * output, advances cookingProgress and calls burn when progress reaches cookingTotalTime.
 * resolveRecipe is the single source of result and cook time for canBurn, burn and
 * getTotalCookTime. The four timer fields are shared with the menu through dataAccess and saved
 * with the slots, while replacing the input or dye item restarts cooking.
 */
package com.dradenix.mod.block.entity;

import com.dradenix.mod.block.GlassblowingFurnaceBlock;
import com.dradenix.mod.menu.GlassblowingFurnaceMenu;
import com.dradenix.mod.recipe.GlassTintingRecipe;
import com.dradenix.mod.registry.ModBlockEntities;
import com.dradenix.mod.registry.ModRecipes;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;

public class GlassblowingFurnaceBlockEntity extends BlockEntity implements MenuProvider, Container {
    public static final int SLOT_INPUT = 0;
    public static final int SLOT_FUEL = 1;
    public static final int SLOT_DYE = 2;
    public static final int SLOT_RESULT = 3;
    private static final int SLOT_COUNT = 4;
    /**
     * Cook time for every tinting recipe (halved to 100 ticks) and the total used when no recipe
     * matches.
     */
    private static final int DEFAULT_COOK_TIME = 200;
    /**
     * Ticks of progress lost per tick while the furnace is unlit and idle.
     */
    private static final int BURN_COOL_SPEED = 2;
    /**
     * Divides a smelting recipe's time when its result is the item checked in resolveRecipe, e.g.
     * 200 ticks becomes 100.
     */
    private static final int GLASS_SPEED_DIVISOR = 2;

    private NonNullList<ItemStack> items = NonNullList.m_122780_(SLOT_COUNT, ItemStack.f_41583_);
    /**
     * Remaining ticks of the current fuel; the furnace counts as lit while this is above zero.
     */
    private int litTime;
    /**
     * Burn time the current fuel started with; read only through dataAccess index 1 and not saved,
     * since load recomputes it.
     */
    private int litDuration;
    /**
     * Ticks cooked toward the current item, counting up to cookingTotalTime.
     */
    private int cookingProgress;
    private int cookingTotalTime;

    /**
     * Cached lookups against this container; tintingCheck is queried first, so a tinting match
     * wins over a smelting match for the same input.
     */
    private final RecipeManager.CachedCheck<Container, GlassTintingRecipe> tintingCheck =
            RecipeManager.m_220267_(ModRecipes.GLASS_TINTING_TYPE.get());
    private final RecipeManager.CachedCheck<Container, SmeltingRecipe> smeltingCheck =
            RecipeManager.m_220267_(RecipeType.f_44108_);

    /**
     * Exposes the timers to the menu by fixed index: 0 litTime, 1 litDuration, 2 cookingProgress,
     * 3 cookingTotalTime, and the menu side must use the same order. Unknown indices read as 0 and
     * writes to them are dropped.
     */
    private final ContainerData dataAccess = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> litTime;
                case 1 -> litDuration;
                case 2 -> cookingProgress;
                case 3 -> cookingTotalTime;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> litTime = value;
                case 1 -> litDuration = value;
                case 2 -> cookingProgress = value;
                case 3 -> cookingTotalTime = value;
                default -> {
                }
            }
        }

        @Override
        public int m_6499_() {
            return 4;
        }
    };

    public GlassblowingFurnaceBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GLASSBLOWING_FURNACE.get(), pos, state);
    }

    public ContainerData getDataAccess() {
        return dataAccess;
    }

    private boolean isLit() {
        return litTime > 0;
    }

    /**
     * Outcome of one recipe lookup: the result stack, its cook time in ticks, and whether
     * finishing it takes a dye.
     */
    private record ResolvedRecipe(ItemStack result, int cookTime, boolean consumesDye) {}

    /**
     * Returns null when neither recipe type matches. Example: a 200-tick smelting recipe whose
     * result is the checked item resolves to 200 / 2 = 100 ticks, and a 1-tick one gives max(1, 0)
     * = 1, so the time never drops to zero.
     */
    @Nullable
    private static ResolvedRecipe resolveRecipe(Level level, GlassblowingFurnaceBlockEntity be) {
        Optional<GlassTintingRecipe> tinting = be.tintingCheck.m_213657_(be, level);
        if (tinting.isPresent()) {
            ItemStack result = tinting.get().m_5874_(be, level.m_9598_());
            int time = Math.max(1, DEFAULT_COOK_TIME / 2);
            return new ResolvedRecipe(result, time, true);
        }
        Optional<SmeltingRecipe> smelting = be.smeltingCheck.m_213657_(be, level);
        if (smelting.isPresent()) {
            SmeltingRecipe recipe = smelting.get();
            ItemStack result = recipe.m_5874_(be, level.m_9598_());
            int time = result.m_150930_(Items.f_41904_)
                    ? Math.max(1, recipe.m_43753_() / GLASS_SPEED_DIVISOR)
                    : recipe.m_43753_();
            return new ResolvedRecipe(result, time, false);
        }
        return null;
    }

    /**
     * The fuel stack is read once before lighting, so the same reference is shrunk below; changed
     * collects anything that must be saved.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, GlassblowingFurnaceBlockEntity be) {
        boolean wasLit = be.isLit();
        boolean changed = false;

        // Burn time drops first, so fuel with 1 tick left goes out this tick and the code below
        // may relight at once.
        if (be.isLit()) {
            be.litTime--;
        }

        ItemStack fuel = be.items.get(SLOT_FUEL);
        boolean hasInput = !be.items.get(SLOT_INPUT).m_41619_();
        boolean hasFuel = !fuel.m_41619_();

        if (be.isLit() || (hasFuel && hasInput)) {
            int maxStack = be.m_6893_();
            // New fuel is taken only when the furnace is out and a recipe can actually produce, so
            // an uncookable input burns no fuel.
            if (!be.isLit() && be.canBurn(level, maxStack)) {
                // An item that is not fuel gives 0, leaving the furnace unlit and the fuel stack
                // untouched.
                be.litTime = getBurnDuration(fuel);
                be.litDuration = be.litTime;
                if (be.isLit()) {
                    changed = true;
                    // Fuel with a container item is swapped whole for its remainder; otherwise one
                    // item is removed and an emptied slot gets the remainder.
                    if (fuel.hasCraftingRemainingItem()) {
                        be.items.set(SLOT_FUEL, fuel.getCraftingRemainingItem());
                    } else if (hasFuel) {
                        fuel.m_41774_(1);
                        if (fuel.m_41619_()) {
                            be.items.set(SLOT_FUEL, fuel.getCraftingRemainingItem());
                        }
                    }
                }
            }
            if (be.isLit() && be.canBurn(level, maxStack)) {
                be.cookingProgress++;
                // The next total is taken from the slots as they are before burn uses up the
                // input.
                if (be.cookingProgress >= be.cookingTotalTime) {
                    be.cookingProgress = 0;
                    be.cookingTotalTime = getTotalCookTime(level, be);
                    be.burn(level, maxStack);
                    changed = true;
                }
            } else {
                // Lit but nothing cookable or no room for the result: progress restarts from zero.
                be.cookingProgress = 0;
            }
        } else if (!be.isLit() && be.cookingProgress > 0) {
            be.cookingProgress = Mth.m_14045_(be.cookingProgress - BURN_COOL_SPEED, 0, be.cookingTotalTime);
        }

        // Only a change in lit state rewrites the block state, with flags 3 so neighbours and
        // clients both see the new LIT value.
        if (wasLit != be.isLit()) {
            changed = true;
            level.m_7731_(pos, state.m_61124_(GlassblowingFurnaceBlock.LIT, be.isLit()), 3);
        }
        if (changed) {
            m_155232_(level, pos, state);
        }
    }

    /**
     * True when the input has a recipe with a non-empty result and the result slot is empty or
     * holds a matching stack with room. Example with maxStack 64: 63 + 1 fits, 64 + 1 fails the
     * first test, and the last line measures against the result's own stack limit.
     */
    private boolean canBurn(Level level, int maxStack) {
        if (this.items.get(SLOT_INPUT).m_41619_()) {
            return false;
        }
        ResolvedRecipe resolved = resolveRecipe(level, this);
        if (resolved == null || resolved.result().m_41619_()) {
            return false;
        }
        ItemStack out = this.items.get(SLOT_RESULT);
        if (out.m_41619_()) {
            return true;
        }
        if (!ItemStack.m_41656_(out, resolved.result())) {
            return false;
        }
        if (out.m_41613_() + resolved.result().m_41613_() <= maxStack
                && out.m_41613_() + resolved.result().m_41613_() <= out.m_41741_()) {
            return true;
        }
        return out.m_41613_() + resolved.result().m_41613_() <= resolved.result().m_41741_();
    }

    /**
     * Rechecks canBurn itself, so a call without recipe or room changes nothing and returns false.
     */
    private boolean burn(Level level, int maxStack) {
        ResolvedRecipe resolved = resolveRecipe(level, this);
        if (resolved == null || !canBurn(level, maxStack)) {
            return false;
        }
        ItemStack input = this.items.get(SLOT_INPUT);
        ItemStack out = this.items.get(SLOT_RESULT);
        if (out.m_41619_()) {
            this.items.set(SLOT_RESULT, resolved.result().m_41777_());
        } else if (out.m_150930_(resolved.result().m_41720_())) {
            out.m_41769_(resolved.result().m_41613_());
        }
        // Only a tinting recipe takes a dye, one per finished item.
        if (resolved.consumesDye()) {
            this.items.get(SLOT_DYE).m_41774_(1);
        }
        input.m_41774_(1);
        return true;
    }

    /**
     * Burn time comes from Forge for the smelting recipe type, so items fuel this furnace as they
     * fuel a vanilla one.
     */
    private static int getBurnDuration(ItemStack fuel) {
        if (fuel.m_41619_()) {
            return 0;
        }
        return ForgeHooks.getBurnTime(fuel, RecipeType.f_44108_);
    }

    /**
     * Falls back to DEFAULT_COOK_TIME when nothing matches, so the total stays positive even with
     * an empty input.
     */
    private static int getTotalCookTime(Level level, GlassblowingFurnaceBlockEntity be) {
        ResolvedRecipe resolved = resolveRecipe(level, be);
        return resolved != null ? resolved.cookTime() : DEFAULT_COOK_TIME;
    }

    public int m_6643_() {
        return SLOT_COUNT;
    }

    public boolean m_7983_() {
        for (ItemStack stack : this.items) {
            if (!stack.m_41619_()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return this.items.get(slot);
    }

    public ItemStack m_7407_(int slot, int amount) {
        return ContainerHelper.m_18969_(this.items, slot, amount);
    }

    public ItemStack m_8016_(int slot) {
        return ContainerHelper.m_18966_(this.items, slot);
    }

    /**
     * The old stack is read before the slot is replaced so the comparison sees it. Putting back
     * the same item and tags keeps progress; a different item or an empty stack in the input or
     * dye slot recomputes the total and restarts cooking. Oversized stacks are cut down in place.
     */
    public void m_6836_(int slot, ItemStack stack) {
        ItemStack existing = this.items.get(slot);
        boolean sameItem = !stack.m_41619_() && ItemStack.m_150942_(existing, stack);
        this.items.set(slot, stack);
        if (stack.m_41613_() > this.m_6893_()) {
            stack.m_41764_(this.m_6893_());
        }
        if ((slot == SLOT_INPUT || slot == SLOT_DYE) && !sameItem && this.f_58857_ != null) {
            this.cookingTotalTime = getTotalCookTime(this.f_58857_, this);
            this.cookingProgress = 0;
            this.m_6596_();
        }
    }

    @Override
    public boolean m_6542_(Player player) {
        // Only the block entity currently at this position counts, and the player must be within 8
        // blocks of the block's center (64 is compared with the squared distance).
        if (this.f_58857_ == null || this.f_58857_.m_7702_(this.f_58858_) != this) {
            return false;
        }
        return player.m_20275_(this.f_58858_.m_123341_() + 0.5, this.f_58858_.m_123342_() + 0.5,
                this.f_58858_.m_123343_() + 0.5) <= 64.0;
    }

    public void m_6211_() {
        this.items.clear();
    }

    /**
     * litDuration is not written; load rebuilds it from the fuel slot.
     */
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("BurnTime", litTime);
        tag.m_128405_("CookTime", cookingProgress);
        tag.m_128405_("CookTimeTotal", cookingTotalTime);
        ContainerHelper.m_18973_(tag, this.items);
    }

    /**
     * A fresh list replaces the slots first, so slots missing from the tag end up empty rather
     * than keeping old stacks. litDuration becomes the burn time of whatever fuel is now in the
     * slot, or 0 if it is empty.
     */
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.items = NonNullList.m_122780_(SLOT_COUNT, ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, this.items);
        litTime = tag.m_128451_("BurnTime");
        cookingProgress = tag.m_128451_("CookTime");
        cookingTotalTime = tag.m_128451_("CookTimeTotal");
        litDuration = getBurnDuration(this.items.get(SLOT_FUEL));
    }

    /**
     * Sends the full saved state, slots and timers, to clients through the packet built below.
     */
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;
    }

    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public Component m_5446_() {
        return Component.m_237115_("container.dradenix.glassblowing_furnace");
    }

    public AbstractContainerMenu m_7208_(int windowId, Inventory inventory, Player player) {
        return new GlassblowingFurnaceMenu(windowId, inventory, this, this.dataAccess);
    }
}
