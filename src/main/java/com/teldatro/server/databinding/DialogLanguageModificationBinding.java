/*
 * Wraps the views of the dialog_language_modification layout so callers get its cancel, Chinese
 * and English text views as final fields instead of looking them up by hand. Both inflate
 * overloads build the view tree and hand its root to bind. bind finds each child by id and throws
 * an exception naming the first id it could not find. bind can also be called directly on a tree
 * that was inflated elsewhere.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class DialogLanguageModificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvChinese;

    @NonNull
    public final TextView tvEnglish;

    private DialogLanguageModificationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvChinese, @NonNull TextView tvEnglish) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvChinese = tvChinese;
        this.tvEnglish = tvEnglish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLanguageModificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is left
        // detached; the caller must add getRoot() to a window or parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLanguageModificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes false for attaching, so the parent only supplies layout params.
        // Attaching is done by the explicit addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_language_modification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLanguageModificationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the id being searched for, so after any break it names the view that was
        // missing.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_chinese;
            TextView tvChinese = rootView.findViewById(id);
            if (tvChinese == null) {
                break missingId;
            }

            id = R.id.tv_english;
            TextView tvEnglish = rootView.findViewById(id);
            if (tvEnglish == null) {
                break missingId;
            }

            return new DialogLanguageModificationBinding((LinearLayout) rootView, tvCancel, tvChinese, tvEnglish);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
