/*
 * Wraps an InterstitialHostFragment as a FragmentCallback, declaring no methods beyond its
 * constructor.
 */
package app.cricket.fragments;

import app.adapters.match.listener.FragmentCallback;

public class FragmentHolder implements FragmentCallback {
    public final InterstitialHostFragment owner;

    public FragmentHolder(InterstitialHostFragment owner) {
        this.owner = owner;
    }
}
