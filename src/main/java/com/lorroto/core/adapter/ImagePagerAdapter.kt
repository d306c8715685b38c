/*
 * RecyclerView adapter with one page per image URL, each holder wrapping a new GalleryImage.
 * Binding passes the full list plus the position, so a tap can open the gallery at that image.
 */
package com.lorroto.core.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class ImagePagerAdapter(val imageUrls: List<String>) : RecyclerView.Adapter<GalleryImageHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryImageHolder {
        return GalleryImageHolder(GalleryImage(parent.context, parent))
    }

    override fun onBindViewHolder(holder: GalleryImageHolder, position: Int) {
        holder.bind(imageUrls, position)
    }

    override fun getItemCount(): Int {
        return imageUrls.size
    }
}
