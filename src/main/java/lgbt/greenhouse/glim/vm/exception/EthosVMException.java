package lgbt.greenhouse.glim.vm.exception;

import net.minecraft.network.chat.Component;

/**
 * A generic Ethos VM exception.
 *
 * @see EthosSyntaxException
 * @see EthosStackEmptyException
 * @see EthosTypeException
 * @see EthosInstructionUnimplementedException
 * @see EthosNoVariableException
 */
public class EthosVMException extends Exception {
    /**
     * This keeps the component so the message can be shown later with its arguments intact.
     */
    private final Component component;

    /**
     * Creates a new Ethos VM exception with a specific description
     *
     * @param message the exception message
     */
    public EthosVMException(Component message) {
        // getMessage holds the component's plain string, resolved once here. getComponent returns
        // the original for display.
        super(message.getString());
        this.component = message;
    }

    /**
     * Returns the exception's message as a component.
     *
     * @return a {@link Component} with the exception description
     */
    public Component getComponent() {
        return this.component;
    }
}
