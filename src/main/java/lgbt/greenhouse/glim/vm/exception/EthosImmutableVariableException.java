package lgbt.greenhouse.glim.vm.exception;

import net.minecraft.network.chat.Component;

/**
 * Ethos VM exception that is the result of a program attempting to mutate an immutable variable.
 */
public class EthosImmutableVariableException extends EthosVMException {
    /**
     * Initializes a new instance of an {@link EthosImmutableVariableException} with an immutable variable index of
     * {@code index} in it.
     *
     * @param index the index of the variable
     */
    public EthosImmutableVariableException(int index) {
        // The index is a translation argument, so the localized message can name the variable that
        // was refused.
        super(Component.translatable("glim.vm.error.immutable_variable", index));
    }
}
