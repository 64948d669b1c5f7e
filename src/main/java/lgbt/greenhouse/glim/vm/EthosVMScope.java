/*
 * Runs a text script on a stack machine. execute lexes and parses the content with the Panasi
 * grammar and maps each nature node to an Insn, which executeInsn applies; quote nodes become
 * QuoteQuark values pushed on the stack. A root scope (EthosVM, created with a null parent) owns a
 * fresh stack. A child scope made by of() shares its parent's stack but records the stack's size
 * as a floor, so peek, pop and replace cannot reach quarks below it. Variables, group selectors
 * and popped-quark records are kept per scope. Syntax errors and EthosVMException failures are
 * sent to the player as chat components instead of leaving execute.
 */
package lgbt.greenhouse.glim.vm;

import it.unimi.dsi.fastutil.ints.Int2ObjectArrayMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.EmptyStackException;
import java.util.List;
import java.util.Objects;
import java.util.Stack;

import lgbt.greenhouse.glim.antlr.PanasiLexer;
import lgbt.greenhouse.glim.antlr.PanasiParser;
import lgbt.greenhouse.glim.vm.exception.EthosHaltException;
import lgbt.greenhouse.glim.vm.exception.EthosInstructionUnimplementedException;
import lgbt.greenhouse.glim.vm.exception.EthosNoVariableException;
import lgbt.greenhouse.glim.vm.exception.EthosSpellUnimplementedException;
import lgbt.greenhouse.glim.vm.exception.EthosStackEmptyException;
import lgbt.greenhouse.glim.vm.exception.EthosSyntaxException;
import lgbt.greenhouse.glim.vm.exception.EthosVMException;
import lgbt.greenhouse.glim.vm.insn.Insn;
import lgbt.greenhouse.glim.vm.insn.spell.Spell;
import lgbt.greenhouse.glim.vm.insn.spell.SpellContextImpl;
import lgbt.greenhouse.glim.vm.insn.spell.SpellRegistryImpl;
import lgbt.greenhouse.glim.vm.quark.Quark;
import lgbt.greenhouse.glim.vm.quark.QuoteQuark;
import lgbt.greenhouse.glim.vm.quark.math.number.NumberQuark;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.antlr.v4.runtime.ANTLRErrorListener;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.atn.ATNConfigSet;
import org.antlr.v4.runtime.dfa.DFA;
import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.joml.Vector3i;
import org.jspecify.annotations.Nullable;

public sealed class EthosVMScope permits EthosVM {
    /**
     * Shared by reference with each child scope; only a root scope creates a new one.
     */
    private final Stack<Quark<?>> stack;
    /**
     * Each scope has its own map, so a child starts empty and cannot read its parent's entries.
     */
    private final Int2ObjectMap<Quark<?>> variables = new Int2ObjectArrayMap<>();
    /**
     * Together with semanticGroup, this selects the spell table that castSpell searches; GROUPING
     * sets it and clearPartialState resets it to 0.
     */
    private int groupId;
    private Vector3i semanticGroup = new Vector3i();
    /**
     * Sent to the player after a successful run when non-null; clearPartialState sets it back to
     * null.
     */
    private @Nullable Component feedbackMessage;
    protected final @Nullable EthosVMScope parentScope;
    /**
     * Holds every quark popped since the last successful run; execute takes a non-empty list as
     * the signal to restore the stack after an error.
     */
    protected final List<Quark<?>> poppedQuarks = new ArrayList<>();
    /**
     * When true, EXECUTIVE runs a quote in a new child scope; when false, it runs the quote in the
     * current context.
     */
    private boolean usingScope = true;
    /**
     * Stack size when this scope was created, and the floor that peek, pop and replace refuse to
     * cross; 0 for the root.
     */
    private final int parentStackSize;

    protected EthosVMScope(@Nullable EthosVMScope parentScope) {
        this.parentScope = parentScope;

        if (parentScope != null) {
            this.stack = parentScope.stack;
            this.parentStackSize = parentScope.stack.size();
        } else {
            this.stack = new Stack<>();
            this.parentStackSize = 0;
        }
    }

    public static EthosVMScope of(EthosVMScope parentScope) {
        return new EthosVMScope(Objects.requireNonNull(parentScope));
    }

    public void execute(ServerLevel level, ServerPlayer player, String content) {
        var context = new SpellContextImpl(this, level, player);
        // Snapshot of the shared stack taken before parsing, so that a failed run can put it back.
        var stackBefore = new ArrayList<>(stack);
        try {
            var lexer = new PanasiLexer(CharStreams.fromString(content));
            // Replacing the default listeners with ErrorListener makes the first lexer or parser
            // error abort the run with a ParseCancellationException.
            lexer.removeErrorListeners();
            lexer.addErrorListener(new ErrorListener());

            var parser = new PanasiParser(new CommonTokenStream(lexer));
            parser.removeErrorListeners();
            parser.addErrorListener(new ErrorListener());

            // Syntax errors raised while this tree is built abort the run before any instruction
            // executes.
            var story = parser.story();

            // Walks only the direct children of the story node, in source order; a child that is
            // neither a nature nor a quote is skipped.
            for (int childIdx = 0; childIdx < story.getChildCount(); childIdx++) {
                var parseTree = story.getChild(childIdx);
                // The alternatives are tested in a fixed order, and the first one present chooses
                // the instruction.
                if (parseTree instanceof PanasiParser.NatureContext nature) {
                    final Insn insn;
                    if (nature.nil() != null) {
                        insn = Insn.NOP;
                    } else if (nature.reverse() != null) {
                        insn = Insn.REVERSE;
                    } else if (nature.inverse() != null) {
                        insn = Insn.INVERSE;
                    } else if (nature.negative() != null) {
                        insn = Insn.NEGATIVE;
                    } else if (nature.creative() != null) {
                        insn = Insn.CREATIVE;
                    } else if (nature.successive() != null) {
                        insn = Insn.SUCCESSIVE;
                    } else if (nature.double_() != null) {
                        insn = Insn.DOUBLE;
                    } else if (nature.triple() != null) {
                        insn = Insn.TRIPLE;
                    } else if (nature.quintuple() != null) {
                        insn = Insn.QUINTUPLE;
                    } else if (nature.septuple() != null) {
                        insn = Insn.SEPTUPLE;
                    } else if (nature.additive() != null) {
                        insn = Insn.ADDITIVE;
                    } else if (nature.multiplicative() != null) {
                        insn = Insn.MULTIPLICATIVE;
                    } else if (nature.duplicative() != null) {
                        insn = Insn.DUPLICATIVE;
                    } else if (nature.permutative() != null) {
                        insn = Insn.PERMUTATIVE;
                    } else if (nature.executive() != null) {
                        insn = Insn.EXECUTIVE;
                    } else if (nature.grouping() != null) {
                        insn = Insn.GROUPING;
                    } else if (nature.semantic() != null) {
                        insn = Insn.SEMANTIC;
                    } else {
                        // Reached only when the node has none of the alternatives checked above.
                        throw new EthosInstructionUnimplementedException(parseTree.getText());
                    }

                    executeInsn(context, insn);
                } else if (parseTree instanceof PanasiParser.QuoteContext quote) {
                    var text = quote.QUOTE().getText();
                    // Strips the first and last characters of the token text and stores only the
                    // text between them.
                    push(new QuoteQuark(text.substring(1, text.length() - 1)));
                }
            }
            // The run succeeded, so its pops stand and the record is discarded.
            poppedQuarks.clear();

            if (feedbackMessage != null) {
                player.sendSystemMessage(feedbackMessage);
            }
        } catch (ParseCancellationException e) {
            // The stack is restored from the snapshot only when this run popped something; a run
            // that only pushed keeps its pushes.
            if (!poppedQuarks.isEmpty()) {
                stack.clear();
                stack.addAll(stackBefore);
                poppedQuarks.clear();
            }
            // The parser's "line L:C message" text is wrapped in an EthosSyntaxException to
            // produce the chat component.
            player.sendSystemMessage(new EthosSyntaxException(e.getLocalizedMessage()).getComponent());
        } catch (EthosVMException e) {
            if (!poppedQuarks.isEmpty()) {
                stack.clear();
                stack.addAll(stackBefore);
                poppedQuarks.clear();
            }
            player.sendSystemMessage(e.getComponent());
        }
    }

    private void executeInsn(Spell.Context context, Insn insn) throws EthosVMException {
        // NOP has no case here, so it changes nothing.
        switch (insn) {
            case REVERSE -> clearPartialState();
            // Replaces the top number with its reciprocal in double arithmetic, so 4 becomes 0.25.
            case INVERSE -> replace(NumberQuark.of(1.0 / peek().asNumber().valueDouble()));
            case NEGATIVE -> replace(NumberQuark.of(-peek().asNumber().valueDouble()));
            case CREATIVE -> push(NumberQuark.of(0));
            case SUCCESSIVE -> addQuark(1);
            case DOUBLE -> multiplyQuark(2);
            case TRIPLE -> multiplyQuark(3);
            case QUINTUPLE -> multiplyQuark(5);
            case SEPTUPLE -> multiplyQuark(7);
            // Pops the top number and adds it to the one beneath it, so a stack of 3 and 4 becomes
            // 7.
            case ADDITIVE -> addQuark(pop().asNumber().valueDouble());
            case MULTIPLICATIVE -> multiplyQuark(pop().asNumber().valueDouble());
            case DUPLICATIVE -> push(peek());
            // Pops a count n, then pops n quarks and pushes them back in the order they were
            // popped, which reverses the top n. For example, a, b, c under a 2 ends as a, c, b.
            case PERMUTATIVE -> {
                final int len = pop().asNumber().valueInt();
                // Capacity is clamped to between 0 and the number of quarks above the floor, so a
                // negative or huge count cannot make the ArrayList constructor throw or
                // over-allocate. A count larger than what is available still fails inside the loop
                // with EthosStackEmptyException.
                var quarks = new ArrayList<Quark<?>>(Math.max(0, Math.min(len, this.stack.size() - this.parentStackSize)));
                for (int i = 0; i < len; i++) {
                    quarks.add(pop());
                }
                pushAll(quarks);
            }
            case EXECUTIVE -> {
                // A number on top is a spell id; a quote on top is run as a sub-script; any other
                // type stays on the stack and nothing happens.
                if (peek().type() == Quark.Type.NUMBER) {
                    castSpell(context, pop().asNumber().valueInt());
                } else if (peek().type() == Quark.Type.QUOTE) {
                    if (usingScope) {
                        // The quote is popped before the argument is evaluated, so the child's
                        // floor is the stack size after that pop.
                        pop().asQuote().execute(context.withScope(EthosVMScope.of(this)));
                    } else {
                        pop().asQuote().execute(context);
                    }
                }
            }
            case GROUPING -> groupId = pop().asNumber().valueInt();
            case SEMANTIC -> {
                // x is popped first, so a script must push z, then y, then x before SEMANTIC.
                var x = pop().asNumber();
                var y = pop().asNumber();
                var z = pop().asNumber();
                semanticGroup.x = x.valueInt();
                semanticGroup.y = y.valueInt();
                semanticGroup.z = z.valueInt();
            }
        }
    }

    private void castSpell(Spell.Context context, int spellId) throws EthosVMException {
        // The lookup key is the current semanticGroup and groupId plus the popped id; an unknown
        // combination throws, and execute reports the error.
        var spell = SpellRegistryImpl.get(this.semanticGroup, this.groupId, spellId);

        if (spell == null) {
            throw new EthosSpellUnimplementedException(this.semanticGroup, this.groupId, spellId);
        }

        spell.execute(context);
    }

    public Quark<?> peek() throws EthosVMException {
        // This check guards the parent's quarks; the catch below applies only if the stack is
        // emptied from elsewhere.
        if (this.stack.size() <= this.parentStackSize) {
            throw new EthosStackEmptyException();
        }
        try {
            return this.stack.peek();
        } catch (EmptyStackException ex) {
            throw new EthosStackEmptyException();
        }
    }

    public Quark<?> pop() throws EthosVMException {
        if (this.stack.size() <= this.parentStackSize) {
            throw new EthosStackEmptyException();
        }

        var quark = this.stack.pop();
        // Each pop is recorded so that execute can tell whether a failed run must be rolled back.
        poppedQuarks.add(quark);
        return quark;
    }

    /**
     * Pushes have no floor check and are not recorded.
     */
    public void pushAll(Collection<Quark<?>> quarks) throws EthosVMException {
        this.stack.addAll(quarks);
    }

    public void pushAll(Quark<?>[] quarks) throws EthosVMException {
        // List.of rejects null elements, so an array that contains null throws before anything is
        // pushed.
        this.stack.addAll(List.of(quarks));
    }

    public void push(Quark<?> quark) throws EthosVMException {
        this.stack.push(quark);
    }

    public void addQuark(double x) throws EthosVMException {
        // Replaces the top with its sum with x, so SUCCESSIVE turns 5 into 6.
        replace(NumberQuark.of(peek().asNumber().valueDouble() + x));
    }

    public void multiplyQuark(double x) throws EthosVMException {
        replace(NumberQuark.of(peek().asNumber().valueDouble() * x));
    }

    /**
     * Swaps out the top quark without adding the old one to poppedQuarks.
     */
    public <T extends Quark<?>> void replace(T quark) throws EthosVMException {
        if (this.stack.size() <= this.parentStackSize) {
            throw new EthosStackEmptyException();
        }
        this.stack.pop();
        this.stack.push(quark);
    }

    public void halt() throws EthosHaltException {
        throw new EthosHaltException();
    }

    /**
     * Resets the group selectors and feedback, then drops only this scope's part of the stack: a
     * child pops down to its floor, and the root clears everything. Variables are kept.
     */
    public void clearPartialState() {
        this.semanticGroup = new Vector3i();
        this.groupId = 0;
        this.feedbackMessage = null;
        if (this.parentScope != null) {
            while (this.stack.size() > this.parentStackSize) {
                this.stack.pop();
            }
        } else {
            this.stack.clear();
        }
    }

    /**
     * Does everything clearPartialState does and also empties this scope's variables.
     */
    public void clearFullState() {
        clearPartialState();
        this.variables.clear();
    }

    /**
     * Clears the same stack range as clearPartialState but leaves groupId, semanticGroup and
     * feedbackMessage unchanged.
     */
    public void clearStackAndVariables() {
        if (this.parentScope != null) {
            while (this.stack.size() > this.parentStackSize) {
                this.stack.pop();
            }
        } else {
            this.stack.clear();
        }
        this.variables.clear();
    }

    public void setVariable(int index, Quark<?> value) throws EthosVMException {
        this.variables.put(index, value);
    }

    public Quark<?> getVariable(int index) throws EthosVMException {
        // A missing index becomes EthosNoVariableException instead of a null return.
        if (!this.variables.containsKey(index)) {
            throw new EthosNoVariableException(index);
        }
        return this.variables.get(index);
    }

    public void setUsingScope(boolean usingScope) {
        this.usingScope = usingScope;
    }

    /**
     * Returns the live shared stack, including quarks below this scope's floor.
     */
    public Collection<Quark<?>> getStack() {
        return this.stack;
    }

    public boolean isUsingScope() {
        return usingScope;
    }

    /**
     * Turns any syntax error into a ParseCancellationException, which execute catches; reports of
     * ambiguity, full-context attempts and context sensitivity are ignored.
     */
    private static class ErrorListener implements ANTLRErrorListener {

        @Override
        public void syntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line, int charPositionInLine, String msg, RecognitionException e) {
            throw new ParseCancellationException("line " + line + ":" + charPositionInLine + " " + msg, e);
        }

        @Override
        public void reportAmbiguity(Parser recognizer, DFA dfa, int startIndex, int stopIndex, boolean exact, BitSet ambigAlts, ATNConfigSet configs) {

        }

        @Override
        public void reportAttemptingFullContext(Parser recognizer, DFA dfa, int startIndex, int stopIndex, BitSet conflictingAlts, ATNConfigSet configs) {

        }

        @Override
        public void reportContextSensitivity(Parser recognizer, DFA dfa, int startIndex, int stopIndex, int prediction, ATNConfigSet configs) {

        }
    }
}
