package com.bridalix.app.imgload.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options of the app's Glide API; GlideRequests keeps its default options in this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
