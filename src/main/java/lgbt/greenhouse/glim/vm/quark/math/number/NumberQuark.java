package lgbt.greenhouse.glim.vm.quark.math.number;

import lgbt.greenhouse.glim.vm.quark.Quark;

/**
 * A number on the stack. Whole numbers show without a fraction, for example 2 rather than 2.0.
 */
public record NumberQuark<N extends Number>(N value) implements Quark<N> {
    public static NumberQuark<Integer> of(int value) {
        return new NumberQuark<>(value);
    }

    public static NumberQuark<Double> of(double value) {
        return new NumberQuark<>(value);
    }

    @Override
    public Type type() {
        return Type.NUMBER;
    }

    public double valueDouble() {
        return this.value.doubleValue();
    }

    public int valueInt() {
        return this.value.intValue();
    }

    public float valueFloat() {
        return this.value.floatValue();
    }

    /**
     * Any number other than 0 is true.
     */
    public boolean valueBoolean() {
        return valueDouble() != 0;
    }

    @Override
    public String toString() {
        double number = valueDouble();
        return number == Math.rint(number) && !Double.isInfinite(number) ? Long.toString((long) number) : Double.toString(number);
    }
}
