/**
 * Makes types here non-null by default and marks the package internal.
 */
@NullMarked
@ApiStatus.Internal
package lgbt.greenhouse.glim.client;

import org.jetbrains.annotations.ApiStatus;
import org.jspecify.annotations.NullMarked;
