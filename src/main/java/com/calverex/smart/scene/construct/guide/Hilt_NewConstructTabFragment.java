/*
 * Fragment base that sets up dependency injection for NewConstructTabFragment. It lazily creates
 * one component manager, wraps the host context so lookups go through this fragment, and injects
 * the fragment once on its first attach. getContext, both onAttach overloads and
 * onGetLayoutInflater all work with the wrapped context. The default view-model factory is routed
 * through DefaultViewModelFactories.
 */
package com.calverex.smart.scene.construct.guide;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.FragmentChecks;
import unnamed.FragmentComponentContext;

public abstract class Hilt_NewConstructTabFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Holds the result of isFragmentGetContextFixDisabled for the first host context; getContext
     * reads it to decide whether to return null once the fragment has no host context.
     */
    public boolean contextFixed = false;

    /**
     * Set on the first onAttach so inject runs only once, even though both onAttach overloads may
     * be called.
     */
    public boolean injected = false;

    public FragmentComponentContext componentContext;

    public final Object componentManagerLock = new Object();

    /**
     * Volatile so the unsynchronized first null check in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    // Wraps the host context once so injected bindings resolve through this fragment.
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentComponentContext(super.getContext(), this);
            // contextFixed is captured from the same first host context and is not refreshed on
            // later calls.
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null; if contextFixed is false this returns
        // null, otherwise it returns the wrapper built earlier.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Whichever onAttach overload runs first does the injection; the other sees injected as
        // true and returns.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((NewConstructTabFragment_GeneratedInjector) generatedComponent()).inject((NewConstructTabFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentComponentContext contextWrapper = this.componentContext;
        // A fragment reattached to a different activity fails this check; the first attach passes
        // because no wrapper exists yet.
        FragmentChecks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((NewConstructTabFragment_GeneratedInjector) generatedComponent()).inject((NewConstructTabFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a new wrapper, so views inflated for this fragment get a
        // context tied to it rather than the bare inflater context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentComponentContext(layoutInflaterOnGetLayoutInflater, this));
    }
}
