/*
 * Abstract binding for a two-button dialog layout that exposes the agree button, refuse button and
 * detail TextViews as public final fields set once by the constructor. It declares no binding
 * variables, so a subclass only supplies the views it finds in the layout.
 */
package com.sina.news.watch.binding;

public abstract class DialogBaseBinding extends androidx.databinding.ViewDataBinding {


    public final android.widget.TextView mAgreeButton;
    public final android.widget.TextView mRefuseButton;
    public final android.widget.TextView mDetailView;
    
    protected DialogBaseBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView AgreeButton
        , android.widget.TextView RefuseButton
        , android.widget.TextView mContentView
        , android.widget.TextView DetailView
        , android.widget.TextView mTitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAgreeButton = AgreeButton;
        this.mRefuseButton = RefuseButton;
        this.mDetailView = DetailView;
    }
}
