/*
 * Holds the generated int resource id coil_request_manager and cannot be instantiated.
 */
package coil.base;

public final class R$id {
    public static final int coil_request_manager = 2131362116;

    private R$id() {
    }
}
