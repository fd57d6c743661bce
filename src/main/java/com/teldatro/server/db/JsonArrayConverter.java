/*
 * Lets DBFlow store a JSONArray field as its JSON text in a string column and rebuild it on load;
 * null passes through both ways.
 */
package com.teldatro.server.db;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayConverter extends TypeConverter<String, JSONArray> {

    @Override
    public String getDBValue(JSONArray model) {
        return model == null ? null : model.toString();
    }

    @Override
    public JSONArray getModelValue(String data) {
        // Starting at null gives one result for both null input and text that fails to parse.
        JSONArray result = null;
        try {
            if (data != null) {
                result = new JSONArray(data);
            }
        } catch (JSONException e) {
            // unparsable text yields null
        }
        return result;
    }
}
