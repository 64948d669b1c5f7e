/**
 * NullMarked makes types in this package non-null unless they are marked nullable.
 */
@NullMarked
@ApiStatus.Internal
package lgbt.greenhouse.glim.vm.insn;

import org.jetbrains.annotations.ApiStatus;
import org.jspecify.annotations.NullMarked;

// internal implementation classes for the Ethos VM.
