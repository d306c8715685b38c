/*
 * Shows interest classes in a two-column list. setupBody asks the injected service for the classes
 * with this activity as the listener, and the service reports back through onStartFetching,
 * onSuccess or onError. onSuccess hands the returned list to ClassListAdapter. The adapter
 * inflates polaroid-style item views, loads each image with Glide, and stores the class on the
 * view's tag so a tap can serialize it to JSON and open InterestClassDetailActivity. On failure an
 * error dialog is shown, and pressing OK finishes the activity.
 */
package com.lorroto.core.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lorroto.core.R
import com.lorroto.core.databinding.GriditemPolaroidBinding
import com.lorroto.core.databinding.Layout2colsListingBinding
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.model.notice.InterestClass
import com.lorroto.retrofit.response.ClassesResponse
import com.lorroto.service.IInterestClassesService
import com.lorroto.service.ResultListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InterestClassesListActivity : Hilt_InterestClassesListActivity(), ResultListener<ClassesResponse> {

    @Inject
    lateinit var interestClassesService : IInterestClassesService

    override val layoutId: Int
        get() = R.layout.layout_2cols_listing

    override val bindingRes: Layout2colsListingBinding by lazy {
        Layout2colsListingBinding.inflate(LayoutInflater.from(this))
    }

    override fun setupBody() {
        title = getString(R.string.Interest_Classes)
        // Passes this activity as the ResultListener, so the outcome arrives through
        // onStartFetching, onSuccess or onError below.
        interestClassesService.getInterestClasses(this)
    }

    override fun onStartFetching() {
        startLoading()
    }

    /**
     * Any failure, with or without a response body, ends the screen once the user presses OK,
     * because there is nothing to list.
     */
    override fun onError(response: ClassesResponse?) {
        stopLoading()
        MessageDialog.newErrorInstance(this)
            .setOkOnClickListener {
                finish()
            }.show()
    }

    override fun onSuccess(response: ClassesResponse) {
        stopLoading()
        // A new adapter is built on each success and replaces any earlier one on the list.
        bindingRes.list.adapter = ClassListAdapter(this, response.classes)
    }


    /**
     * Acts as the single click listener for every item view it inflates, reading the clicked class
     * from that view's tag.
     */
    class ClassListAdapter(
        context: Context,
        val interestClasses: List<InterestClass>
    ) : ArrayAdapter<InterestClass>(
        context,
        R.layout.griditem_polaroid,
        interestClasses
    ), View.OnClickListener {

        val inflater = LayoutInflater.from(context)

        override fun onClick(v: View?) {
            val ic = v?.tag as InterestClass
            val intent = Intent(context, InterestClassDetailActivity::class.java)
            // The class travels as a Gson JSON string under the detail activity's extra key, so
            // the detail screen has to parse the same JSON shape.
            intent.putExtra(InterestClassDetailActivity.EXTRA_KEY_INTEREST_CLASS_DATA_KEY, Gson().toJson(ic))
            context.startActivity(intent)
        }

        /**
         * The count comes from the constructor list, which is the same list passed to the base
         * ArrayAdapter.
         */
        override fun getCount(): Int {
            return interestClasses.size
        }

        override fun getView(position: Int, _convertView: View?, parent: ViewGroup): View {
            val convertView = _convertView ?: inflater.inflate(
                R.layout.griditem_polaroid,
                parent,
                false
            )
            // The listener is attached only to freshly inflated views, because recycled views
            // already carry it; per-item data reaches onClick through the tag set below.
            if (_convertView == null) {
                convertView.setOnClickListener(this)
            }
            val binding = GriditemPolaroidBinding.bind(convertView)
            val ic = interestClasses[position]
            Log.d("ClassListAdapter", "Set item view for $position with $ic")
            val itemImg = binding.itemImg
            // Blank or whitespace-only image values skip Glide and show the placeholder directly;
            // otherwise the placeholder shows while the image loads.
            if (ic.image.isNotBlank()) {
                Glide.with(context)
                    .load(ic.image)
                    .centerCrop()
                    .placeholder(R.drawable.ic_image_placeholder)
                    .into(itemImg)
            } else {
                itemImg.setImageResource(R.drawable.ic_image_placeholder)
            }
            binding.itemTitle.text = ic.Title
            // The tag is set on every call, for new and recycled views alike, so a reused view
            // never keeps the class from its earlier position, which onClick depends on.
            convertView.tag = ic
            return convertView
        }

    }
}
