// Stand-in for DataFixerUpper: the outcome of an encode or decode, either a value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R value;
    private final String errorMessage;

    private DataResult(R value, String errorMessage) {
        this.value = value;
        this.errorMessage = errorMessage;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        // The message is built at once here, unlike DataFixerUpper, which keeps the supplier and
        // builds the message only when it is read.
        return new DataResult<>(null, message.get());
    }

    public boolean isSuccess() {
        return errorMessage == null;
    }

    public boolean isError() {
        return errorMessage != null;
    }

    public Optional<R> result() {
        return isSuccess() ? Optional.of(value) : Optional.empty();
    }

    public Optional<Error> error() {
        return isError() ? Optional.of(new Error(errorMessage)) : Optional.empty();
    }

    public R getOrThrow() {
        if (isError()) throw new IllegalStateException(errorMessage);
        return value;
    }

    public <U> DataResult<U> map(Function<? super R, ? extends U> function) {
        return isSuccess() ? success(function.apply(value)) : new DataResult<>(null, errorMessage);
    }

    public <U> DataResult<U> flatMap(Function<? super R, DataResult<U>> function) {
        return isSuccess() ? function.apply(value) : new DataResult<>(null, errorMessage);
    }

    public record Error(String message) {
    }
}
