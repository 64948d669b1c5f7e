package lgbt.greenhouse.glim.vm.exception;

import net.minecraft.network.chat.Component;

/**
 * Ethos VM exception that is the result of a program attempting to access a variable that is not present.
 */
public class EthosNoVariableException extends EthosVMException {
    /**
     * Initializes a new instance of an {@link EthosNoVariableException} with an unknown variable index of
     * {@code index} in it.
     *
     * @param index the index of the variable
     */
    public EthosNoVariableException(int index) {
        // Like the immutable variable error, this has one argument: the index that was not found.
        super(Component.translatable("glim.vm.error.no_variable", index));
    }
}
