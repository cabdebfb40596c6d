// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** The items a recipe slot accepts; an empty ingredient accepts only an empty stack. */
public class Ingredient implements Predicate<ItemStack> {
    private final ItemStack[] items;

    private Ingredient(ItemStack[] items) {
        this.items = items;
    }

    public static Ingredient m_43927_(ItemStack... stacks) {
        return new Ingredient(Arrays.stream(stacks).filter(s -> !s.m_41619_()).map(ItemStack::m_41777_).toArray(ItemStack[]::new));
    }

    /** {"item": id} or an array of those. */
    public static Ingredient m_43917_(JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        List<ItemStack> stacks = new ArrayList<>();
        if (json.isJsonObject()) {
            stacks.add(itemFromJson(json.getAsJsonObject()));
        } else if (json.isJsonArray()) {
            if (json.getAsJsonArray().isEmpty()) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            for (JsonElement element : json.getAsJsonArray()) {
                if (!element.isJsonObject()) throw new JsonSyntaxException("Expected item to be object");
                stacks.add(itemFromJson(element.getAsJsonObject()));
            }
        } else {
            throw new JsonSyntaxException("Expected item to be object or array of objects");
        }
        return new Ingredient(stacks.toArray(ItemStack[]::new));
    }

    private static ItemStack itemFromJson(JsonObject json) {
        // Only the "item" key is read here, whereas the game also accepts a "tag" key naming an
        // item tag.
        String id = GsonHelper.m_13906_(json, "item");
        Item item = BuiltInRegistries.ITEM.getValue(new ResourceLocation(id));
        if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
        return new ItemStack(item);
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        int size = buf.m_130242_();
        ItemStack[] stacks = new ItemStack[size];
        for (int i = 0; i < size; i++) stacks[i] = buf.m_130267_();
        return new Ingredient(stacks);
    }

    public void m_43923_(FriendlyByteBuf buf) {
        buf.m_130130_(items.length);
        for (ItemStack stack : items) buf.m_130055_(stack);
    }

    public boolean m_43947_() { return items.length == 0; }
    public ItemStack[] getItems() { return items; }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (m_43947_()) return stack.m_41619_();
        for (ItemStack item : items) if (stack.m_150930_(item.m_41720_())) return true;
        return false;
    }

    @Override public String toString() { return "Ingredient" + Arrays.toString(items); }
}
