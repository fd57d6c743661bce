/*
 * Holds direct references to the four text views of the replay-list row so callers can fill them
 * without repeated lookups. Either inflate overload creates the row from R.layout.item_replay_list
 * and passes the root to bind, which finds each child by ID and builds the holder. bind can also
 * be called on a tree that was inflated elsewhere, and the holder never changes once built because
 * every field is final.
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

public final class ItemReplayListBinding implements ViewBinding {
    /**
     * Root of the row, returned by getRoot; bind casts it to LinearLayout, so the layout's
     * outermost element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemReplayChannel;

    @NonNull
    public final TextView itemReplayDate;

    @NonNull
    public final TextView itemReplayName;

    @NonNull
    public final TextView itemReplayTime;

    private ItemReplayListBinding(@NonNull LinearLayout rootView, @NonNull TextView itemReplayChannel,
            @NonNull TextView itemReplayDate, @NonNull TextView itemReplayName,
            @NonNull TextView itemReplayTime) {
        this.rootView = rootView;
        this.itemReplayChannel = itemReplayChannel;
        this.itemReplayDate = itemReplayDate;
        this.itemReplayName = itemReplayName;
        this.itemReplayTime = itemReplayTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReplayListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReplayListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the parent supply layout
        // parameters while the add is done explicitly below; when attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_replay_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReplayListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into id before searching, so a break leaves id naming the
        // first absent view, for example R.id.item_replay_date when only the channel view exists.
        missingId: {
            id = R.id.item_replay_channel;
            TextView itemReplayChannel = rootView.findViewById(id);
            if (itemReplayChannel == null) {
                break missingId;
            }
            id = R.id.item_replay_date;
            TextView itemReplayDate = rootView.findViewById(id);
            if (itemReplayDate == null) {
                break missingId;
            }
            id = R.id.item_replay_name;
            TextView itemReplayName = rootView.findViewById(id);
            if (itemReplayName == null) {
                break missingId;
            }
            id = R.id.item_replay_time;
            TextView itemReplayTime = rootView.findViewById(id);
            if (itemReplayTime == null) {
                break missingId;
            }
            return new ItemReplayListBinding((LinearLayout) rootView, itemReplayChannel,
                    itemReplayDate, itemReplayName, itemReplayTime);
        }
        // Turns the failing ID into its resource name, such as <package>:id/item_replay_time, so
        // the exception text says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
