// Stand-in for Minecraft: a list of values with weights.
package net.minecraft.util.random;

import java.util.ArrayList;
import java.util.List;

public record WeightedList<T>(List<T> values, List<Integer> weights) {
    public static <T> Builder<T> builder() { return new Builder<>(); }

    public static final class Builder<T> {
        private final List<T> values = new ArrayList<>();
        private final List<Integer> weights = new ArrayList<>();

        public Builder<T> add(T value) { return add(value, 1); }

        /**
         * Weights go in unchecked; the game's Weighted entries reject a negative weight.
         */
        public Builder<T> add(T value, int weight) {
            values.add(value);
            weights.add(weight);
            return this;
        }

        public WeightedList<T> build() { return new WeightedList<>(List.copyOf(values), List.copyOf(weights)); }
    }
}
