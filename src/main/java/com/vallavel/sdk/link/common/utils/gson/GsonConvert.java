/*
 * Lazily builds one shared Gson that pretty-prints, skips HTML escaping and reads strings
 * leniently. It uses that Gson to copy an object by serializing it to JSON and then parsing that
 * JSON as the requested type.
 */
package com.vallavel.sdk.link.common.utils.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class GsonConvert {

    /**
     * volatile so the double-checked locking in getGson never hands another thread a half-built
     * instance.
     */
    private static volatile Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            synchronized (GsonConvert.class) {
                if (gson == null) {
                    gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping()
                            .registerTypeAdapter(String.class, new StringTypeAdapter())
                            .create();
                }
            }
        }
        return gson;
    }

    public static <T> T copyProperties(Object source, Type cls) {
        String sourceJson = getGson().toJson(source);
        return getGson().fromJson(sourceJson, cls);
    }

    /**
     * 自定义解析，可以解析一些不规范的json
     */
    private static class StringTypeAdapter implements JsonSerializer<String>, JsonDeserializer<String> {
        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Numbers and booleans also come back as text, so 5 reads as "5".
            if (json instanceof JsonPrimitive) {
                return json.getAsString();
            }
            // A non-primitive element, such as {"a":1} or an array, is returned as its JSON text
            // rather than failing the parse.
            return json.toString();
        }

        @Override
        public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }
}
