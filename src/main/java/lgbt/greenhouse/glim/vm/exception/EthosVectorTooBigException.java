package lgbt.greenhouse.glim.vm.exception;

import net.minecraft.network.chat.Component;

/**
 * Ethos VM exception that is used to indicate a vector is larger than expected.
 */
public class EthosVectorTooBigException extends EthosVMException {
    /**
     * Initializes a new instance of an {@link EthosVectorTooBigException} with an actual vector {@code size} count.
     *
     * @param size         the current vector size
     * @param expectedSize the expected vector size
     */
    public EthosVectorTooBigException(int size, int expectedSize) {
        // The arguments are the actual size, then the expected size. The translation placeholders
        // must match that order.
        super(Component.translatable("glim.vm.error.vector_too_big", size, expectedSize));
    }
}
