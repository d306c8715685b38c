/*
 * Shows a list of image URLs as a full-screen, swipeable pager inside a dialog, opened at a chosen
 * page, with a close button that dismisses it. newInstance packs the URLs and the start position
 * into the fragment arguments. onCreateView reads them back to fill the pager, and onStart
 * stretches the dialog window to cover the whole screen.
 */
package com.bravalin.imagesdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.lorroto.core.adapter.ScalableImagePagerAdapter

class GalleryDialog : DialogFragment() {

    /**
     * Assigned only in onCreateView, so reading it before the view is created throws.
     */
    lateinit var imageUrls: List<String>

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the dialog's window exists; clearing the window background
        // leaves only the inflated layout visible.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the arguments are missing, the pager is empty and opens at position 0.
        imageUrls = (arguments?.getStringArray(EXTRA_KEY_IMAGE_URLS) ?: arrayOf()).toList()
        val position = arguments?.getInt(EXTRA_KEY_POSITION) ?: 0
        return inflater.inflate(R.layout.dialog_gallery, container, false).apply {
            findViewById<View>(R.id.close_btn).setOnClickListener { dismiss() }
            val viewPager2 = findViewById<ViewPager2>(R.id.viewPager)
            viewPager2.adapter = ScalableImagePagerAdapter(imageUrls)
            // Set after the adapter, because ViewPager2 ignores a current item while it has no
            // adapter.
            viewPager2.currentItem = position
        }
    }

    companion object {
        val EXTRA_KEY_IMAGE_URLS = "image_urls"
        val EXTRA_KEY_POSITION = "position"

        fun newInstance(imageUrls: List<String>, position: Int = 0): GalleryDialog {
            val fragment = GalleryDialog()
            val arguments = Bundle()
            // Stored in the arguments Bundle, which the framework restores when it recreates the
            // fragment, so onCreateView can rebuild the pager.
            arguments.putStringArray(EXTRA_KEY_IMAGE_URLS, imageUrls.toTypedArray())
            arguments.putInt(EXTRA_KEY_POSITION, position)
            fragment.arguments = arguments
            return fragment
        }
    }
}
