package lgbt.greenhouse.glim.vm.exception;

import net.minecraft.network.chat.Component;

/**
 * Ethos VM exception used to halt the running spell program.
 */
public class EthosHaltException extends EthosVMException {
    /**
     * Initializes a new instance of an {@link EthosHaltException}.
     */
    public EthosHaltException() {
        // Halting shares the EthosVMException path, so a catch of EthosVMException also catches a
        // halt.
        super(Component.translatable("glim.vm.halt"));
    }
}
