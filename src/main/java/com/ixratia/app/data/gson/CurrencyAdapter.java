package com.ixratia.app.data.gson;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.Currency;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class CurrencyAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        out.value(((Currency) value).getCurrencyCode());
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        Currency value;
        // Both an object carrying a currencyCode field and a bare code string are accepted. Other
        // fields are skipped.
        if (in.peek() == JsonToken.BEGIN_OBJECT) {
            String code = null;
            in.beginObject();
            while (in.peek() != JsonToken.END_OBJECT) {
                String name = in.nextName();
                if ("currencyCode".equals(name)) {
                    code = in.nextString();
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
            // If no currencyCode field was present, code is still null here and
            // Currency.getInstance fails.
            value = Currency.getInstance(code);
        } else {
            value = Currency.getInstance(in.nextString());
        }
        return value;
    }
}
