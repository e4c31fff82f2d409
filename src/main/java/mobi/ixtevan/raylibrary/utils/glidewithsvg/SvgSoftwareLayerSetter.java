package mobi.ixtevan.raylibrary.utils.glidewithsvg;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * SVG images are drawn as a PictureDrawable, which hardware acceleration cannot draw: the target
 * view gets a software layer while it shows one, and its default layer back otherwise. It does not
 * consume the result, so other listeners and the target still receive it.
 */
public class SvgSoftwareLayerSetter implements RequestListener<Drawable> {

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A failed load may follow an SVG in the same view, so the software layer is dropped
        // rather than left on.
        setLayerType(target, View.LAYER_TYPE_NONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Decided for each resource: a later bitmap in the same view gets the default layer back.
        setLayerType(target, resource instanceof PictureDrawable ? View.LAYER_TYPE_SOFTWARE : View.LAYER_TYPE_NONE);
        return false;
    }

    private static void setLayerType(Target<Drawable> target, int layerType) {
        // Only ImageView targets have a view to change; other targets are left alone.
        if (target instanceof ImageViewTarget) {
            ImageView view = ((ImageViewTarget<?>) target).getView();
            view.setLayerType(layerType, null);
        }
    }
}
