package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

/**
 * The generated module Glide looks up by name at start: it makes Glide.with return the app's
 * GlideRequests. The app declares no AppGlideModule of its own in this tree (an SVG module would
 * register an SVG decoder here), so manifest modules are parsed and nothing is registered.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // True, so GlideModule entries declared in the manifest are still read and applied.
        return true;
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // No module class is excluded, so every module found in the manifest is used.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // This factory is what makes Glide.with return GlideRequests rather than a plain
        // RequestManager.
        return new GeneratedRequestManagerFactory();
    }
}
