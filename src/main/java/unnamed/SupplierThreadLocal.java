/*
 * Gives each thread its own value, built by the stored supplier on that thread's first get when no
 * value was set before.
 */
package unnamed;

import java.util.function.Supplier;

public final class SupplierThreadLocal extends ThreadLocal {

    public final Supplier supplier;

    public SupplierThreadLocal(Supplier supplier) {
        this.supplier = supplier;
    }

    @Override // java.lang.ThreadLocal
    protected Object initialValue() {
        return this.supplier.get();
    }
}
