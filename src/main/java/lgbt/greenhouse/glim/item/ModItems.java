/*
 * Creates and registers every mod item through register, which gives each item its registry key
 * before construction. The spell tablet carries the story component, defaulting to empty text. The
 * perception bottle uses the consumable from ModConsumables and leaves a glass bottle behind.
 * initialize adds aliases so the glim_ item IDs load as the cerulium items, then sets up the
 * custom brewing mix.
 */
package lgbt.greenhouse.glim.item;

import java.util.function.Function;

import lgbt.greenhouse.glim.Glim;
import lgbt.greenhouse.glim.component.ModComponents;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class ModItems {
	/**
	 * Starts with an empty story and stacks to one.
	 */
	public static final Item SPELL_TABLET = register("spell_tablet", SpellTabletItem::new,
			new Item.Properties()
					.component(ModComponents.SPELL_TABLET_STORY, "")
					.stacksTo(1)
	);

	public static final Item CERULIUM_CRYSTAL = register("cerulium_crystal", Item::new,
			new Item.Properties()
	);

	public static final Item CERULIUM_STAR = register("cerulium_star", Item::new,
			new Item.Properties()
	);

	public static final Item CERULIUM_DUST = register("cerulium_dust", Item::new,
			new Item.Properties()
	);

	/**
	 * Leaves a glass bottle both when drunk and as a crafting remainder; it stacks to one.
	 */
	public static final Item PERCEPTION_BOTTLE = register("perception_bottle", Item::new,
			new Item.Properties()
					.craftRemainder(Items.GLASS_BOTTLE)
					.component(DataComponents.CONSUMABLE, ModConsumables.PERCEPTION_BOTTLE)
					.usingConvertsTo(Items.GLASS_BOTTLE)
					.stacksTo(1)
	);

	public static final TagKey<Item> PERCEPTION_BAR = TagKey.create(Registries.ITEM, Glim.modId("perception_bar"));

	private ModItems() {}

	public static void initialize() {
		BuiltInRegistries.ITEM.addAlias(Glim.modId("glim_crystal"), Glim.modId("cerulium_crystal"));
		BuiltInRegistries.ITEM.addAlias(Glim.modId("glim_star"), Glim.modId("cerulium_star"));
		BuiltInRegistries.ITEM.addAlias(Glim.modId("glim_dust"), Glim.modId("cerulium_dust"));

		CustomBrewing.initialize();
	}

	/**
	 * The key is set on the properties before the factory runs, because the item is built from
	 * those properties; the same key is then used to register it.
	 */
	public static <T extends Item> T register(String name, Function<Item.Properties, T> itemFactory, Item.Properties settings) {
		ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, Glim.modId(name));
		T item = itemFactory.apply(settings.setId(itemKey));
		Registry.register(BuiltInRegistries.ITEM, itemKey, item);
		return item;
	}
}
