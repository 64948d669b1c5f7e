package lgbt.greenhouse.glim.vm.exception;

import net.minecraft.network.chat.Component;

/**
 * Ethos VM exception that is used to indicate that an instruction tried to read a quark from an empty stack.
 */
public class EthosStackEmptyException extends EthosVMException {
    /**
     * Initializes a new instance of an {@link EthosStackEmptyException}.
     */
    public EthosStackEmptyException() {
        // This has no arguments, so the message does not say which instruction found the stack
        // empty.
        super(Component.translatable("glim.vm.error.empty_stack"));
    }
}
