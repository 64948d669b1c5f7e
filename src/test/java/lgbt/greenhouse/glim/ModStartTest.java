/*
 * Starts an integrated server and checks that the registries hold what mod start-up registers:
 * items, blocks, a data component, a consume effect, network payloads, creative tabs and the axe
 * stripping pair. A second test checks that a mixin added the wing ability accessors to player
 * abilities. Some registry ids differ from the Java field names, so the lookups pin the ids that
 * saved worlds and data files use.
 */
package lgbt.greenhouse.glim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import lgbt.greenhouse.glim.block.ModBlocks;
import lgbt.greenhouse.glim.component.ModComponents;
import lgbt.greenhouse.glim.item.ModItems;
import lgbt.greenhouse.glim.item.SpellTabletItem;
import lgbt.greenhouse.glim.network.clientbound.ClientboundOpenSpellTabletPayload;
import lgbt.greenhouse.glim.network.serverbound.ServerboundSetChatCastingPayload;
import lgbt.greenhouse.glim.network.serverbound.ServerboundUpdateSpellTabletPayload;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RotatedPillarBlock;

import org.junit.jupiter.api.Test;

class ModStartTest {
    @Test
    void startRegistersEverythingTheGameLooksUp() {
        IntegratedServer server = IntegratedServer.start();
        assertInstanceOf(SpellTabletItem.class, BuiltInRegistries.ITEM.getValue(Glim.modId("spell_tablet")));
        // The crystal, star and dust fields are registered under "glim_" ids, not "cerulium_"
        // ones.
        assertSame(ModItems.CERULIUM_CRYSTAL, BuiltInRegistries.ITEM.getValue(Glim.modId("glim_crystal")));
        assertSame(ModItems.CERULIUM_STAR, BuiltInRegistries.ITEM.getValue(Glim.modId("glim_star")));
        assertSame(ModItems.CERULIUM_DUST, BuiltInRegistries.ITEM.getValue(Glim.modId("glim_dust")));
        // A block and its item share one id, and the pair's block and item accessors return the
        // registered objects.
        assertSame(ModBlocks.SODALITE_WALL.block(), BuiltInRegistries.BLOCK.getValue(Glim.modId("sodalite_wall")));
        assertSame(ModBlocks.SODALITE_WALL.item(), BuiltInRegistries.ITEM.getValue(Glim.modId("sodalite_wall")));
        // The tablet's story component is registered as "hex_tablet_story".
        assertSame(ModComponents.SPELL_TABLET_STORY, BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Glim.modId("hex_tablet_story")));
        assertNotNull(BuiltInRegistries.CONSUME_EFFECT_TYPE.getValue(Glim.modId("perception")));
        // Encoding and then decoding the update payload must give back an equal record, so the
        // codec keeps both the story text and the slot number.
        assertEquals(new ServerboundUpdateSpellTabletPayload("creative", 3), PayloadTypeRegistry.serverboundPlay().decode(
                ServerboundUpdateSpellTabletPayload.TYPE.id(), PayloadTypeRegistry.serverboundPlay().encode(new ServerboundUpdateSpellTabletPayload("creative", 3))));
        // These two are only encoded; the test fails if encoding throws, which shows their types
        // are registered.
        PayloadTypeRegistry.serverboundPlay().encode(new ServerboundSetChatCastingPayload(true));
        PayloadTypeRegistry.clientboundPlay().encode(new ClientboundOpenSpellTabletPayload());

        CreativeModeTab logomancy = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Glim.modId("logomancy"));
        // The tab lists exactly these five items in this order.
        assertEquals(List.of(ModItems.SPELL_TABLET, ModItems.CERULIUM_CRYSTAL, ModItems.CERULIUM_STAR, ModItems.CERULIUM_DUST, ModItems.PERCEPTION_BOTTLE),
                logomancy.buildContents(new CreativeModeTab.ItemDisplayParameters(false)).stream().map(ItemStack::getItem).toList());
        assertEquals("Logomancy", logomancy.getDisplayName().getString());
        List<ItemStack> environment = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Glim.modId("environment")).buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        // The environment tab holds 33 entries, and blighted soil comes first.
        assertEquals(33, environment.size());
        assertSame(ModBlocks.BLIGHTED_SOIL.item(), environment.get(0).getItem());

        Level level = server.overworld();
        BlockPos pos = new BlockPos(0, 64, 0);
        // The wood is placed on the x axis so that the check after stripping shows the axis
        // carried over.
        level.setBlock(pos, ModBlocks.BLIGHTED_WOOD.block().defaultBlockState().setValue(RotatedPillarBlock.AXIS, "x"));
        ((AxeItem) Items.WOODEN_AXE).useOn(level, pos);
        // Stripping with an axe turns blighted wood into stripped blighted wood and keeps the AXIS
        // property, here "x".
        assertSame(ModBlocks.STRIPPED_BLIGHTED_WOOD.block(), level.getBlockState(pos).getBlock());
        assertEquals("x", level.getBlockState(pos).getValue(RotatedPillarBlock.AXIS));
    }

    @Test
    void mixinsAreApplied() {
        // The cast works only if the mixin added the interface to the abilities class; a new
        // player starts without wings.
        Ext_Abilities abilities = (Ext_Abilities) IntegratedServer.start().join("Mixed").getAbilities();
        assertFalse(abilities.glim$hasWings());
        abilities.glim$setHasWings(true);
        assertTrue(abilities.glim$hasWings());
    }
}
