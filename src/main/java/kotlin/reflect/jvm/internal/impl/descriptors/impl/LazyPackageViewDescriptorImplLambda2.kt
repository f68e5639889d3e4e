/*
 * Wraps a LazyPackageViewDescriptorImpl as a function that takes no arguments. Each call to invoke
 * makes a fixed series of Tracer.mark and Tracer.markCode(0) calls, then returns whatever the held
 * descriptor's lambda2 returns.
 */
package kotlin.reflect.jvm.internal.impl.descriptors.impl

import com.ai.ct.Tracer

/**
 * 将调用转发给 [LazyPackageViewDescriptorImpl] 中的 lambda2。
 */
internal class LazyPackageViewDescriptorImplLambda2 : () -> Any? {
    /**
     * Set once in the constructor and read on every invoke, so each instance stays bound to a
     * single descriptor.
     */
    private val `$arg0`:LazyPackageViewDescriptorImpl

    constructor(`arg0`:LazyPackageViewDescriptorImpl ) : super(){
        this.`$arg0` = `arg0`
    }

    override fun invoke(): Any? {
        Tracer.mark()
        Tracer.markCode(0)
        Tracer.markCode(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.markCode(0)
        Tracer.mark()
        Tracer.markCode(0)
        Tracer.markCode(0)
        Tracer.mark()
        Tracer.markCode(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.markCode(0)
        Tracer.mark()
        Tracer.markCode(0)
        Tracer.markCode(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.markCode(0)
        Tracer.mark()
        Tracer.markCode(0)
        Tracer.mark()
        Tracer.markCode(0)
        Tracer.markCode(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.markCode(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.markCode(0)
        Tracer.mark()
        Tracer.markCode(0)
        // The Any? result is passed back unchanged, and invoke keeps no state between calls.
        return `$arg0`.lambda2()
    }
}
