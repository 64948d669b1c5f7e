/**
 * Marks types here as non-null by default and as internal API.
 */
@NullMarked
@ApiStatus.Internal
package lgbt.greenhouse.glim.item;

import org.jetbrains.annotations.ApiStatus;
import org.jspecify.annotations.NullMarked;
