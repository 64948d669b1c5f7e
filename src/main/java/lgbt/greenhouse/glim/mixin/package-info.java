/**
 * Types in this internal mixin package are non-null unless annotated otherwise.
 */
@NullMarked
@ApiStatus.Internal
package lgbt.greenhouse.glim.mixin;

import org.jetbrains.annotations.ApiStatus;
import org.jspecify.annotations.NullMarked;
