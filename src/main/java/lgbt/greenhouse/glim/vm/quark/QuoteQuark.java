package lgbt.greenhouse.glim.vm.quark;

import lgbt.greenhouse.glim.vm.insn.spell.Spell;

/**
 * A quoted story, the text between the outer square brackets.
 */
public record QuoteQuark(String value) implements Quark<String> {
    @Override
    public Type type() {
        return Type.QUOTE;
    }

    /**
     * Runs the text as a story on the context's scope.
     */
    public void execute(Spell.Context context) {
        context.scope().execute(context.level(), context.player(), this.value);
    }

    @Override
    public String toString() {
        return "[" + this.value + "]";
    }
}
