package lgbt.greenhouse.glim.antlr;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link PanasiParser}.
 */
public interface PanasiParserListener extends ParseTreeListener {
    /**
     * Enter a parse tree produced by {@link PanasiParser#story}.
     * @param ctx the parse tree
     */
    void enterStory(PanasiParser.StoryContext ctx);
    /**
     * Exit a parse tree produced by {@link PanasiParser#story}.
     * @param ctx the parse tree
     */
    void exitStory(PanasiParser.StoryContext ctx);
    /**
     * Enter a parse tree produced by the {@code nil}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void enterNil(PanasiParser.NilContext ctx);
    /**
     * Exit a parse tree produced by the {@code nil}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void exitNil(PanasiParser.NilContext ctx);
    /**
     * Enter a parse tree produced by the {@code reverse}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void enterReverse(PanasiParser.ReverseContext ctx);
    /**
     * Exit a parse tree produced by the {@code reverse}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void exitReverse(PanasiParser.ReverseContext ctx);
    /**
     * Enter a parse tree produced by the {@code inverse}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void enterInverse(PanasiParser.InverseContext ctx);
    /**
     * Exit a parse tree produced by the {@code inverse}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void exitInverse(PanasiParser.InverseContext ctx);
    /**
     * Enter a parse tree produced by the {@code negative}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void enterNegative(PanasiParser.NegativeContext ctx);
    /**
     * Exit a parse tree produced by the {@code negative}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void exitNegative(PanasiParser.NegativeContext ctx);
    /**
     * Enter a parse tree produced by the {@code creative}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void enterCreative(PanasiParser.CreativeContext ctx);
    /**
     * Exit a parse tree produced by the {@code creative}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void exitCreative(PanasiParser.CreativeContext ctx);
    /**
     * Enter a parse tree produced by the {@code successive}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void enterSuccessive(PanasiParser.SuccessiveContext ctx);
    /**
     * Exit a parse tree produced by the {@code successive}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void exitSuccessive(PanasiParser.SuccessiveContext ctx);
    /**
     * Enter a parse tree produced by the {@code double}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void enterDouble(PanasiParser.DoubleContext ctx);
    /**
     * Exit a parse tree produced by the {@code double}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void exitDouble(PanasiParser.DoubleContext ctx);
    /**
     * Enter a parse tree produced by the {@code triple}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void enterTriple(PanasiParser.TripleContext ctx);
    /**
     * Exit a parse tree produced by the {@code triple}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void exitTriple(PanasiParser.TripleContext ctx);
    /**
     * Enter a parse tree produced by the {@code quintuple}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void enterQuintuple(PanasiParser.QuintupleContext ctx);
    /**
     * Exit a parse tree produced by the {@code quintuple}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void exitQuintuple(PanasiParser.QuintupleContext ctx);
    /**
     * Enter a parse tree produced by the {@code septuple}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void enterSeptuple(PanasiParser.SeptupleContext ctx);
    /**
     * Exit a parse tree produced by the {@code septuple}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void exitSeptuple(PanasiParser.SeptupleContext ctx);
    /**
     * Enter a parse tree produced by the {@code additive}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void enterAdditive(PanasiParser.AdditiveContext ctx);
    /**
     * Exit a parse tree produced by the {@code additive}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void exitAdditive(PanasiParser.AdditiveContext ctx);
    /**
     * Enter a parse tree produced by the {@code multiplicative}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void enterMultiplicative(PanasiParser.MultiplicativeContext ctx);
    /**
     * Exit a parse tree produced by the {@code multiplicative}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void exitMultiplicative(PanasiParser.MultiplicativeContext ctx);
    /**
     * Enter a parse tree produced by the {@code duplicative}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void enterDuplicative(PanasiParser.DuplicativeContext ctx);
    /**
     * Exit a parse tree produced by the {@code duplicative}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void exitDuplicative(PanasiParser.DuplicativeContext ctx);
    /**
     * Enter a parse tree produced by the {@code permutative}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void enterPermutative(PanasiParser.PermutativeContext ctx);
    /**
     * Exit a parse tree produced by the {@code permutative}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void exitPermutative(PanasiParser.PermutativeContext ctx);
    /**
     * Enter a parse tree produced by the {@code executive}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void enterExecutive(PanasiParser.ExecutiveContext ctx);
    /**
     * Exit a parse tree produced by the {@code executive}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void exitExecutive(PanasiParser.ExecutiveContext ctx);
    /**
     * Enter a parse tree produced by the {@code grouping}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void enterGrouping(PanasiParser.GroupingContext ctx);
    /**
     * Exit a parse tree produced by the {@code grouping}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void exitGrouping(PanasiParser.GroupingContext ctx);
    /**
     * Enter a parse tree produced by the {@code semantic}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void enterSemantic(PanasiParser.SemanticContext ctx);
    /**
     * Exit a parse tree produced by the {@code semantic}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void exitSemantic(PanasiParser.SemanticContext ctx);
    /**
     * Enter a parse tree produced by the {@code nature}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void enterNature(PanasiParser.NatureContext ctx);
    /**
     * Exit a parse tree produced by the {@code nature}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void exitNature(PanasiParser.NatureContext ctx);
    /**
     * Enter a parse tree produced by the {@code quote}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void enterQuote(PanasiParser.QuoteContext ctx);
    /**
     * Exit a parse tree produced by the {@code quote}
     * labeled alternative.
     * @param ctx the parse tree
     */
    void exitQuote(PanasiParser.QuoteContext ctx);
}
