/*
 * Glim casts player abilities to this type to set the wings flag; both default bodies throw
 * IllegalStateException.
 */
package lgbt.greenhouse.glim;

public interface Ext_Abilities {
    default boolean glim$hasWings() {
        throw new IllegalStateException("Implemented via Mixin.");
    }
    default void glim$setHasWings(boolean hasWings) {
        throw new IllegalStateException("Implemented via Mixin.");
    }
}
