package lgbt.greenhouse.glim.vm.insn;

/**
 * Internal instructions that the Ethos Virtual Machine (VM) implements.
 */
public enum Insn {
    /**
     * Reordering these constants changes their ordinal values and their compareTo order.
     */
    NOP,

    REVERSE,

    INVERSE,

    NEGATIVE,

    CREATIVE,

    SUCCESSIVE,

    DOUBLE,

    TRIPLE,

    QUINTUPLE,

    SEPTUPLE,

    ADDITIVE,

    MULTIPLICATIVE,

    DUPLICATIVE,

    PERMUTATIVE,

    EXECUTIVE,

    GROUPING,

    SEMANTIC
}
