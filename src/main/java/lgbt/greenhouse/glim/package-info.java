/**
 * Makes types in this package non-null by default and marks them internal.
 */
@NullMarked
@ApiStatus.Internal
package lgbt.greenhouse.glim;

import org.jetbrains.annotations.ApiStatus;
import org.jspecify.annotations.NullMarked;
