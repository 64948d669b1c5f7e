/*
 * Registers four entity attachment types with Fabric when the class loads, each with an
 * initializer that supplies a default when an entity has none; calling initialize forces that
 * load. PERCEPTION and WINGS are also saved to disk. CHAT_CASTING and PERCEPTION sync only to the
 * entity they belong to, while WINGS syncs to every client.
 */
package lgbt.greenhouse.glim.attachment;

import com.mojang.serialization.Codec;

import lgbt.greenhouse.glim.Glim;
import lgbt.greenhouse.glim.vm.EthosVM;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.network.codec.ByteBufCodecs;

public final class ModAttachments {
    public static final AttachmentType<EthosVM> PLAYER_VM = AttachmentRegistry.create(
        Glim.modId("player_ethos_vm"), builder -> {
            // No codec is given, so the VM is neither saved nor synced, while copyOnDeath carries
            // it over to the respawned player.
            builder.initializer(EthosVM::new);
            builder.copyOnDeath();
        }
    );
    public static final AttachmentType<ChatCastingAttachment> CHAT_CASTING = AttachmentRegistry.create(
        Glim.modId("chat_casting"), builder -> {
            builder.initializer(() -> new ChatCastingAttachment(false));
            builder.copyOnDeath();
            builder.syncWith(ChatCastingAttachment.STREAM_CODEC, AttachmentSyncPredicate.targetOnly());
        }
    );
    public static final AttachmentType<PerceptionAttachment> PERCEPTION = AttachmentRegistry.create(
        Glim.modId("perception"), builder -> {
            // Starts at 0 out of a maximum of 256 perception.
            builder.initializer(() -> new PerceptionAttachment(0L, 256L));
            builder.copyOnDeath();
            builder.syncWith(PerceptionAttachment.STREAM_CODEC, AttachmentSyncPredicate.targetOnly());
            builder.persistent(PerceptionAttachment.CODEC);
        }
    );
    public static final AttachmentType<Boolean> WINGS = AttachmentRegistry.create(
        Glim.modId("wings"), builder -> {
            // Unlike the others, this one is not copied on death, so it falls back to false after
            // respawn.
            builder.initializer(() -> false);
            builder.syncWith(ByteBufCodecs.BOOL, AttachmentSyncPredicate.all());
            builder.persistent(Codec.BOOL);
        }
    );

    private ModAttachments() { }

    public static void initialize() { }
}
