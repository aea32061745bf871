/*
 * Base for view models: stores the screen passed in, returns it from both getters, and drops it in
 * onDestroy.
 */
package com.teldatra.alias1.base;

/**
 * Holds the screen (activity or fragment) a view model works for. getView and getActivity return the
 * same screen, and null once onDestroy has released it, so late results find no view.
 */
public class BaseViewModel<V> {
    private V view;

    public BaseViewModel(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public V getActivity() {
        return view;
    }

    /**
     * Empty hook for subclasses.
     */
    public void onCreate() {
    }

    public void onDestroy() {
        view = null;
    }
}
