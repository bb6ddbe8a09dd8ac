/*
 * When this adapter is registered for String, Gson parsing never yields a null String field.
 */
package com.telvario.tpp.http;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a JSON null string as "" and writes a null string as "".
 */
public class StringDefaultAdapter extends TypeAdapter<String> {

    @Override
    public String read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // The null token must be consumed, or the reader would still be positioned on it for
            // the next read.
            in.nextNull();
            return "";
        }
        return in.nextString();
    }

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value == null ? "" : value);
    }
}
