package lgbt.greenhouse.glim.vm.exception;

import net.minecraft.network.chat.Component;

/**
 * Ethos VM exception that is the result of a VM instruction that is not implemented.
 */
public class EthosInstructionUnimplementedException extends EthosVMException {
    /**
     * Initializes a new instance of an {@link EthosInstructionUnimplementedException} with a not implemented
     * instruction of {@code instruction} in it.
     *
     * @param instruction a string containing the name of the instruction
     */
    public EthosInstructionUnimplementedException(String instruction) {
        // The instruction name is passed as a plain string argument, so it appears untranslated
        // inside the localized message.
        super(Component.translatable("glim.vm.error.insn_unimplemented", instruction));
    }
}
