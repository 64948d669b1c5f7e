// Stand-in for Fabric API: a kind of data attached to entities, maybe synced, saved and kept on respawn.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

/**
 * A final class whose fields are set from this package here; in Fabric API, AttachmentType is an
 * interface.
 */
public final class AttachmentType<A> {
    final Identifier identifier;
    Supplier<A> initializer;
    boolean copyOnDeath;
    StreamCodec<? super RegistryFriendlyByteBuf, A> syncCodec;
    AttachmentSyncPredicate syncPredicate;
    Codec<A> persistenceCodec;

    AttachmentType(Identifier identifier) { this.identifier = identifier; }

    public Identifier identifier() { return identifier; }

    public Supplier<A> initializer() { return initializer; }

    public boolean copyOnDeath() { return copyOnDeath; }

    public Codec<A> persistenceCodec() { return persistenceCodec; }

    public StreamCodec<? super RegistryFriendlyByteBuf, A> syncCodec() { return syncCodec; }

    public AttachmentSyncPredicate syncPredicate() { return syncPredicate; }
}
