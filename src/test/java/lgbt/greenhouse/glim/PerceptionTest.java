/*
 * Checks the perception resource end to end. A spell that costs perception fails when the player
 * has none, and drinking a perception bottle grants perception that the same spell then spends.
 * The value survives a rejoin, and saved values that are out of range are dropped on load. The
 * tests also cover brewing the bottle from cerulium dust and the HUD bar that slides in while the
 * hand holds a tagged item.
 */
package lgbt.greenhouse.glim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.util.List;

import lgbt.greenhouse.glim.attachment.PerceptionAttachment;
import lgbt.greenhouse.glim.attachment.ModAttachments;
import lgbt.greenhouse.glim.item.ModItems;
import lgbt.greenhouse.glim.vm.EthosVM;

import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class PerceptionTest {
    /** Sets the caster on fire for 20 ticks (trickster 1), which costs 4 perception. */
    private static final String IGNITE_SELF = "creative successive double double executive creative successive double double quintuple "
            + "creative successive grouping creative successive executive";

    @Test
    void aBottleGivesPerceptionThatSpellsSpend() {
        IntegratedServer server = IntegratedServer.start();
        ServerPlayer player = server.joinLocal("Seer");
        EthosVM vm = player.getAttachedOrCreate(ModAttachments.PLAYER_VM);
        // A fresh player has 0 perception, so the spell is refused: no fire, the value stays 0,
        // and the one chat message explains why.
        vm.execute(player.level(), player, IGNITE_SELF);
        assertEquals(0, player.getRemainingFireTicks());
        assertEquals(0, player.getAttachedOrCreate(ModAttachments.PERCEPTION).perception());
        assertEquals(List.of("You do not have enough perception."), player.receivedMessages.stream().map(Component::getString).toList());

        player.getInventory().setItem(0, new ItemStack(ModItems.PERCEPTION_BOTTLE));
        player.useItem(InteractionHand.MAIN_HAND);
        // Starting and then finishing the use is what makes the bottle count as drunk.
        player.finishUsingItem(InteractionHand.MAIN_HAND);
        // The check reads the client player's attachment, so it shows the server synced the new
        // value: 16 perception out of a maximum of 256.
        assertEquals(new PerceptionAttachment(16, 256), server.client().player.getAttached(ModAttachments.PERCEPTION));
        // The bottle is replaced by an empty glass bottle, and the amethyst bud sound plays at the
        // player's position.
        assertTrue(player.getInventory().getItem(0).is(Items.GLASS_BOTTLE));
        assertTrue(player.level().sounds.contains(new Level.PlayedSound(SoundEvents.LARGE_AMETHYST_BUD_BREAK, player.blockPosition(), player.getSoundSource())));

        vm.execute(player.level(), player, "reverse " + IGNITE_SELF);
        assertEquals(20, player.getRemainingFireTicks());
        // 16 minus the spell's cost of 4 leaves 12, and the 20 fire ticks show the spell ran.
        assertEquals(12, player.getAttached(ModAttachments.PERCEPTION).perception());
    }

    @Test
    void perceptionIsSavedAndOutOfRangeValuesAreRefusedOnLoad() {
        IntegratedServer server = IntegratedServer.start();
        ServerPlayer player = server.join("Keeper");
        // Adding 300 to a new player clamps the value at the maximum of 256, and rejoining shows
        // the clamped value was saved.
        PerceptionAttachment.change(player, 300);
        player.connection.disconnect(Component.literal("Bye"));
        player = server.join("Keeper");
        assertEquals(new PerceptionAttachment(256, 256), player.getAttached(ModAttachments.PERCEPTION));

        player.connection.disconnect(Component.literal("Bye"));
        // Edits the stored JSON directly so that the next join loads the bad values.
        JsonObject saved = server.getPlayerData().get("Keeper").getAsJsonObject("attachments").getAsJsonObject("glim:perception");
        saved.addProperty("perception", -1);
        // A negative perception makes loading drop the attachment entirely.
        assertFalse(server.join("Keeper").hasAttached(ModAttachments.PERCEPTION));
        saved.addProperty("perception", 5);
        saved.addProperty("max_perception", 0);
        // A maximum of 0 is refused in the same way, even with a non-negative perception of 5.
        assertFalse(server.join("Keeper").hasAttached(ModAttachments.PERCEPTION));
    }

    @Test
    void anyPotionWithCeruliumDustBrewsAPerceptionBottle() {
        PotionBrewing brewing = IntegratedServer.start().overworld().potionBrewing();
        ItemStack dust = new ItemStack(ModItems.CERULIUM_DUST);
        assertTrue(brewing.isIngredient(dust));
        // A plain potion brewed with cerulium dust becomes a perception bottle.
        assertTrue(brewing.brew(dust, new ItemStack(Items.POTION)).is(ModItems.PERCEPTION_BOTTLE));
        ItemStack bottle = new ItemStack(Items.GLASS_BOTTLE);
        // A glass bottle is not a valid mix with dust, so brewing leaves it unchanged, and the
        // bottle is not an ingredient itself.
        assertFalse(brewing.hasMix(bottle, dust));
        assertTrue(brewing.brew(dust, bottle).is(Items.GLASS_BOTTLE));
        assertFalse(brewing.isIngredient(bottle));
    }

    @Test
    void theBarSlidesInWhileTheHandHoldsATaggedItem() {
        IntegratedServer server = IntegratedServer.start();
        Minecraft client = server.client();
        ServerPlayer player = server.joinLocal("Watcher");
        PerceptionAttachment.change(player, 64);
        player.getInventory().setItem(0, new ItemStack(ModItems.SPELL_TABLET));
        player.syncInventory();
        List<String> frame = List.of();
        // Thirty frames give the bar time to finish sliding in before the last frame's draw log is
        // checked.
        for (int i = 0; i < 30; i++) frame = client.extractFrame().log;
        // The bar is drawn as a 16x128 slice of a 128x128 sheet at 8,8, plus a 16x32 slice drawn
        // at 8,104.
        assertTrue(frame.contains("sprite glim:perception_bar part 0,0 of 128x128 at 8,8 size 16x128"), frame.toString());
        assertTrue(frame.contains("sprite glim:perception_bar part 16,96 of 128x128 at 8,104 size 16x32"));

        player.getInventory().setItem(0, new ItemStack(ModItems.CERULIUM_DUST));
        player.syncInventory();
        for (int i = 0; i < 30; i++) frame = client.extractFrame().log;
        // Dust is not a tagged item, so after thirty more frames nothing in the log mentions the
        // bar.
        assertTrue(frame.stream().noneMatch(entry -> entry.contains("perception_bar")));
    }
}
