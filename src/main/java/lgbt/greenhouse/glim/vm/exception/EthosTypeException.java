package lgbt.greenhouse.glim.vm.exception;

import lgbt.greenhouse.glim.vm.quark.Quark;

import net.minecraft.network.chat.Component;

/**
 * Ethos VM exception that is used to indicate a quark of the wrong type was encountered.
 */
public class EthosTypeException extends EthosVMException {
    /**
     * Initializes a new instance of an {@link EthosTypeException} with the current and expected types.
     *
     * @param currentType  current type of the quark
     * @param expectedType the type that was expected
     */
    public EthosTypeException(Quark.Type currentType, Quark.Type expectedType) {
        // Both types are converted with toString. The current type is the first argument and the
        // expected type is the second.
        super(Component.translatable("glim.vm.error.wrong_type", currentType.toString(), expectedType.toString()));
    }
}
