/**
 * Types in this package are non-null by default and internal API.
 */
@NullMarked
@ApiStatus.Internal
package lgbt.greenhouse.glim.vm;

import org.jetbrains.annotations.ApiStatus;
import org.jspecify.annotations.NullMarked;
