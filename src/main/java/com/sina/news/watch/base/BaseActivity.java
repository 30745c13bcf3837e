/*
 * Abstract FragmentActivity base whose onCreate runs the platform setup and then calls
 * isAutoLoadEnabled, which stays true unless a subclass overrides it.
 */
package com.sina.news.watch.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAutoLoadEnabled();
    }

    public boolean isAutoLoadEnabled() {
        return true;
    }
}
