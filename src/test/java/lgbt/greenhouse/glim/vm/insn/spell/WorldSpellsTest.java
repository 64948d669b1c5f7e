/*
 * Runs spells through each player's EthosVM on an IntegratedServer and checks what they do to the
 * world. Each test joins a caster with a given perception, then casts stories put together from
 * number(), the SELF or LOOKED_AT target stories, a TRICKSTER or EXPERT group, a spell number and
 * executive. Assertions read back health, position, attributes, abilities on server and client,
 * fire ticks, recorded explosions, chat messages and the perception left after costs.
 */
package lgbt.greenhouse.glim.vm.insn.spell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import lgbt.greenhouse.glim.Ext_Abilities;
import lgbt.greenhouse.glim.Glim;
import lgbt.greenhouse.glim.attachment.ModAttachments;
import lgbt.greenhouse.glim.attachment.PerceptionAttachment;
import lgbt.greenhouse.glim.vm.EthosVM;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

import org.junit.jupiter.api.Test;

class WorldSpellsTest {
    /**
     * The story for 4 followed by executive; it leaves the caster as the target, as the blink test
     * shows by finding the caster itself moved.
     */
    private static final String SELF = number(4) + " executive ";
    /** Pushes the entity the caster looks at (novice 5, then ray cast, novice 6). */
    private static final String LOOKED_AT = SELF + SELF + number(5) + " executive " + number(6) + " executive ";
    /**
     * The story for 1 followed by grouping; EXPERT is the same with negative, so -1. Most casts
     * end with one of these, then a spell number and executive.
     */
    private static final String TRICKSTER = "creative successive grouping ";
    private static final String EXPERT = "creative successive negative grouping ";

    /** A story that pushes n, built from creative, successive and double. */
    private static String number(int n) {
        // Reading creative as 0, successive as +1 and double as ×2, n is built upward: 5 gives
        // creative successive double double successive (0, 1, 2, 4, 5). n must not be negative,
        // since a negative n never reaches 0 and the recursion overflows the stack, so the tests
        // append negative instead.
        if (n == 0) return "creative";
        return n % 2 == 0 ? number(n / 2) + " double" : number(n - 1) + " successive";
    }

    /**
     * The cost assertions count down from the perception passed here; in the blink test, 100 falls
     * to 40.
     */
    private static ServerPlayer caster(IntegratedServer server, String name, long perception) {
        ServerPlayer player = server.joinLocal(name);
        PerceptionAttachment.change(player, perception);
        return player;
    }

    private static List<String> cast(ServerPlayer player, String story) {
        // The VM is a per-player attachment created on first use, so later casts by the same
        // player reuse it; the returned list is its stack after the story, as strings.
        EthosVM vm = player.getAttachedOrCreate(ModAttachments.PLAYER_VM);
        vm.execute(player.level(), player, "reverse " + story);
        return vm.getStack().stream().map(Object::toString).toList();
    }

    @Test
    void blinkHurtsTheCasterWithItsDamageTypeAndMovesTheTarget() {
        ServerPlayer player = caster(IntegratedServer.start(), "Blinker", 100);
        // The direction (2, 0, 0) is longer than one; the target still moves the maximum distance, 8.
        cast(player, SELF + "creative creative " + number(2) + " " + number(8) + " " + TRICKSTER + number(2) + " executive");
        assertEquals("glim.blink", player.getLastDamageSource().type().msgId());
        // The blink's damage is expected to be e (about 2.718) off 20 health, within 1e-4.
        assertEquals(20 - (float) Math.E, player.getHealth(), 1e-4);
        assertEquals(8, player.position().x());
        // 100 - 40 = 60 perception spent on this one blink.
        assertEquals(40, player.getAttached(ModAttachments.PERCEPTION).perception());
    }

    @Test
    void fireIgnitesForItsTicksAndANegativeCountCostsNothing() {
        ServerPlayer player = caster(IntegratedServer.start(), "Stoker", 100);
        cast(player, SELF + number(10) + " " + TRICKSTER + number(1) + " executive");
        assertEquals(10, player.getRemainingFireTicks());
        // The check below comes after both casts and finds 98, so the whole cost of 2 is the first
        // cast's and the negative count costs nothing.
        cast(player, SELF + number(10) + " negative " + TRICKSTER + number(1) + " executive");
        assertEquals(100 - 2, player.getAttached(ModAttachments.PERCEPTION).perception());
    }

    @Test
    void bombExplodesWithTntInteractionOnlyWhileTheRuleIsOn() {
        IntegratedServer server = IntegratedServer.start();
        ServerPlayer player = caster(server, "Bomber", 100);
        String bomb = number(4) + " creative creative " + number(2) + " " + TRICKSTER + number(3) + " executive";
        cast(player, bomb);
        // Turned off between the two casts, so the last two recorded explosions are one with the
        // rule on and one with it off.
        server.overworld().getGameRules().set(GameRules.TNT_EXPLODES, false);
        cast(player, bomb);
        List<Level.Explosion> explosions = server.overworld().explosions;
        Level.Explosion on = explosions.get(explosions.size() - 2);
        Level.Explosion off = explosions.get(explosions.size() - 1);
        // The pushed 4, 0, 0 and 2 are expected as an explosion at z = 4 with radius 2.
        assertEquals(List.of(Level.ExplosionInteraction.TNT, true, 4.0, 2F), List.of(on.interaction(), on.fire(), on.z(), on.radius()));
        assertEquals(List.of(Level.ExplosionInteraction.NONE, false), List.of(off.interaction(), off.fire()));
        // Each cast costs 9 whether the rule is on or off: 100 - 18 = 82.
        assertEquals(100 - 2 * 9, player.getAttached(ModAttachments.PERCEPTION).perception());
    }

    @Test
    void scaleIsSetThenRead() {
        ServerPlayer player = caster(IntegratedServer.start(), "Giant", 100);
        cast(player, SELF + number(2) + " " + TRICKSTER + number(4) + " executive");
        assertTrue(player.getAttributes().getInstance(Attributes.STEP_HEIGHT).getModifier(Glim.modId("scale_application")) != null);
        // A scale of 2 is expected to double the step height to 1.2 (2 × 0.6) through the
        // scale_application modifier.
        assertEquals(2 * 0.6, player.getAttributes().getValue(Attributes.STEP_HEIGHT), 1e-9);
        // Spell 5 reads the scale back, and the stack must hold only 2.
        assertEquals(List.of("2"), cast(player, SELF + TRICKSTER + number(5) + " executive"));
    }

    @Test
    void wingsLastThroughAGameModeChangeAndARejoinUntilShorn() {
        IntegratedServer server = IntegratedServer.start();
        ServerPlayer player = caster(server, "Flyer", 256);
        // Perception 256 here; spell 101 under EXPERT grants wings, checked on the client's copy
        // of the abilities as well.
        cast(player, SELF + EXPERT + number(101) + " executive");
        assertTrue(server.client().player.getAbilities().mayfly);
        player.setGameMode(GameType.SURVIVAL);
        assertTrue(player.getAbilities().mayfly);

        server.client().getConnection().disconnect();
        // The player returned by the rejoin is the one used from here on; wings and flight must
        // survive the rejoin on both server and client.
        player = server.joinLocal("Flyer");
        assertTrue(player.getAbilities().flying && ((Ext_Abilities) player.getAbilities()).glim$hasWings());
        assertTrue(server.client().player.getAbilities().flying);

        // Spell 103 takes the wings away; the mode change after it must then clear mayfly, the
        // wings flag and the WINGS attachment alike.
        cast(player, SELF + EXPERT + number(103) + " executive");
        player.setGameMode(GameType.SURVIVAL);
        assertEquals(List.of(false, false, false), List.of(player.getAbilities().mayfly, ((Ext_Abilities) player.getAbilities()).glim$hasWings(),
                player.getAttached(ModAttachments.WINGS)));
    }

    @Test
    void wrathFreezesTheMobInSightWhichThenCannotBeScaled() {
        IntegratedServer server = IntegratedServer.start();
        ServerPlayer player = caster(server, "Judge", 100);
        Mob mob = new Mob(server.overworld());
        // At (0, 0, 3), where LOOKED_AT is expected to find it.
        mob.setPos(0, 0, 3);
        server.overworld().addFreshEntity(mob);
        assertEquals(List.of("Mob"), cast(player, LOOKED_AT));
        cast(player, LOOKED_AT + EXPERT + number(28) + " executive");
        assertTrue(mob.isNoAi());
        // Scale 3 through spell 4 on the frozen mob must leave its scale at 1, and none of the
        // casts may send the caster a chat message.
        cast(player, LOOKED_AT + number(3) + " " + TRICKSTER + number(4) + " executive");
        assertEquals(1, mob.getAttributes().getValue(Attributes.SCALE));
        assertEquals(List.of(), player.receivedMessages.stream().map(Component::getString).toList());
    }
}
