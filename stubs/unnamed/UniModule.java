/*
 * Stand-in for the mini-app SDK's module base (mini-app runtime, can't run here): a module keeps the
 * context it was created in.
 */
package unnamed;

public abstract class UniModule {
    private final UniSdkContext uniContext;

    public UniModule(UniSdkContext uniContext) {
        this.uniContext = uniContext;
    }

    public UniSdkContext getUniContext() {
        return uniContext;
    }
}
