/*
 * RecyclerView holder wrapping one GalleryImage; its item view is that ImageView and bind forwards
 * to it.
 */
package com.lorroto.core.adapter

import androidx.recyclerview.widget.RecyclerView

class GalleryImageHolder(
        private val galleryImage: GalleryImage
) :
        RecyclerView.ViewHolder(galleryImage.view) {

    internal fun bind(imageUrls: List<String>, position: Int) {
        galleryImage.bind(imageUrls, position)
    }
}
