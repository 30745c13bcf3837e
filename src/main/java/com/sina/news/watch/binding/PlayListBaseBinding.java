/*
 * Abstract binding for the play list screen. It exposes a WearableRecyclerView and a
 * SwipeDismissFrameLayout as public final fields set once by the constructor, and declares no
 * binding variables.
 */
package com.sina.news.watch.binding;

public abstract class PlayListBaseBinding extends androidx.databinding.ViewDataBinding {


    public final androidx.wear.widget.WearableRecyclerView mRecyclerView;
    public final androidx.wear.widget.SwipeDismissFrameLayout mSwipeDismissLayout;
    
    protected PlayListBaseBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.wear.widget.WearableRecyclerView RecyclerView
        , androidx.wear.widget.SwipeDismissFrameLayout SwipeDismissLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = RecyclerView;
        this.mSwipeDismissLayout = SwipeDismissLayout;
    }
}
