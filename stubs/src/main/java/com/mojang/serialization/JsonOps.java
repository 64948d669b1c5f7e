// Stand-in for DataFixerUpper: DynamicOps over gson JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.Map;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {
    }

    @Override
    public JsonElement createBoolean(boolean value) {
        return new JsonPrimitive(value);
    }

    @Override
    public JsonElement createNumeric(Number value) {
        return new JsonPrimitive(value);
    }

    @Override
    public JsonElement createString(String value) {
        return new JsonPrimitive(value);
    }

    @Override
    public JsonElement createMap(Map<String, JsonElement> entries) {
        JsonObject object = new JsonObject();
        entries.forEach(object::add);
        return object;
    }

    @Override
    public DataResult<Boolean> getBooleanValue(JsonElement input) {
        // DataFixerUpper's JsonOps also reads a nonzero number as true; this stub rejects numbers.
        return input instanceof JsonPrimitive primitive && primitive.isBoolean()
            ? DataResult.success(primitive.getAsBoolean()) : DataResult.error(() -> "Not a boolean: " + input);
    }

    @Override
    public DataResult<Number> getNumberValue(JsonElement input) {
        // DataFixerUpper also reads a boolean as 1 or 0; here only numbers pass.
        return input instanceof JsonPrimitive primitive && primitive.isNumber()
            ? DataResult.success(primitive.getAsNumber()) : DataResult.error(() -> "Not a number: " + input);
    }

    @Override
    public DataResult<String> getStringValue(JsonElement input) {
        return input instanceof JsonPrimitive primitive && primitive.isString()
            ? DataResult.success(primitive.getAsString()) : DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public DataResult<Map<String, JsonElement>> getMap(JsonElement input) {
        return input instanceof JsonObject object
            ? DataResult.success(object.asMap()) : DataResult.error(() -> "Not a map: " + input);
    }
}
