/*
 * Declares the abstract binding for the splash layout; its constructor accepts the splash image
 * and container views but passes only the component, root and field count to ViewDataBinding.
 */
package com.sina.news.watch.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SplashScreenBinding extends ViewDataBinding {

    protected SplashScreenBinding(Object bindingComponent, View root, int localFieldCount, ImageView splashScreenImage, FrameLayout flContainer) {
        super(bindingComponent, root, localFieldCount);
    }
}
