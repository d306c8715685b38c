/*
 * A RecyclerView adapter that shows each option's text in an inflated row and gives every row the
 * same click listener. The listener tells rows apart by the position stored in each row's tag at
 * bind time.
 */
package com.lorroto.core.dialog

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroto.core.R

class OptionDialogAdapter(
    act: Activity,
    private var dataList: List<OptionDialog.DialogOptionObj>?,
    private var onItemClickListener: View.OnClickListener?
) : RecyclerView.Adapter<OptionDialogAdapter.MyViewHolder>() {
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(act)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = mLayoutInflater.inflate(R.layout.item_simple_option, parent, false)
        v.setOnClickListener(onItemClickListener)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Set on every bind, because recycled views move between positions.
        holder.itemView.tag = position
        val data = dataList!![position]

        // A row whose root view is not a TextView is left without text.
        when (val v = holder.itemView) {
            is TextView -> {
                v.text = data.descRes
            }
        }
    }

    override fun getItemCount(): Int {
        // Zero while dataList is null, so onBindViewHolder and its non-null assertion are not
        // reached then.
        return dataList?.size ?: 0
    }

    fun getItem(position: Int): OptionDialog.DialogOptionObj? {
        return dataList?.get(position)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setDataList(dataList: ArrayList<OptionDialog.DialogOptionObj>?) {
        Log.i(TAG, "setDataList(), size:" + dataList?.size)
        this.dataList = dataList
        /**
         * Rebinds every row, which also refreshes their position tags.
         */
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "LanguageOptAdapter"
    }
}
