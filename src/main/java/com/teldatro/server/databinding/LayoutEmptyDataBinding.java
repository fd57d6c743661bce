/*
 * Holds only the root LinearLayout of the empty-data layout and has no child views to resolve.
 * inflate loads R.layout.layout_empty_data, and bind wraps the root directly.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class LayoutEmptyDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutEmptyDataBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_empty_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyDataBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check is the only validation. A null root throws
        // NullPointerException with the message rootView, and a root that is not a LinearLayout
        // throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutEmptyDataBinding((LinearLayout) rootView);
    }
}
