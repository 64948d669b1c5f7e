/*
 * Defines the perception bottle's drink consumable and a custom consume effect type. When the item
 * is consumed, the effect changes the user's perception attachment by its stored amount and plays
 * a sound. The effect type is registered with a map codec for saved data and a stream codec for
 * the network, both carrying a single integer. The effect reports that registered type through
 * getType.
 */
package lgbt.greenhouse.glim.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import lgbt.greenhouse.glim.Glim;
import lgbt.greenhouse.glim.attachment.PerceptionAttachment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.level.Level;

public final class ModConsumables {
	/**
	 * Builds on the default drink settings and attaches one effect carrying a perception amount of
	 * 16.
	 */
	public static final Consumable PERCEPTION_BOTTLE = Consumables.defaultDrink()
			.onConsume(new PerceptionConsumeEffect(16))
			.build();

	private static final ConsumeEffect.Type<PerceptionConsumeEffect> PERCEPTION =
			registerConsumeEffect("perception", PerceptionConsumeEffect.CODEC, PerceptionConsumeEffect.STREAM_CODEC);

	private ModConsumables() {}

	private record PerceptionConsumeEffect(int perception) implements ConsumeEffect {
		/**
		 * Saves the effect as a map with one integer field named perception.
		 */
		public static final MapCodec<PerceptionConsumeEffect> CODEC = RecordCodecBuilder.mapCodec(
				i -> i.group(
								Codec.INT.fieldOf("perception").forGetter(PerceptionConsumeEffect::perception)
						)
						.apply(i, PerceptionConsumeEffect::new)
		);

		/**
		 * Sends the effect over the network as that same single integer.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, PerceptionConsumeEffect> STREAM_CODEC = StreamCodec.composite(
				ByteBufCodecs.INT, PerceptionConsumeEffect::perception,
				PerceptionConsumeEffect::new
		);

		@Override
		public Type<? extends ConsumeEffect> getType() {
			return ModConsumables.PERCEPTION;
		}

		@Override
		public boolean apply(Level level, ItemStack stack, LivingEntity user) {
			PerceptionAttachment.change(user, this.perception);

			// Passing a null player sends the sound to every nearby player, the user included, at
			// volume 3.0 and pitch 0.85.
			level.playSound(null, user.blockPosition(),
					SoundEvents.LARGE_AMETHYST_BUD_BREAK, user.getSoundSource(), 3.0F, 0.85F);

			return true;
		}
	}

	/**
	 * Registers the type under the mod namespace in the consume effect registry so saved data and
	 * network packets can find the codecs.
	 */
	private static <T extends ConsumeEffect> ConsumeEffect.Type<T> registerConsumeEffect(
			String name,
			MapCodec<T> codec, StreamCodec<RegistryFriendlyByteBuf, T> streamCodec) {
		return Registry.register(BuiltInRegistries.CONSUME_EFFECT_TYPE, Glim.modId(name), new ConsumeEffect.Type<>(codec, streamCodec));
	}
}
