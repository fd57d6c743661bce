/*
 * Binds R.layout.activity_security_query, which exposes no child views. bind only checks the root
 * for null and casts it to ConstraintLayout, and getRoot hands that root back.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

/**
 * 安全查询页面
 */
public final class ActivitySecurityQueryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivitySecurityQueryBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySecurityQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySecurityQueryBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout's own root reaches bind; when attachToParent is
        // true it is added to parent below, which then must be non-null.
        View root = inflater.inflate(R.layout.activity_security_query, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySecurityQueryBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id path. The only failures are a null root,
        // reported with the message rootView, and a ClassCastException when the root is not a
        // ConstraintLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivitySecurityQueryBinding((ConstraintLayout) rootView);
    }
}
