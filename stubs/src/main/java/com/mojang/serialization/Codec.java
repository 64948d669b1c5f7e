// Stand-in for DataFixerUpper: encodes values of A to a serialized form and parses them back.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Boolean> BOOL = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Boolean value) {
            return DataResult.success(ops.createBoolean(value));
        }

        public <T> DataResult<Boolean> parse(DynamicOps<T> ops, T input) {
            return ops.getBooleanValue(input);
        }
    };
    Codec<Integer> INT = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Integer value) {
            return DataResult.success(ops.createNumeric(value));
        }

        public <T> DataResult<Integer> parse(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::intValue);
        }
    };
    Codec<Long> LONG = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Long value) {
            return DataResult.success(ops.createNumeric(value));
        }

        public <T> DataResult<Long> parse(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::longValue);
        }
    };
    Codec<String> STRING = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String value) {
            return DataResult.success(ops.createString(value));
        }

        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }
    };

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    /** A map codec holding this value under the key {@code name}. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> valueCodec = this;
        return new MapCodec<>() {
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                return value == null ? DataResult.error(() -> "No key " + name + " in " + input) : valueCodec.parse(ops, value);
            }

            public <T> DataResult<Map<String, T>> encode(DynamicOps<T> ops, A value) {
                return valueCodec.encodeStart(ops, value).map(encoded -> Map.of(name, encoded));
            }
        };
    }

    /** This codec, with {@code check} applied to every value encoded or decoded; its error fails the result. */
    default Codec<A> validate(Function<A, DataResult<A>> check) {
        Codec<A> unchecked = this;
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
                return check.apply(value).flatMap(checked -> unchecked.encodeStart(ops, checked));
            }

            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return unchecked.parse(ops, input).flatMap(check);
            }
        };
    }
}
