/*
 * RecyclerView adapter with one zoomable page per image URL. It creates a new ScalableGalleryImage
 * for each holder and binds it to the URL at the holder's position.
 */
package com.lorroto.core.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class ScalableImagePagerAdapter(val imageUrls: List<String>) :
    RecyclerView.Adapter<ScalableGalleryImageHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScalableGalleryImageHolder {
        return ScalableGalleryImageHolder(ScalableGalleryImage(parent.context, parent))
    }

    override fun onBindViewHolder(holder: ScalableGalleryImageHolder, position: Int) {
        holder.bind(imageUrls, position)
    }

    override fun getItemCount(): Int {
        return imageUrls.size
    }
}
