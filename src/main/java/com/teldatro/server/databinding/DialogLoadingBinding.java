/*
 * Binds the dialog_loading layout to its progress bar and tip text; the layout's LinearLayout root
 * also serves as the dialogLoadingView field. inflate builds the tree and defers to bind for the
 * id lookups and for the exception on a missing child.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout dialogLoadingView;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final TextView tipTextView;

    /**
     * bind passes the same object as rootView and dialogLoadingView, so changes made through
     * either field affect one view.
     */
    private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogLoadingView,
            @NonNull ProgressBar progressBar1, @NonNull TextView tipTextView) {
        this.rootView = rootView;
        this.dialogLoadingView = dialogLoadingView;
        this.progressBar1 = progressBar1;
        this.tipTextView = tipTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The root itself is used here, with no id lookup and no null check, so it can never
            // cause the break. A root of another type fails this cast with ClassCastException
            // before any child is searched.
            LinearLayout dialogLoadingView = (LinearLayout) rootView;

            id = R.id.progressBar1;
            ProgressBar progressBar1 = rootView.findViewById(id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.tipTextView;
            TextView tipTextView = rootView.findViewById(id);
            if (tipTextView == null) {
                break missingId;
            }

            return new DialogLoadingBinding((LinearLayout) rootView, dialogLoadingView, progressBar1, tipTextView);
        }
        // Only the two findViewById misses reach this point. id then holds the id of progressBar1
        // or tipTextView, whichever failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
