// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    public static String m_13906_(JsonObject json, String member) {
        // A member that is present but not a string gets the Missing message here; the game's
        // message says it expected a string.
        if (!json.has(member) || !json.get(member).isJsonPrimitive()) throw new JsonSyntaxException("Missing " + member + ", expected to find a string");
        return json.get(member).getAsString();
    }

    public static JsonObject m_13930_(JsonObject json, String member) {
        if (!json.has(member) || !json.get(member).isJsonObject()) throw new JsonSyntaxException("Missing " + member + ", expected to find a JsonObject");
        return json.getAsJsonObject(member);
    }
}
