/*
 * Builds one full-size ImageView page for an image pager. bind loads the URL at the given position
 * with Glide. Tapping the image opens a GalleryDialog over the whole URL list, starting at that
 * position.
 */
package com.lorroto.core.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bravalin.imagesdialog.GalleryDialog
import com.lorroto.core.R

class GalleryImage(
    val context: Context, container: ViewGroup
) {

    val view = ImageView(context).also {
        it.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    fun bind(imageUrls: List<String>, position: Int) {
        val url = imageUrls[position]
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.ic_image_placeholder)
            .fitCenter()
            .into(view)

        view.setOnClickListener {
            // The context must be an AppCompatActivity, since the dialog is shown through its
            // fragment manager.
            val fm = (context as AppCompatActivity).supportFragmentManager
            val dialog = GalleryDialog.newInstance(imageUrls, position)
            dialog.show(fm, "Gallery")
        }
    }
}
