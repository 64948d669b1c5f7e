// Stand-in for Fabric API: something that holds attachments (here, every entity).
package net.fabricmc.fabric.api.attachment.v1;

import net.fabricmc.fabric.api.event.Event;
import org.jspecify.annotations.Nullable;

public interface AttachmentTarget {
    <A> @Nullable A getAttached(AttachmentType<A> type);

    <A> A getAttachedOrCreate(AttachmentType<A> type);

    <A> @Nullable A setAttached(AttachmentType<A> type, @Nullable A value);

    boolean hasAttached(AttachmentType<?> type);

    <A> Event<OnAttachedSet<A>> onAttachedSet(AttachmentType<A> type);

    @FunctionalInterface
    interface OnAttachedSet<A> {
        void onAttachedSet(@Nullable A oldValue, @Nullable A newValue);
    }
}
