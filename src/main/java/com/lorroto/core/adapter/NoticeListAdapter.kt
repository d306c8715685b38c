/*
 * Grid adapter for notices: each cell shows the first notice image or a default picture, the
 * title, the date range from getDisplayDateRange, and an emergency marker for EMERGENCY notices.
 * getView puts the Notice in the cell tag. The shared click listener reads that tag, serializes
 * the notice with Gson and starts NoticeDetailActivity with the JSON.
 */
package com.lorroto.core.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lorroto.core.R
import com.lorroto.core.activity.NoticeDetailActivity
import com.lorroto.core.databinding.GriditemNoticeBinding
import com.lorroto.model.notice.Notice
import com.lorroto.model.notice.NoticeTypeEnum

class NoticeListAdapter(context: Context, val notices: List<Notice>) :
        ArrayAdapter<Notice>(context, R.layout.griditem_notice, notices),
        View.OnClickListener {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    val gson = Gson()

    override fun onClick(v: View?) {
        // Relies on the tag set at the end of getView; the cast throws if the tag is not a Notice.
        val item = v?.tag as Notice
        val intent = Intent(context, NoticeDetailActivity::class.java)

        val noticeJson = gson.toJson(item)
        intent.putExtra(NoticeDetailActivity.EXTRA_NOTICE_CONTENT, noticeJson)
        context.startActivity(intent)
    }

    override fun getCount(): Int {
        return notices.size
    }

    override fun getView(pos: Int, inputView: View?, parent: ViewGroup): View {
        val view =
                inputView ?: inflater.inflate(R.layout.griditem_notice, parent, false)
        val binding = GriditemNoticeBinding.bind(view)
        binding.root.setOnClickListener(this)

        val notice = notices[pos]

        /// thumbnail
        val imageView = binding.itemImg
        // Only the first image is shown; an empty list sets the default drawable without starting
        // Glide.
        if (notice.images.isNotEmpty()) {
            notice.images.first().let {
                Glide.with(context)
                        .load(it)
                        .fitCenter()
                        .placeholder(R.drawable.default_notice_img)
                        .into(imageView)
            }
        } else {
            imageView.setImageResource(R.drawable.default_notice_img)
        }

        binding.itemTitle.text = notice.noticeTitle
        binding.itemDatetime.text = notice.getDisplayDateRange()

        // Both branches set visibility because a recycled cell keeps its previous state, so a cell
        // reused from an emergency notice would otherwise still show the marker.
        if (notice.noticeType == NoticeTypeEnum.EMERGENCY) {
            binding.emergencyIndicatorText.visibility = View.VISIBLE
            binding.emergencyIndicatorBar.visibility = View.VISIBLE
        } else {
            binding.emergencyIndicatorText.visibility = View.GONE
            binding.emergencyIndicatorBar.visibility = View.GONE
        }

        view.tag = notice
        return view
    }
}
