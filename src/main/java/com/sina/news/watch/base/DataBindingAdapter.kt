/*
 * Base RecyclerView adapter that holds a list and inflates one data binding per view holder.
 * Subclasses bind items to the holder's binding.
 */
package com.sina.news.watch.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class DataBindingAdapter<T>(private var data: List<T> = emptyList()) : RecyclerView.Adapter<BindingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // viewType is passed as the layout resource, so subclasses must return a layout id from
        // getItemViewType.
        val dataBinding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        return BindingViewHolder(dataBinding)
    }

    fun setData(newData: List<T>) {
        this.data = newData
        // Replaces the whole list and redraws every item, with no per-item change animation.
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    fun getData(): List<T> {
        return data
    }

}
