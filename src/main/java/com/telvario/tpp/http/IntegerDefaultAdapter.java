/*
 * Gson adapter for Integer values that reads an empty JSON string as 0 and otherwise defers to
 * Gson's own integer conversion.
 */
package com.telvario.tpp.http;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 *  解决int类型 数据为 "" 而引起的 Json解析失败
 */

public class IntegerDefaultAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {


    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Treat empty strings as 0
        if (json.getAsString().equals("")) {
            return 0;
        }

        // For example, "42" gives 42, while a non-numeric string such as "abc" makes getAsInt
        // throw a NumberFormatException.
        return json.getAsInt();
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

}
