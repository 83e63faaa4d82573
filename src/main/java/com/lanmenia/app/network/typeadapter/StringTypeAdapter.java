package com.lanmenia.app.network.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Treats null as an empty string both ways: a JSON null reads as "" and a null value is written as
 * "". This adapter never writes a JSON null.
 */
public class StringTypeAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        writeString(out, value);
    }

    // A JSON null is read as an empty string
    @Override
    public String read(JsonReader in) throws IOException {

        // The null token is consumed before returning, so the reader moves past it just as it
        // would after reading a real string.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return "";
        }
        return in.nextString();

    }

    // A null value is written as an empty string
    public void writeString(JsonWriter writer, String value) throws IOException {
        if (value == null) {
            writer.value("");
        } else {
            writer.value(value);
        }
    }
}
