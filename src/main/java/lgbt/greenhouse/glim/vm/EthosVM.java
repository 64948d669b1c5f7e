package lgbt.greenhouse.glim.vm;

/**
 * The root of the Ethos VM.
 */
public final class EthosVM extends EthosVMScope {
    public EthosVM() {
        super(null);
    }
}
