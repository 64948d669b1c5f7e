// Stand-in for Fabric API: creates attachment types and finds them by id.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public final class AttachmentRegistry {
    private static final Map<Identifier, AttachmentType<?>> TYPES = new LinkedHashMap<>();

    private AttachmentRegistry() {}

    public static <A> AttachmentType<A> create(Identifier id, Consumer<Builder<A>> configurer) {
        Builder<A> builder = new Builder<>(new AttachmentType<>(id));
        configurer.accept(builder);
        // A second type with the same id silently replaces the first here, whereas Fabric API
        // throws on a duplicate id.
        TYPES.put(id, builder.type);
        return builder.type;
    }

    public static AttachmentType<?> get(Identifier id) { return TYPES.get(id); }

    public static Collection<AttachmentType<?>> all() { return TYPES.values(); }

    public static final class Builder<A> {
        private final AttachmentType<A> type;

        private Builder(AttachmentType<A> type) { this.type = type; }

        public Builder<A> initializer(Supplier<A> initializer) {
            type.initializer = initializer;
            return this;
        }

        public Builder<A> copyOnDeath() {
            type.copyOnDeath = true;
            return this;
        }

        public Builder<A> persistent(Codec<A> codec) {
            type.persistenceCodec = codec;
            return this;
        }

        public Builder<A> syncWith(StreamCodec<? super RegistryFriendlyByteBuf, A> codec, AttachmentSyncPredicate predicate) {
            type.syncCodec = codec;
            type.syncPredicate = predicate;
            return this;
        }
    }
}
