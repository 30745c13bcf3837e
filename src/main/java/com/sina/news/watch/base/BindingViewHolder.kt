/*
 * RecyclerView holder that keeps its data binding and uses the binding's root as the item view.
 */
package com.sina.news.watch.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder(val dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root)
