/*
 * Abstract base binding for a plant item layout with an image and a title; it declares no
 * variables, so it binds no data.
 */
package com.sina.news.watch.binding;

public abstract class PlantItemBaseBinding extends androidx.databinding.ViewDataBinding {

    protected PlantItemBaseBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ItemImage
        , android.widget.TextView PlantItemTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
