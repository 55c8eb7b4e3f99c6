/*
 * Pairs a BaseFragment with two int values, title and drawable, set in the constructor. There are
 * no setters and no Parcelable support, so the references stay as built.
 */
package com.talletor.common.model;

import com.talletor.common.fragments.BaseFragment;

public class HomeTabModel {
    private BaseFragment fragment;
    private int title;
    private int drawable;

    public HomeTabModel(BaseFragment fragment, int title, int drawable) {
        this.fragment = fragment;
        this.title = title;
        this.drawable = drawable;
    }

    public int getDrawable() {
        return drawable;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public int getTitle() {
        return title;
    }
}
