/*
 * Runs stories on a player's Ethos VM and checks the resulting stack and the chat messages. The
 * stack lives in the player's attachment, so it carries from one cast to the next within a test. A
 * failed story puts the stack back as it was and sends one translated message. The last test walks
 * a parse tree with a listener to check the callback order.
 */
package lgbt.greenhouse.glim.vm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import lgbt.greenhouse.glim.antlr.PanasiLexer;
import lgbt.greenhouse.glim.antlr.PanasiParser;
import lgbt.greenhouse.glim.antlr.PanasiParserBaseListener;
import lgbt.greenhouse.glim.attachment.ModAttachments;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.tree.ParseTreeWalker;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EthosVMTest {
    private ServerPlayer player;

    @BeforeEach
    void join() {
        // Each test starts a new server and player, so the stack and the messages begin empty.
        player = IntegratedServer.start().join("Caster");
    }

    /**
     * Returns the stack as the listing shows it after the story ran, including quarks left by
     * earlier casts.
     */
    private List<String> cast(String story) {
        EthosVM vm = player.getAttachedOrCreate(ModAttachments.PLAYER_VM);
        vm.execute(player.level(), player, story);
        return vm.getStack().stream().map(Object::toString).toList();
    }

    private List<String> messages() {
        return player.receivedMessages.stream().map(Component::getString).toList();
    }

    @Test
    void storyLeavesItsNumberOnThePlayersStack() {
        assertEquals(List.of("2"), cast("creative successive double"));
    }

    @Test
    void arithmeticNatures() {
        // 3 times 2 gives 6, negative gives -6, and inverse gives -1/6; the upper-case CREATIVE
        // and mixed-case Negative show that words match regardless of case.
        assertEquals(List.of("-0.16666666666666666"), cast("CREATIVE successive triple creative successive double multiplicative Negative inverse"));
        assertEquals(List.of("2", "1"), cast("reverse creative successive creative successive double creative successive double permutative"));
        assertEquals(List.of("36", "36"), cast("reverse nil creative successive quintuple septuple successive duplicative"));
    }

    @Test
    void quotesRunInAChildScopeUnlessScopeIsOff() {
        // In scope a quote cannot pop its parent's quarks; iteration (scholar 5) runs a quote three times.
        assertEquals(List.of("1"), cast("creative successive [additive] executive"));
        assertEquals(List.of("The stack is empty."), messages());
        assertEquals(List.of("1", "1", "1"), cast("reverse creative successive triple grouping [creative successive] "
                + "creative successive triple creative successive double double successive executive"));
        // scope_dissolution (novice 8) with 0 turns scope off; the quote then works on the same stack.
        assertEquals(List.of("3"), cast("reverse creative creative successive double double double executive "
                + "creative successive triple grouping creative [successive] creative successive triple creative successive double double successive executive"));
    }

    @Test
    void variablesRoundTrip() {
        assertEquals(List.of("8"), cast("creative successive triple grouping creative successive double double double creative successive "
                + "creative successive double executive creative successive creative successive triple executive"));
        // Reading variable 2, which was never set, fails with a message naming it.
        cast("reverse creative successive triple grouping creative successive double creative successive triple executive");
        assertEquals(List.of("There is no variable 2."), messages());
    }

    @Test
    void vectorSpells() {
        // measure (actuary 6) of (4, 3)
        assertEquals(List.of("5"), cast("creative successive double double grouping creative successive double double "
                + "creative successive triple creative successive double creative successive double triple executive"));
        // duplication (actuary 0) of (1, 2), then reversal (actuary 3) of the copy
        assertEquals(List.of("1", "2", "-1", "-2"), cast("reverse creative successive double double grouping creative successive "
                + "creative successive double creative successive double creative executive creative successive double creative successive triple executive"));
        // normal (actuary 8) needs three components
        cast("reverse creative successive double double grouping creative successive double creative successive double double double executive");
        // The two-component vector (4, 3) is refused, and the message gives both counts.
        assertEquals(List.of("The vector has 2 components; at least 3 are needed."), messages());
    }

    @Test
    void errorsReachThePlayerTranslatedAndRestoreTheStack() {
        // A failed story leaves the stack as it was before it.
        cast("creative successive creative successive double");
        // The stack holds 1 and 2 from the previous cast; the first additive leaves one value, the
        // second fails, and the whole story is undone back to 1 and 2.
        assertEquals(List.of("1", "2"), cast("additive additive"));
        // The lexer fails at column 9, the "f" of "foo".
        cast("creative foo");
        cast("[x] successive");
        cast("reverse creative successive double triple successive successive successive executive");
        cast("creative successive executive");
        // One message per failed story, in cast order.
        assertEquals(List.of("The stack is empty.", "Syntax error: line 1:9 token recognition error at: 'f'",
                "Wrong type: got QUOTE, expected NUMBER.", "Unknown spell 9 in semantic group (0, 0, 0), group 0.",
                "The spell was halted."), messages());
    }

    @Test
    void listenerReceivesTheWalk() {
        List<String> calls = new ArrayList<>();
        // Only the outer quote fires exitQuote; the nested [double] is part of its text, as the
        // single quote entry shows.
        var parser = new PanasiParser(new CommonTokenStream(new PanasiLexer(CharStreams.fromString("creative [successive [double]]"))));
        ParseTreeWalker.DEFAULT.walk(new PanasiParserBaseListener() {
            @Override public void enterStory(PanasiParser.StoryContext ctx) { calls.add("story"); }
            @Override public void enterCreative(PanasiParser.CreativeContext ctx) { calls.add("creative"); }
            @Override public void exitQuote(PanasiParser.QuoteContext ctx) { calls.add(ctx.getText()); }
        }, parser.story());
        assertEquals(List.of("story", "creative", "[successive [double]]"), calls);
    }
}
