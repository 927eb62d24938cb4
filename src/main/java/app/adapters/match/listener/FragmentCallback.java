package app.adapters.match.listener;

/**
 * Marker interface; it declares no members.
 */
public interface FragmentCallback {
}
