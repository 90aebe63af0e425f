// Stand-in for Minecraft's net.minecraft.util.GsonHelper.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    public static int m_13824_(JsonObject json, String key, int fallback) {
        return json.has(key) ? primitive(json, key, "an int", true).getAsInt() : fallback;
    }

    public static String m_13851_(JsonObject json, String key, String fallback) {
        return json.has(key) ? primitive(json, key, "a string", false).getAsString() : fallback;
    }

    public static JsonObject m_13930_(JsonObject json, String key) {
        JsonElement e = require(json, key, "a JsonObject");
        if (!e.isJsonObject()) throw new JsonSyntaxException("Expected " + key + " to be a JsonObject, was " + e);
        return e.getAsJsonObject();
    }

    public static JsonArray m_13933_(JsonObject json, String key) {
        JsonElement e = require(json, key, "a JsonArray");
        if (!e.isJsonArray()) throw new JsonSyntaxException("Expected " + key + " to be a JsonArray, was " + e);
        return e.getAsJsonArray();
    }

    private static JsonPrimitive primitive(JsonObject json, String key, String what, boolean number) {
        JsonElement e = json.get(key);
        if (!e.isJsonPrimitive() || number && !e.getAsJsonPrimitive().isNumber()) throw new JsonSyntaxException("Expected " + key + " to be " + what + ", was " + e);
        return e.getAsJsonPrimitive();
    }

    private static JsonElement require(JsonObject json, String key, String what) {
        if (!json.has(key)) throw new JsonSyntaxException("Missing " + key + ", expected to find " + what);
        return json.get(key);
    }
}
