/*
 * Registers the string data component that holds a spell tablet's text. It is saved with a string
 * codec and synced to clients as UTF-8. initialize adds an alias so data stored under
 * hex_tablet_story resolves to this component.
 */
package lgbt.greenhouse.glim.component;

import com.mojang.serialization.Codec;

import java.util.function.Function;

import lgbt.greenhouse.glim.Glim;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;

public final class ModComponents {
	public static final DataComponentType<String> SPELL_TABLET_STORY = register("spell_tablet_story",
			(builder) -> builder.persistent(Codec.STRING).networkSynchronized(ByteBufCodecs.STRING_UTF8)
	);

	private ModComponents() {}

	public static void initialize() {
		BuiltInRegistries.DATA_COMPONENT_TYPE.addAlias(Glim.modId("hex_tablet_story"), Glim.modId("spell_tablet_story"));
	}

	/**
	 * Builds the component type from the configured builder and registers it under the mod
	 * namespace; the registered type is returned so it can be kept in a constant.
	 */
	private static <T> DataComponentType<T> register(String path, Function<DataComponentType.Builder<T>, DataComponentType.Builder<T>> builder) {
		return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Glim.modId(path), builder.apply(DataComponentType.builder()).build());
	}
}
