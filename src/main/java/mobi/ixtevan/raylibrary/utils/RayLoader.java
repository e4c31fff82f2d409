package mobi.ixtevan.raylibrary.utils;

import android.os.Bundle;

import mobi.ixtevan.mockframework.MockFeatureActivityOverlay;

/**
 * The app's loading overlay (layout_loader), registered with the framework under R.id.ray_loader
 * and R.id.feature_overlay_loader and shown over the activity while a request runs.
 */
public class RayLoader extends MockFeatureActivityOverlay {

    /**
     * @param layout the loader's layout
     * @return the parameters to register the loader with
     */
    public static Bundle build(int layout) {
        // Static methods are not overridden; this only re-exposes the base class builder under
        // RayLoader.
        return MockFeatureActivityOverlay.build(layout);
    }
}
