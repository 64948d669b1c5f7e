/*
 * Defines two creative inventory tabs, one for spell items and one for environment blocks, each
 * with a registry key in the glim namespace. The tab objects are built when the class loads, but
 * their icon suppliers and item-list lambdas run only when the game asks for them. Glim calls
 * initialize once during startup to put both tabs into the built-in creative tab registry under
 * their keys.
 */
package lgbt.greenhouse.glim;

import lgbt.greenhouse.glim.block.ModBlocks;
import lgbt.greenhouse.glim.item.ModItems;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public final class ModCreativeTabs {
    /**
     * Key glim:logomancy, paired with LOGOMANCY at registration, whose title is read from
     * itemGroup.glim.logomancy.
     */
    public static final ResourceKey<CreativeModeTab> LOGOMANCY_KEY = ResourceKey.create(
            Registries.CREATIVE_MODE_TAB,
            Glim.modId("logomancy")
    );
    public static final ResourceKey<CreativeModeTab> ENVIRONMENT_KEY = ResourceKey.create(
            Registries.CREATIVE_MODE_TAB,
            Glim.modId("environment")
    );

    /**
     * ModItems is referenced only inside the icon supplier and the item-list lambda, so building
     * this field does not touch the items.
     */
    public static final CreativeModeTab LOGOMANCY = FabricCreativeModeTab.builder()
            .icon(() -> new ItemStack(ModItems.SPELL_TABLET))
            .title(Component.translatable("itemGroup.glim.logomancy"))
            .displayItems((parameters, output) -> {
                // Entries appear in the tab in the order they are accepted here.
                output.accept(ModItems.SPELL_TABLET);
                output.accept(ModItems.CERULIUM_CRYSTAL);
                output.accept(ModItems.CERULIUM_STAR);
                output.accept(ModItems.CERULIUM_DUST);
                output.accept(ModItems.PERCEPTION_BOTTLE);
            })
            .build();

    /**
     * Built the same way as LOGOMANCY, with the blighted soil block as the icon and blocks passed
     * as item-likes, so each shows through its item form.
     */
    public static final CreativeModeTab ENVIRONMENT = FabricCreativeModeTab.builder()
            .icon(() -> new ItemStack(ModBlocks.BLIGHTED_SOIL))
            .title(Component.translatable("itemGroup.glim.environment"))
            .displayItems((parameters, output) -> {
                // generic blocks
                output.accept(ModBlocks.BLIGHTED_SOIL);
                // sodalite
                output.accept(ModBlocks.SODALITE);
                // Each stone family lists its base block first, then stairs, slab and wall in that
                // order.
                output.accept(ModBlocks.SODALITE_STAIRS);
                output.accept(ModBlocks.SODALITE_SLAB);
                output.accept(ModBlocks.SODALITE_WALL);
                // cobbled sodalite
                output.accept(ModBlocks.COBBLED_SODALITE);
                output.accept(ModBlocks.COBBLED_SODALITE_STAIRS);
                output.accept(ModBlocks.COBBLED_SODALITE_SLAB);
                output.accept(ModBlocks.COBBLED_SODALITE_WALL);
                // blighted trees
                output.accept(ModBlocks.BLIGHTED_LEAVES);
                // The blighted wood set runs from leaves and logs through stripped forms and
                // planks to the shaped and redstone pieces.
                output.accept(ModBlocks.BLIGHTED_LOG);
                output.accept(ModBlocks.BLIGHTED_WOOD);
                output.accept(ModBlocks.STRIPPED_BLIGHTED_LOG);
                output.accept(ModBlocks.STRIPPED_BLIGHTED_WOOD);
                output.accept(ModBlocks.BLIGHTED_PLANKS);
                output.accept(ModBlocks.BLIGHTED_STAIRS);
                output.accept(ModBlocks.BLIGHTED_SLAB);
                output.accept(ModBlocks.BLIGHTED_WALL);
                output.accept(ModBlocks.BLIGHTED_FENCE);
                output.accept(ModBlocks.BLIGHTED_FENCE_GATE);
                output.accept(ModBlocks.BLIGHTED_PRESSURE_PLATE);
                output.accept(ModBlocks.BLIGHTED_BUTTON);
                output.accept(ModBlocks.BLIGHTED_DOOR);
                output.accept(ModBlocks.BLIGHTED_TRAPDOOR);
                // cerulium and orchidium
                output.accept(ModBlocks.CERULIUM_BLOCK);
                // Cerulium has only its full block, while orchidium and cut orchidium each add
                // stairs, slab and wall.
                output.accept(ModBlocks.ORCHIDIUM_BLOCK);
                output.accept(ModBlocks.ORCHIDIUM_STAIRS);
                output.accept(ModBlocks.ORCHIDIUM_SLAB);
                output.accept(ModBlocks.ORCHIDIUM_WALL);
                output.accept(ModBlocks.CUT_ORCHIDIUM);
                output.accept(ModBlocks.CUT_ORCHIDIUM_STAIRS);
                output.accept(ModBlocks.CUT_ORCHIDIUM_SLAB);
                output.accept(ModBlocks.CUT_ORCHIDIUM_WALL);
            })
            .build();

    /**
     * Private constructor, since only the static members are used.
     */
    private ModCreativeTabs() {
    }

    /**
     * Pairs each key with its tab; Glim calls this after ModServerNetworking and before ModItems.
     */
    public static void initialize() {
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, LOGOMANCY_KEY, LOGOMANCY);
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, ENVIRONMENT_KEY, ENVIRONMENT);
    }
}
