package lgbt.greenhouse.glim.vm.quark;

import lgbt.greenhouse.glim.vm.exception.EthosTypeException;
import lgbt.greenhouse.glim.vm.quark.math.number.NumberQuark;

/**
 * A value on the Ethos VM stack. toString is the text the stack listing shows.
 */
public interface Quark<T> {
    T value();

    Type type();

    default NumberQuark<?> asNumber() throws EthosTypeException {
        if (this instanceof NumberQuark<?> number) return number;
        throw new EthosTypeException(type(), Type.NUMBER);
    }

    default QuoteQuark asQuote() throws EthosTypeException {
        if (this instanceof QuoteQuark quote) return quote;
        throw new EthosTypeException(type(), Type.QUOTE);
    }

    default EntityQuark asEntity() throws EthosTypeException {
        if (this instanceof EntityQuark entity) return entity;
        throw new EthosTypeException(type(), Type.ENTITY);
    }

    enum Type {
        NUMBER(0xFFAA00),
        QUOTE(0x55FF55),
        ENTITY(0xFF55FF),
        VOID(0xAAAAAA);

        private final int color;

        Type(int color) {
            this.color = color;
        }

        /**
         * The RGB colour the stack shows quarks of this type in.
         */
        public int getColor() {
            return this.color;
        }
    }
}
