/*
 * An action with no arguments whose run may throw the checked type X.
 */
package lgbt.greenhouse.glim;

@FunctionalInterface
public interface FallibleRunner<X extends Throwable> {
    void run() throws X;
}
