// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import standin.Resources;

/** The recipes of the data packs (here: the classpath), by id. */
public class RecipeManager {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final Pattern RECIPE_PATH = Pattern.compile("data/([^/]+)/recipes/(.+)\\.json");
    private final Map<ResourceLocation, Recipe<?>> byId = new LinkedHashMap<>();

    public RecipeManager() {}

    /** Reads every data/<ns>/recipes/<name>.json through the serializer its "type" names; bad files are logged and skipped, as the game does. */
    public void load() {
        byId.clear();
        for (Map.Entry<String, String> file : Resources.find("data", RECIPE_PATH.pattern()).entrySet()) {
            Matcher m = RECIPE_PATH.matcher(file.getKey());
            if (!m.matches()) continue;
            ResourceLocation id = new ResourceLocation(m.group(1), m.group(2));
            try {
                JsonObject json = JsonParser.parseString(file.getValue()).getAsJsonObject();
                String type = GsonHelper.m_13906_(json, "type");
                RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(new ResourceLocation(type));
                if (serializer == null) throw new IllegalArgumentException("Invalid or unsupported recipe type '" + type + "'");
                byId.put(id, serializer.m_6729_(id, json));
            } catch (RuntimeException e) {
                LOGGER.error("Parsing error loading recipe {}", id, e);
            }
        }
        LOGGER.info("Loaded {} recipes", byId.size());
    }

    public <C extends Container, T extends Recipe<C>> Optional<T> getRecipeFor(RecipeType<T> type, C container, Level level) {
        for (T recipe : getAllRecipesFor(type)) if (recipe.m_5818_(container, level)) return Optional.of(recipe);
        return Optional.empty();
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> getAllRecipesFor(RecipeType<T> type) {
        List<T> found = new ArrayList<>();
        for (Recipe<?> recipe : byId.values()) if (recipe.m_6671_() == type) found.add((T) recipe);
        return found;
    }

    public Optional<? extends Recipe<?>> byKey(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }

    public static <C extends Container, T extends Recipe<C>> CachedCheck<C, T> m_220267_(RecipeType<T> type) {
        // Nothing is cached here, and each call scans every recipe of the type; the game's check
        // first retries the last recipe that matched.
        return (container, level) -> level.getRecipeManager().getRecipeFor(type, container, level);
    }

    public interface CachedCheck<C extends Container, T extends Recipe<C>> {
        Optional<T> m_213657_(C container, Level level);
    }
}
