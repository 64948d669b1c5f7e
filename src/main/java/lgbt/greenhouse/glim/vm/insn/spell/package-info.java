/**
 * Types in this package are non-null by default and marked as internal API.
 */
@NullMarked
@ApiStatus.Internal
package lgbt.greenhouse.glim.vm.insn.spell;

import org.jetbrains.annotations.ApiStatus;
import org.jspecify.annotations.NullMarked;
