/*
 * No-op ANTLR listener for the Panasi grammar in which every callback ignores its argument and
 * returns, so a subclass overrides only the nodes it cares about. A ParseTreeWalker walking a tree
 * from PanasiParser calls a node's enter, walks its children, then calls its exit, so overridden
 * callbacks fire in depth-first order. No state is kept, so one instance can be reused across
 * walks.
 */
package lgbt.greenhouse.glim.antlr;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * This class provides an empty implementation of {@link PanasiParserListener},
 * which can be extended to create a listener which only needs to handle a subset
 * of the available methods.
 */
public class PanasiParserBaseListener implements PanasiParserListener {
    /**
     * story is the only plain rule here; every pair below belongs to a labeled alternative with
     * its own context class.
     */
    @Override public void enterStory(PanasiParser.StoryContext ctx) { }
    @Override public void exitStory(PanasiParser.StoryContext ctx) { }
    /**
     * Because each labeled alternative has its own context type, an override sees only nodes of
     * that alternative and not its siblings.
     */
    @Override public void enterNil(PanasiParser.NilContext ctx) { }
    @Override public void exitNil(PanasiParser.NilContext ctx) { }
    @Override public void enterReverse(PanasiParser.ReverseContext ctx) { }
    @Override public void exitReverse(PanasiParser.ReverseContext ctx) { }
    @Override public void enterInverse(PanasiParser.InverseContext ctx) { }
    @Override public void exitInverse(PanasiParser.InverseContext ctx) { }
    @Override public void enterNegative(PanasiParser.NegativeContext ctx) { }
    @Override public void exitNegative(PanasiParser.NegativeContext ctx) { }
    @Override public void enterCreative(PanasiParser.CreativeContext ctx) { }
    @Override public void exitCreative(PanasiParser.CreativeContext ctx) { }
    @Override public void enterSuccessive(PanasiParser.SuccessiveContext ctx) { }
    @Override public void exitSuccessive(PanasiParser.SuccessiveContext ctx) { }
    @Override public void enterDouble(PanasiParser.DoubleContext ctx) { }
    @Override public void exitDouble(PanasiParser.DoubleContext ctx) { }
    @Override public void enterTriple(PanasiParser.TripleContext ctx) { }
    @Override public void exitTriple(PanasiParser.TripleContext ctx) { }
    @Override public void enterQuintuple(PanasiParser.QuintupleContext ctx) { }
    @Override public void exitQuintuple(PanasiParser.QuintupleContext ctx) { }
    @Override public void enterSeptuple(PanasiParser.SeptupleContext ctx) { }
    @Override public void exitSeptuple(PanasiParser.SeptupleContext ctx) { }
    @Override public void enterAdditive(PanasiParser.AdditiveContext ctx) { }
    @Override public void exitAdditive(PanasiParser.AdditiveContext ctx) { }
    @Override public void enterMultiplicative(PanasiParser.MultiplicativeContext ctx) { }
    @Override public void exitMultiplicative(PanasiParser.MultiplicativeContext ctx) { }
    @Override public void enterDuplicative(PanasiParser.DuplicativeContext ctx) { }
    @Override public void exitDuplicative(PanasiParser.DuplicativeContext ctx) { }
    @Override public void enterPermutative(PanasiParser.PermutativeContext ctx) { }
    @Override public void exitPermutative(PanasiParser.PermutativeContext ctx) { }
    @Override public void enterExecutive(PanasiParser.ExecutiveContext ctx) { }
    @Override public void exitExecutive(PanasiParser.ExecutiveContext ctx) { }
    @Override public void enterGrouping(PanasiParser.GroupingContext ctx) { }
    @Override public void exitGrouping(PanasiParser.GroupingContext ctx) { }
    @Override public void enterSemantic(PanasiParser.SemanticContext ctx) { }
    @Override public void exitSemantic(PanasiParser.SemanticContext ctx) { }
    @Override public void enterNature(PanasiParser.NatureContext ctx) { }
    @Override public void exitNature(PanasiParser.NatureContext ctx) { }
    @Override public void enterQuote(PanasiParser.QuoteContext ctx) { }
    @Override public void exitQuote(PanasiParser.QuoteContext ctx) { }

    /**
     * For every rule node the walker calls enterEveryRule before the node-specific enter, and
     * exitEveryRule after the node-specific exit.
     */
    @Override public void enterEveryRule(ParserRuleContext ctx) { }
    @Override public void exitEveryRule(ParserRuleContext ctx) { }
    /**
     * Called for each token leaf, between the enter and exit of the node that holds it.
     */
    @Override public void visitTerminal(TerminalNode node) { }
    /**
     * The walker calls this instead of visitTerminal for error tokens, so overriding only
     * visitTerminal skips them.
     */
    @Override public void visitErrorNode(ErrorNode node) { }
}
