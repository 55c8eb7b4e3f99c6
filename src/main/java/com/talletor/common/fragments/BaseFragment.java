/*
 * Common fragment base whose onResume only calls the framework implementation.
 */
package com.talletor.common.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    @Override
    public void onResume() {
        super.onResume();
    }
}
