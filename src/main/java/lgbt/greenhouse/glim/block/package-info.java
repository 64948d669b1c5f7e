/**
 * Types here are non-null unless annotated otherwise, and are internal API.
 */
@NullMarked
@ApiStatus.Internal
package lgbt.greenhouse.glim.block;

import org.jetbrains.annotations.ApiStatus;
import org.jspecify.annotations.NullMarked;
