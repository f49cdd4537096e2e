package com.ixratia.app.data.gson;

import android.text.TextUtils;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.GeoPoint;
import unnamed.Route;
import unnamed.PrebookingUtils;

/**
 * Serializes a route as an encoded polyline string: coordinates scaled by 1e5 and delta-encoded.
 */
public final class RouteAdapter extends TypeAdapter {

    /**
     * Coordinates are kept to five decimal places, e.g. 55.755826 is stored as 5575583.
     */
    private static final int PRECISION_FACTOR = 100000;

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        Route route = (Route) value;
        // A null route is written as JSON null.
        if (route == null) {
            out.nullValue();
        } else {
            List<GeoPoint> path = route.getPointList();
            StringBuilder encoding = new StringBuilder();
            // Each point is written as a delta from the previous one. The previous values start at
            // 0, so the first point is absolute.
            int previousLatitude = 0;
            int previousLongitude = 0;
            for (GeoPoint geoPoint : path) {
                int latitude = (int) Math.round(geoPoint.getLatitude() * PRECISION_FACTOR) / 1;
                int longitude = (int) Math.round(geoPoint.getLongitude() * PRECISION_FACTOR) / 1;
                encoding.append(PrebookingUtils.encodeSignedValue(latitude - previousLatitude));
                encoding.append(PrebookingUtils.encodeSignedValue(longitude - previousLongitude));
                previousLatitude = latitude;
                previousLongitude = longitude;
            }
            out.value(encoding.toString());
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        String polyline = in.nextString();
        Route value;
        // A null or empty polyline reads as a null Route.
        if (!TextUtils.isEmpty(polyline)) {
            ArrayList<GeoPoint> path = new ArrayList<>();
            int latitude = 0;
            int longitude = 0;
            int index = 0;
            int length = polyline.length();
            while (index < length) {
                int result = 0;
                int shift = 0;
                int b;
                do {
                    // Each character minus 63 gives five payload bits. Bit 0x20 set means another
                    // character follows. A string cut off mid-value throws
                    // StringIndexOutOfBoundsException.
                    b = polyline.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // An odd result is negative, e.g. 3 becomes ~1 = -2 and 4 becomes 2. The value is
                // added to the running coordinate.
                latitude += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);

                result = 0;
                shift = 0;
                do {
                    b = polyline.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                longitude += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);

                // Each point takes one latitude value followed by one longitude value.
                path.add(new GeoPoint(latitude / (double) PRECISION_FACTOR, longitude / (double) PRECISION_FACTOR));
            }
            value = new Route(path);
        } else {
            value = null;
        }
        return value;
    }
}
