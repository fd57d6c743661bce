/*
 * Binds the dialog_replay_bottom layout to five buttons numbered 0 to 4 and three plain views
 * numbered 0, 3 and 4; there are no view fields for numbers 1 and 2. inflate produces the tree and
 * hands its root to bind. bind finds each of the eight children by id in field order and throws a
 * NullPointerException naming the first one absent. The root must be a LinearLayout, and the
 * fields, set once by the private constructor, keep the exact instances found.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class DialogReplayBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnReplayBottom0;

    @NonNull
    public final Button btnReplayBottom1;

    @NonNull
    public final Button btnReplayBottom2;

    @NonNull
    public final Button btnReplayBottom3;

    @NonNull
    public final Button btnReplayBottom4;

    /**
     * Declared as plain View, so only View methods are available without a cast. bind accepts
     * whatever view type carries view_replay_bottom_0.
     */
    @NonNull
    public final View viewReplayBottom0;

    @NonNull
    public final View viewReplayBottom3;

    @NonNull
    public final View viewReplayBottom4;

    private DialogReplayBottomBinding(@NonNull LinearLayout rootView, @NonNull Button btnReplayBottom0,
            @NonNull Button btnReplayBottom1, @NonNull Button btnReplayBottom2, @NonNull Button btnReplayBottom3,
            @NonNull Button btnReplayBottom4, @NonNull View viewReplayBottom0, @NonNull View viewReplayBottom3,
            @NonNull View viewReplayBottom4) {
        this.rootView = rootView;
        this.btnReplayBottom0 = btnReplayBottom0;
        this.btnReplayBottom1 = btnReplayBottom1;
        this.btnReplayBottom2 = btnReplayBottom2;
        this.btnReplayBottom3 = btnReplayBottom3;
        this.btnReplayBottom4 = btnReplayBottom4;
        this.viewReplayBottom0 = viewReplayBottom0;
        this.viewReplayBottom3 = viewReplayBottom3;
        this.viewReplayBottom4 = viewReplayBottom4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReplayBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, the root's layout params come from it, whether or not the root is
     * attached. Passing attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static DialogReplayBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_replay_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReplayBottomBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Buttons are searched before the views, in the order 0 to 4 and then 0, 3, 4. Reordering
        // these blocks changes which id is reported when more than one is missing.
        missingId: {
            id = R.id.btn_replay_bottom_0;
            Button btnReplayBottom0 = rootView.findViewById(id);
            if (btnReplayBottom0 == null) {
                break missingId;
            }

            id = R.id.btn_replay_bottom_1;
            Button btnReplayBottom1 = rootView.findViewById(id);
            if (btnReplayBottom1 == null) {
                break missingId;
            }

            id = R.id.btn_replay_bottom_2;
            Button btnReplayBottom2 = rootView.findViewById(id);
            if (btnReplayBottom2 == null) {
                break missingId;
            }

            id = R.id.btn_replay_bottom_3;
            Button btnReplayBottom3 = rootView.findViewById(id);
            if (btnReplayBottom3 == null) {
                break missingId;
            }

            id = R.id.btn_replay_bottom_4;
            Button btnReplayBottom4 = rootView.findViewById(id);
            if (btnReplayBottom4 == null) {
                break missingId;
            }

            id = R.id.view_replay_bottom_0;
            View viewReplayBottom0 = rootView.findViewById(id);
            if (viewReplayBottom0 == null) {
                break missingId;
            }

            id = R.id.view_replay_bottom_3;
            View viewReplayBottom3 = rootView.findViewById(id);
            if (viewReplayBottom3 == null) {
                break missingId;
            }

            id = R.id.view_replay_bottom_4;
            View viewReplayBottom4 = rootView.findViewById(id);
            if (viewReplayBottom4 == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned non-null.
            return new DialogReplayBottomBinding((LinearLayout) rootView, btnReplayBottom0, btnReplayBottom1,
                    btnReplayBottom2, btnReplayBottom3, btnReplayBottom4, viewReplayBottom0, viewReplayBottom3,
                    viewReplayBottom4);
        }
        // id still holds the last id assigned before the break, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
