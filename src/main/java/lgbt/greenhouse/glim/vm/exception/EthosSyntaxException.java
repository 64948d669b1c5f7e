package lgbt.greenhouse.glim.vm.exception;

import net.minecraft.network.chat.Component;

/**
 * Ethos VM exception that is used to indicate a syntax error in a VM program.
 */
public class EthosSyntaxException extends EthosVMException {
    /**
     * Initializes a new instance of an {@link EthosSyntaxException} with a specific {@code message}
     *
     * @param message the exception message
     */
    public EthosSyntaxException(String message) {
        // The message string is inserted untranslated into the localized syntax error text.
        super(Component.translatable("glim.vm.error.syntax", message));
    }
}
