/**
 * Types in this package are non-null by default and internal API.
 */
@NullMarked
@ApiStatus.Internal
package lgbt.greenhouse.glim.network.serverbound;

import org.jetbrains.annotations.ApiStatus;
import org.jspecify.annotations.NullMarked;
