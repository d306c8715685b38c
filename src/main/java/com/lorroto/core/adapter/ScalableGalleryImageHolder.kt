/*
 * RecyclerView holder wrapping one ScalableGalleryImage; its item view is the PhotoView, and bind
 * forwards the URL list and position.
 */
package com.lorroto.core.adapter

import androidx.recyclerview.widget.RecyclerView

class ScalableGalleryImageHolder(
        private val galleryImage: ScalableGalleryImage
) :
        RecyclerView.ViewHolder(galleryImage.view) {

    internal fun bind(imageUrls: List<String>, position: Int) {
        galleryImage.bind(imageUrls, position)
    }
}
