package com.bridalix.app.imgload.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point of the app's Glide API: the same as Glide.with, typed as GlideRequests.
 * <p>
 * The cast holds only while Glide's request manager factory creates GlideRequests, i.e. while
 * com.bumptech.glide.GeneratedAppGlideModuleImpl hands Glide a factory for them along with
 * MyGlideModule.
 */
public final class GlideApp {

    private GlideApp() {
    }

    /**
     * @see Glide#with(Context)
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
