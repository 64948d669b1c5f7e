/*
 * Exposes the tags provider's valueLookupBuilder method through an invoker, so other code can cast
 * a provider to this interface and build tags from plain values.
 */
package lgbt.greenhouse.glim.mixin;

import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagsProvider;
import net.minecraft.data.tags.TagAppender;
import net.minecraft.tags.TagKey;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(FabricTagsProvider.FabricIntrinsicHolderTagsProvider.class)
public interface Accessor_FabricIntrinsicHolderTagsProvider {
	
	@Invoker("valueLookupBuilder")
	<T> TagAppender<T, T> glim$valueLookupBuilder(TagKey<T> tag);
}
