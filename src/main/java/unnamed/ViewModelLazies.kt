/* Lazy view-model lookup for fragments, over fragment-ktx's createViewModelLazy. */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

object ViewModelLazies {
    /**
     * Nothing is looked up until the Lazy's value is first read. Then the store and factory
     * producers are called, and the view model of viewModelClass is taken from that store.
     */
    fun <VM : ViewModel> create(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        factoryProducer: () -> ViewModelProvider.Factory
    ): Lazy<VM> = fragment.createViewModelLazy(viewModelClass, storeProducer, factoryProducer = factoryProducer)
}
