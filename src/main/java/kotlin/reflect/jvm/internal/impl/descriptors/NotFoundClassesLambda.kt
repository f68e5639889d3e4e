/*
 * Wraps a NotFoundClasses instance as a function from a class request to a descriptor, running
 * tracer calls before each delegation.
 */
package kotlin.reflect.jvm.internal.impl.descriptors

import com.ai.ct.Tracer

internal open class NotFoundClassesLambda(@JvmField private val classes: NotFoundClasses) : Function1<NotFoundClasses.ClassRequest, ClassOrPackageFragmentDescriptor> {
  override operator fun invoke(request: NotFoundClasses.ClassRequest): ClassOrPackageFragmentDescriptor {
    Tracer.mark(0)
    Tracer.tick()
    Tracer.mark(0)
    Tracer.tick()
    Tracer.tick()
    // The descriptor comes wholly from the wrapped instance; this class adds no caching or checks.
    return classes.handleClassRequest(request)
  }
}
