/*
 * Grid adapter for event notices: each cell shows the notice's event image, or a default picture,
 * and its event title. Tapping a cell opens NoticeDetailActivity with the whole notice serialized
 * to JSON by Gson. getView stores the bound Notice in the cell's tag, and the shared onClick
 * listener reads it back from there.
 */
package com.lorroto.core.adapter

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
import com.lorroto.core.activity.NoticeDetailActivity
import com.lorroto.core.databinding.GriditemPolaroidBinding
import com.lorroto.model.notice.Notice

class EventNoticeListAdapter(context: Context, val notices: List<Notice>) :
    ArrayAdapter<Notice>(context, R.layout.griditem_polaroid, notices),
    View.OnClickListener {
    val inflater = LayoutInflater.from(context)
    val gson = Gson()

    override fun onClick(v: View?) {
        // The clicked view is a cell root whose tag getView set to its Notice; a tag that is not a
        // Notice makes this cast throw.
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
            inputView ?: inflater.inflate(R.layout.griditem_polaroid, parent, false)
        val binding = GriditemPolaroidBinding.bind(view)
        binding.root.setOnClickListener(this)

        val notice = notices[pos]

        Log.d("NoticeListAdapter", "Set item view for $pos with $notice")

        /// thumbnail
        val imageView = binding.itemImg
        // A blank image URL skips Glide and sets the default drawable directly; a non-blank one
        // shows that same drawable as the placeholder while loading.
        notice.eventImage.let {
            if (it.isNotBlank()) {
                Glide.with(context)
                    .load(it)
                    .fitCenter()
                    .placeholder(R.drawable.default_notice_img)
                    .into(imageView)
            } else {
                imageView.setImageResource(R.drawable.default_notice_img)
            }
        }

        binding.itemTitle.text = notice.eventTitle
        view.tag = notice
        return binding.root
    }
}
