/*
 * Abstract binding for a layout that shows an audio item's title: it keeps the title TextView, set
 * once by the constructor, and the AudioInfo that a subclass stores when it implements
 * setAudioInfo.
 */
package com.sina.news.watch.binding;

import com.sina.news.watch.data.bean.AudioInfo;

public abstract class AudioInfoBaseBinding extends androidx.databinding.ViewDataBinding {


    public final android.widget.TextView mTitleView;
    protected AudioInfo mAudioInfo;
    
    protected AudioInfoBaseBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView TitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitleView = TitleView;
    }
    public abstract void setAudioInfo(AudioInfo AudioInfo);
}
