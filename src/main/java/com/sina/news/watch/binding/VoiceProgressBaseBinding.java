/*
 * Abstract binding for a layout with add and subtract ImageViews and a ProgressBar, all public
 * final fields set once by the constructor. It declares no binding variables, so callers work with
 * the views directly.
 */
package com.sina.news.watch.binding;

public abstract class VoiceProgressBaseBinding extends androidx.databinding.ViewDataBinding {


    public final android.widget.ImageView mAddButton;
    public final android.widget.ImageView mSubButton;
    public final android.widget.ProgressBar mProgressBar;
    
    protected VoiceProgressBaseBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView AddButton
        , android.widget.ImageView SubButton
        , android.widget.ProgressBar ProgressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAddButton = AddButton;
        this.mSubButton = SubButton;
        this.mProgressBar = ProgressBar;
    }
}
