/*
 * Adapts a ModuleDescriptorImpl into a function of one FqName. Each call to invoke makes a fixed
 * series of Tracer.mark and Tracer.markCode(0) calls, then passes the name to the module's lambda0
 * and returns its result.
 */
package kotlin.reflect.jvm.internal.impl.descriptors.impl

import com.ai.ct.Tracer
import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * 将调用转发给 [ModuleDescriptorImpl] 中的 lambda0。
 */
internal class ModuleDescriptorImplLambda0 : (FqName) -> Any? {
    private val `$arg0`:ModuleDescriptorImpl

    constructor(`arg0`:ModuleDescriptorImpl ) : super(){
        this.`$arg0` = `arg0`
    }

    override fun invoke(`fqName`:FqName): Any? {
        Tracer.mark()
        Tracer.markCode(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.markCode(0)
        Tracer.markCode(0)
        Tracer.markCode(0)
        Tracer.mark()
        Tracer.markCode(0)
        Tracer.mark()
        Tracer.markCode(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.markCode(0)
        Tracer.markCode(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.markCode(0)
        Tracer.markCode(0)
        Tracer.mark()
        Tracer.markCode(0)
        Tracer.markCode(0)
        Tracer.mark()
        Tracer.markCode(0)
        // fqName reaches lambda0 as it was received, and the Any? result is returned as is, so
        // callers get exactly what lambda0 yields.
        return `$arg0`.lambda0(`fqName`)
    }
}
