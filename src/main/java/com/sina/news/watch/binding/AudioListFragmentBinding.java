/*
 * Declares the abstract binding type for the fragment_audio_list layout. The constructor hands the
 * binding component, root and local field count to ViewDataBinding and stores three of the views
 * it receives. Static inflate fills in the default component and delegates to
 * inflateWithComponent. That method has ViewDataBinding.inflateInternal build the layout and the
 * binding, then casts the result to this type.
 */
package com.sina.news.watch.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.wear.widget.WearableRecyclerView;

import com.sina.news.watch.R;

/**
 * Base binding for fragment_audio_list; it exposes the retry layout, the loading bar and the audio
 * list.
 */
public abstract class AudioListFragmentBinding extends ViewDataBinding {
    public final ConstraintLayout retryLayout;
    public final ProgressBar loadingBar;
    public final WearableRecyclerView audioList;

    /**
     * Subclasses pass views in this fixed parameter order, so any reordering here must be mirrored
     * in every subclass constructor call.
     */
    protected AudioListFragmentBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout retryLayout, LinearLayout flContainer, ImageView ivRetryLogo, ProgressBar loadingBar, WearableRecyclerView audioList, TextView tvRetryText, TextView tvTitle
                                        ) {
        super(bindingComponent, root, localFieldCount);
        this.retryLayout = retryLayout;
        this.loadingBar = loadingBar;
        this.audioList = audioList;
    }

    public static AudioListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() supplies whatever component was set globally,
        // which may be null when none was set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AudioListFragmentBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only if the binding created for R.layout.fragment_audio_list is a
        // subclass of this type.
        return (AudioListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_list, root, attachToRoot, bindingComponent);
    }
}
