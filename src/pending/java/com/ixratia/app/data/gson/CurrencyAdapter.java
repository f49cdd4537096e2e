package com.ixratia.app.data.gson;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.Currency;

import unnamed.JsonReader;
import unnamed.JsonToken;
import unnamed.JsonWriter;

public final class CurrencyAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        out.R(((Currency) value).getCurrencyCode());
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        Currency value;
        // Both an object carrying a currencyCode field and a bare code string are accepted. Other
        // fields are skipped.
        if (in.d0() == JsonToken.BEGIN_OBJECT) {
            String code = null;
            in.I();
            while (in.d0() != JsonToken.END_OBJECT) {
                String name = in.R();
                if ("currencyCode".equals(name)) {
                    code = in.Y();
                } else {
                    in.k0();
                }
            }
            in.i();
            // If no currencyCode field was present, code is still null here and
            // Currency.getInstance fails.
            value = Currency.getInstance(code);
        } else {
            value = Currency.getInstance(in.Y());
        }
        return value;
    }
}
