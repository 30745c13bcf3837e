/*
 * Serves as the abstract parent binding with no views or variables; it passes its three arguments
 * straight to ViewDataBinding.
 */
package com.sina.news.watch.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseWatchBinding extends ViewDataBinding {

    protected BaseWatchBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
