/**
 * Types in this internal networking package are non-null unless annotated otherwise.
 */
@NullMarked
@ApiStatus.Internal
package lgbt.greenhouse.glim.network;

import org.jetbrains.annotations.ApiStatus;
import org.jspecify.annotations.NullMarked;
