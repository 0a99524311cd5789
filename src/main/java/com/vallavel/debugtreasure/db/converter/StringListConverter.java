/*
 * Stores a List<String> as a single JSON text column and rebuilds it on read, using the shared
 * Gson instance returned by HDLGsonUtils for both directions.
 */
package com.vallavel.debugtreasure.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.vallavel.linkpm.sdk.utils.HDLGsonUtils;

import java.lang.reflect.Type;
import java.util.List;

public class StringListConverter {
    @TypeConverter
    public String objectToString(List<String> list) {
        return HDLGsonUtils.getGson().toJson(list);
    }

    @TypeConverter
    public List<String> stringToObject(String json) {
        // The anonymous TypeToken subclass keeps the generic List<String> type, which erasure
        // would otherwise drop, so Gson knows what to build from the JSON array.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return HDLGsonUtils.getGson().fromJson(json, type);
    }
}
