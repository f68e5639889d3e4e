/*
 * Feeds Tracer a fixed interleaving of mark() and point(0) calls; the class declares no fields or
 * methods, so initializing it is its only effect.
 */
package unnamed;

import com.ai.ct.Tracer;

public class ConfigInitializer {
    // Runs a fixed sequence of tracer calls once, when the class is loaded.
    static {
        // The calls run top to bottom once per class loader, so moving, adding or dropping one
        // changes the exact sequence Tracer receives.
        Tracer.mark();
        Tracer.point(0);
        Tracer.point(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.point(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.point(0);
        Tracer.point(0);
        Tracer.mark();
        Tracer.point(0);
        Tracer.mark();
        Tracer.point(0);
        Tracer.mark();
        Tracer.point(0);
        Tracer.mark();
        Tracer.point(0);
        Tracer.point(0);
        Tracer.mark();
        Tracer.point(0);
        Tracer.point(0);
        Tracer.mark();
        Tracer.point(0);
        Tracer.mark();
        Tracer.point(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.point(0);
        Tracer.mark();
        Tracer.point(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.point(0);
        Tracer.mark();
        Tracer.point(0);
        Tracer.mark();
        Tracer.point(0);
        Tracer.mark();
        Tracer.point(0);
        Tracer.point(0);
        Tracer.mark();
        Tracer.point(0);
        Tracer.point(0);
        Tracer.mark();
        Tracer.point(0);
        Tracer.point(0);
        Tracer.mark();
    }
}
