/*
 * Abstract binding for an audio list row with an icon and a title. It holds the click listener and
 * AudioInfo that subclasses store through the two abstract setters. The static inflate methods
 * inflate R.layout.list_item_audio and cast the result to this type.
 */
package com.sina.news.watch.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sina.news.watch.R;
import com.sina.news.watch.data.bean.AudioInfo;

public abstract class ListItemAudioBinding extends androidx.databinding.ViewDataBinding {


    public final android.widget.ImageView mIconView;
    public final android.widget.TextView mTitleView;
    protected android.view.View.OnClickListener mClickListener;
    protected AudioInfo mAudioInfo;
    
    protected ListItemAudioBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView IconView
        , android.widget.TextView TitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIconView = IconView;
        this.mTitleView = TitleView;
    }
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
    public abstract void setAudioInfo(AudioInfo AudioInfo);


    public static ListItemAudioBinding inflate(LayoutInflater _inflater, ViewGroup _root, boolean _attachToParent) {
        // Uses the default DataBindingComponent held by DataBindingUtil, which is null unless one
        // was set there.
        return inflate(_inflater, _root, _attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemAudioBinding inflate(LayoutInflater _inflater, ViewGroup _root, boolean _attachToParent, java.lang.Object _bindingComponent) {
        // The cast throws ClassCastException if the layout's binding is of another type; with
        // attachToParent true the inflated root is added to the given parent.
        return (ListItemAudioBinding) androidx.databinding.ViewDataBinding.inflateInternal(_inflater, R.layout.list_item_audio, _root, _attachToParent, _bindingComponent);
    }
}
