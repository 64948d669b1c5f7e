// Stand-in for DataFixerUpper: builds and reads values of one serialized format T (booleans, numbers, strings, maps).
package com.mojang.serialization;

import java.util.Map;

public interface DynamicOps<T> {
    T createBoolean(boolean value);

    T createNumeric(Number value);

    T createString(String value);

    T createMap(Map<String, T> entries);

    DataResult<Boolean> getBooleanValue(T input);

    DataResult<Number> getNumberValue(T input);

    DataResult<String> getStringValue(T input);

    DataResult<Map<String, T>> getMap(T input);
}
