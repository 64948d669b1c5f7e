package lgbt.greenhouse.glim.vm.quark;

/**
 * Nothing, for example what a ray cast that hit no entity pushes.
 */
public final class VoidQuark implements Quark<Void> {
    public static final VoidQuark INSTANCE = new VoidQuark();

    private VoidQuark() {
    }

    @Override
    public Void value() {
        return null;
    }

    @Override
    public Type type() {
        return Type.VOID;
    }

    @Override
    public String toString() {
        return "void";
    }
}
