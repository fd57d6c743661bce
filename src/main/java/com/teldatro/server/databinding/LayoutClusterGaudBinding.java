/*
 * Wraps the cluster layout, a FrameLayout holding a text view and an image, in a holder with typed
 * fields. inflate loads R.layout.layout_cluster_gaud, and bind resolves amu_text and image by ID,
 * throwing if either is absent.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class LayoutClusterGaudBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView amuText;

    @NonNull
    public final ImageView image;

    /**
     * This is the root itself rather than a separate child, because bind assigns it from the root,
     * so layout and getRoot return the same FrameLayout.
     */
    @NonNull
    public final FrameLayout layout;

    private LayoutClusterGaudBinding(@NonNull FrameLayout rootView, @NonNull TextView amuText,
            @NonNull ImageView image, @NonNull FrameLayout layout) {
        this.rootView = rootView;
        this.amuText = amuText;
        this.image = image;
        this.layout = layout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutClusterGaudBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClusterGaudBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_cluster_gaud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClusterGaudBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // amu_text is looked up first, so a layout missing both children reports amu_text in
            // the exception.
            id = R.id.amu_text;
            TextView amuText = rootView.findViewById(id);
            if (amuText == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            // The cast comes only after both children are found, so a root that is not a
            // FrameLayout fails with ClassCastException, while a missing child fails earlier with
            // the NullPointerException below.
            FrameLayout layout = (FrameLayout) rootView;

            return new LayoutClusterGaudBinding((FrameLayout) rootView, amuText, image, layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
