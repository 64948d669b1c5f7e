// Stand-in for DataFixerUpper: one field of a record O (its map codec and getter), and codecs built from 1 to 4 fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
        this.codec = codec;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).codec;
    }

    private <T> DataResult<Map<String, T>> encodeField(DynamicOps<T> ops, O record) {
        return codec.encode(ops, getter.apply(record));
    }

    /** The whole record: decodes every field in order then calls {@code constructor}; encodes every field's getter value. */
    private static <O> RecordCodecBuilder<O, O> wholeRecord(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        MapCodec<O> recordCodec = new MapCodec<>() {
            public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> input) {
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    DataResult<?> value = fields.get(i).codec.decode(ops, input);
                    // Decoding stops at the first failing field and returns only its message;
                    // DataFixerUpper's record codecs go on and join the errors of every failing
                    // field.
                    if (value.isError()) return DataResult.error(value.error().get()::message);
                    values[i] = value.getOrThrow();
                }
                return DataResult.success(constructor.apply(values));
            }

            public <T> DataResult<Map<String, T>> encode(DynamicOps<T> ops, O value) {
                Map<String, T> entries = new LinkedHashMap<>();
                for (RecordCodecBuilder<O, ?> field : fields) {
                    DataResult<Map<String, T>> encoded = field.encodeField(ops, value);
                    // Encoding likewise stops at the first failing field, where DataFixerUpper
                    // collects the errors of all fields.
                    if (encoded.isError()) return encoded;
                    entries.putAll(encoded.getOrThrow());
                }
                return DataResult.success(entries);
            }
        };
        return new RecordCodecBuilder<>(recordCodec, Function.identity());
    }

    public interface Function3<A1, A2, A3, R> {
        R apply(A1 first, A2 second, A3 third);
    }

    public interface Function4<A1, A2, A3, A4, R> {
        R apply(A1 first, A2 second, A3 third, A4 fourth);
    }

    /**
     * Groups of one to four fields only, where DataFixerUpper's Instance.group takes up to
     * sixteen.
     */
    public static final class Instance<O> {
        public <A1> Group1<O, A1> group(RecordCodecBuilder<O, A1> field1) {
            return new Group1<>(field1);
        }

        public <A1, A2> Group2<O, A1, A2> group(RecordCodecBuilder<O, A1> field1, RecordCodecBuilder<O, A2> field2) {
            return new Group2<>(field1, field2);
        }

        public <A1, A2, A3> Group3<O, A1, A2, A3> group(RecordCodecBuilder<O, A1> field1, RecordCodecBuilder<O, A2> field2,
                                                        RecordCodecBuilder<O, A3> field3) {
            return new Group3<>(field1, field2, field3);
        }

        public <A1, A2, A3, A4> Group4<O, A1, A2, A3, A4> group(RecordCodecBuilder<O, A1> field1, RecordCodecBuilder<O, A2> field2,
                                                                RecordCodecBuilder<O, A3> field3, RecordCodecBuilder<O, A4> field4) {
            return new Group4<>(field1, field2, field3, field4);
        }
    }

    @SuppressWarnings("unchecked")
    public record Group1<O, A1>(RecordCodecBuilder<O, A1> field1) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<A1, O> constructor) {
            return wholeRecord(List.of(field1), values -> constructor.apply((A1) values[0]));
        }
    }

    @SuppressWarnings("unchecked")
    public record Group2<O, A1, A2>(RecordCodecBuilder<O, A1> field1, RecordCodecBuilder<O, A2> field2) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<A1, A2, O> constructor) {
            return wholeRecord(List.of(field1, field2), values -> constructor.apply((A1) values[0], (A2) values[1]));
        }
    }

    @SuppressWarnings("unchecked")
    public record Group3<O, A1, A2, A3>(RecordCodecBuilder<O, A1> field1, RecordCodecBuilder<O, A2> field2,
                                        RecordCodecBuilder<O, A3> field3) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<A1, A2, A3, O> constructor) {
            return wholeRecord(List.of(field1, field2, field3),
                values -> constructor.apply((A1) values[0], (A2) values[1], (A3) values[2]));
        }
    }

    @SuppressWarnings("unchecked")
    public record Group4<O, A1, A2, A3, A4>(RecordCodecBuilder<O, A1> field1, RecordCodecBuilder<O, A2> field2,
                                            RecordCodecBuilder<O, A3> field3, RecordCodecBuilder<O, A4> field4) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<A1, A2, A3, A4, O> constructor) {
            return wholeRecord(List.of(field1, field2, field3, field4),
                values -> constructor.apply((A1) values[0], (A2) values[1], (A3) values[2], (A4) values[3]));
        }
    }
}
