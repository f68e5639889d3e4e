/*
 * Routes this fragment's context and layout inflater through a FragmentComponentContext bound to a
 * lazily built FragmentComponentManager, so that lookups made while attaching and inflating views
 * reach the fragment's component. On attach, the fragment creates the context wrapper once, then
 * fetches the component and casts it to NewSceneHomeFragment_GeneratedInjector, guarded by the
 * injected flag so this happens once per instance. getContext hands out the cached wrapper rather
 * than the raw host context. The Activity overload of onAttach also rejects a second attach to a
 * different activity.
 */
package com.calverex.smart.scene.home.tab.newhome;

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

public abstract class Hilt_NewSceneHomeFragment extends Fragment implements GeneratedComponentManagerHolder {
    public FragmentComponentContext contextWrapper;
    public boolean hasContextFallback = false;
    /**
     * Read without the lock on the fast path; volatile makes a manager published inside the
     * synchronized block visible to other threads fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentComponentContext(super.getContext(), this);
            // The fallback flag is sampled only once, when the wrapper is first made, and is not
            // re-read on later attaches.
            hasContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each building one.
        if (componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the fallback flag off this returns null, matching a detached
        // fragment; with the flag on it returns the cached wrapper even after detach.
        if (super.getContext() == null && !hasContextFallback) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call builds a fresh wrapper around the inflater's own context, not the cached
        // contextWrapper, so inflated views see the component through that inflater.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentComponentContext(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The injector has no members to inject; only the component type is checked.
            ((NewSceneHomeFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentComponentContext fragmentComponentContext = this.contextWrapper;
        // On first attach the wrapper is still null and the check passes; on a later attach the
        // activity behind the old wrapper must be the same object as the new one.
        FragmentChecks.checkState(fragmentComponentContext == null || FragmentComponentManager.findActivity(fragmentComponentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The injector has no members to inject; only the component type is checked.
            ((NewSceneHomeFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }
}
