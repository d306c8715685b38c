/*
 * Zoomable counterpart of GalleryImage. The page view is a PhotoView, so the user can pinch-zoom.
 * bind loads the URL with Picasso, showing a placeholder while loading and a broken-image drawable
 * on failure. No click handler is set.
 */
package com.lorroto.core.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.github.chrisbanes.photoview.PhotoView
import com.bravalin.imagesdialog.R
import com.squareup.picasso.Picasso

class ScalableGalleryImage(
    val context: Context, container: ViewGroup
) {

    val view: ImageView = PhotoView(context).also {
        it.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    fun bind(imageUrls: List<String>, position: Int) {
        val url = imageUrls[position]
        Picasso.get()
            .load(url)
            .placeholder(R.drawable.ic_image_placeholder)
            .error(R.drawable.ic_broken_image)
            .into(view)
    }
}
