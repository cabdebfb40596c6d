// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.HashMap;
import java.util.Map;
import standin.Resources;

/** English text from every assets/<namespace>/lang/en_us.json on the classpath. */
public class Language {
    private static Map<String, String> table;

    public static synchronized String getOrDefault(String key) {
        if (table == null) {
            table = new HashMap<>();
            for (String text : Resources.find("assets", "assets/[^/]+/lang/en_us\\.json").values()) {
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                json.entrySet().forEach(e -> table.put(e.getKey(), e.getValue().getAsString()));
            }
        }
        return table.getOrDefault(key, key);
    }
}
