/*
 * Gson factory that routes the String type to StringDefaultAdapter and declines every other type.
 */
package com.telvario.tpp.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 *  解决字符串为null 值的工厂
 */

public class NullStringToEmptyAdapterFactory implements TypeAdapterFactory  {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        Class<T> rawType = (Class<T>) type.getRawType();
        if (rawType != String.class) {
            // Returning null tells Gson to try the next registered factory for this type.
            return null;
        }
        return (TypeAdapter<T>) new StringDefaultAdapter();
    }
}
