/*
 * Finds and holds the 44 views of the activity_cast_screen_device_side layout so callers reach
 * them through typed final fields instead of repeated lookups. Either inflate overload builds the
 * view tree from that layout and passes its root to bind. bind can also be called directly on a
 * tree inflated elsewhere. bind looks up every id in a fixed order, stops at the first view not
 * found and throws with that view's resource name, so an instance only exists when all 44 views
 * were found. The root must be a LinearLayout, and getRoot returns that same object.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the layout's root
 * through getRoot.
 */
public final class ActivityCastScreenDeviceSideBinding implements ViewBinding {
    /**
     * The outermost view of the bound tree, kept private and exposed only through getRoot; bind
     * fills it by casting the view it was given to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is final and set once by the private constructor, so a binding always
     * refers to the same view objects bind found. None is null when built through bind, because
     * bind throws instead of passing a null.
     */
    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBottom;

    @NonNull
    public final ImageView ivBreak;

    @NonNull
    public final ImageView ivEsc;

    @NonNull
    public final ImageView ivF1;

    @NonNull
    public final ImageView ivF2;

    @NonNull
    public final ImageView ivGoto;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivLess;

    @NonNull
    public final ImageView ivLogin;

    @NonNull
    public final ImageView ivOk;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivPower;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivScreenNum;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final LinearLayout layoutAdd;

    @NonNull
    public final RelativeLayout layoutContext1;

    @NonNull
    public final LinearLayout layoutContext2;

    @NonNull
    public final LinearLayout layoutF1;

    @NonNull
    public final LinearLayout layoutF2;

    @NonNull
    public final LinearLayout layoutLess;

    @NonNull
    public final LinearLayout layoutLogin;

    @NonNull
    public final LinearLayout layoutPower;

    @NonNull
    public final LinearLayout layoutScreenNum;

    /**
     * Held as a SurfaceView. If the view with R.id.surface_view_player has another type, its
     * lookup in bind fails with ClassCastException rather than producing a null.
     */
    @NonNull
    public final SurfaceView surfaceViewPlayer;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvNetSpeed;

    @NonNull
    public final TextView tvNumKey0;

    @NonNull
    public final TextView tvNumKey1;

    @NonNull
    public final TextView tvNumKey2;

    @NonNull
    public final TextView tvNumKey3;

    @NonNull
    public final TextView tvNumKey4;

    @NonNull
    public final TextView tvNumKey5;

    @NonNull
    public final TextView tvNumKey6;

    @NonNull
    public final TextView tvNumKey7;

    @NonNull
    public final TextView tvNumKey8;

    @NonNull
    public final TextView tvNumKey9;

    @NonNull
    public final TextView tvNumKeyDel;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTop;

    /**
     * Private, so bind is the only way to obtain an instance. It only stores each argument, so the
     * argument order must match the call in bind: swapping two views of the same type would still
     * compile but bind the wrong view.
     */
    private ActivityCastScreenDeviceSideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
            @NonNull ImageView ivBottom, @NonNull ImageView ivBreak, @NonNull ImageView ivEsc,
            @NonNull ImageView ivF1, @NonNull ImageView ivF2, @NonNull ImageView ivGoto,
            @NonNull ImageView ivInfo, @NonNull ImageView ivLeft, @NonNull ImageView ivLess,
            @NonNull ImageView ivLogin, @NonNull ImageView ivOk, @NonNull ImageView ivPlay,
            @NonNull ImageView ivPower, @NonNull ImageView ivRight, @NonNull ImageView ivScreenNum,
            @NonNull ImageView ivTop, @NonNull LinearLayout layoutAdd,
            @NonNull RelativeLayout layoutContext1, @NonNull LinearLayout layoutContext2,
            @NonNull LinearLayout layoutF1, @NonNull LinearLayout layoutF2,
            @NonNull LinearLayout layoutLess, @NonNull LinearLayout layoutLogin,
            @NonNull LinearLayout layoutPower, @NonNull LinearLayout layoutScreenNum,
            @NonNull SurfaceView surfaceViewPlayer, @NonNull TextView tvBottom,
            @NonNull TextView tvLeft, @NonNull TextView tvNetSpeed, @NonNull TextView tvNumKey0,
            @NonNull TextView tvNumKey1, @NonNull TextView tvNumKey2, @NonNull TextView tvNumKey3,
            @NonNull TextView tvNumKey4, @NonNull TextView tvNumKey5, @NonNull TextView tvNumKey6,
            @NonNull TextView tvNumKey7, @NonNull TextView tvNumKey8, @NonNull TextView tvNumKey9,
            @NonNull TextView tvNumKeyDel, @NonNull TextView tvOk, @NonNull TextView tvRight,
            @NonNull TextView tvTop) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivBottom = ivBottom;
        this.ivBreak = ivBreak;
        this.ivEsc = ivEsc;
        this.ivF1 = ivF1;
        this.ivF2 = ivF2;
        this.ivGoto = ivGoto;
        this.ivInfo = ivInfo;
        this.ivLeft = ivLeft;
        this.ivLess = ivLess;
        this.ivLogin = ivLogin;
        this.ivOk = ivOk;
        this.ivPlay = ivPlay;
        this.ivPower = ivPower;
        this.ivRight = ivRight;
        this.ivScreenNum = ivScreenNum;
        this.ivTop = ivTop;
        this.layoutAdd = layoutAdd;
        this.layoutContext1 = layoutContext1;
        this.layoutContext2 = layoutContext2;
        this.layoutF1 = layoutF1;
        this.layoutF2 = layoutF2;
        this.layoutLess = layoutLess;
        this.layoutLogin = layoutLogin;
        this.layoutPower = layoutPower;
        this.layoutScreenNum = layoutScreenNum;
        this.surfaceViewPlayer = surfaceViewPlayer;
        this.tvBottom = tvBottom;
        this.tvLeft = tvLeft;
        this.tvNetSpeed = tvNetSpeed;
        this.tvNumKey0 = tvNumKey0;
        this.tvNumKey1 = tvNumKey1;
        this.tvNumKey2 = tvNumKey2;
        this.tvNumKey3 = tvNumKey3;
        this.tvNumKey4 = tvNumKey4;
        this.tvNumKey5 = tvNumKey5;
        this.tvNumKey6 = tvNumKey6;
        this.tvNumKey7 = tvNumKey7;
        this.tvNumKey8 = tvNumKey8;
        this.tvNumKey9 = tvNumKey9;
        this.tvNumKeyDel = tvNumKeyDel;
        this.tvOk = tvOk;
        this.tvRight = tvRight;
        this.tvTop = tvTop;
    }

    /**
     * Returns the LinearLayout that was passed to bind, not a new inflation.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from any container and is
     * attached nowhere; the caller decides where it goes.
     */
    @NonNull
    public static ActivityCastScreenDeviceSideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent,
     * parent.addView throws NullPointerException after the tree has already been inflated.
     */
    @NonNull
    public static ActivityCastScreenDeviceSideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters suited
        // to parent from the root's layout attributes, while the explicit addView below handles
        // attaching.
        View root = inflater.inflate(R.layout.activity_cast_screen_device_side, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if it throws for a missing view, the root stays attached
        // to parent.
        return bind(root);
    }

    /**
     * Works on any view whose tree holds these ids, not only one built by inflate. findViewById
     * searches rootView and its descendants, so the views may sit at any depth.
     */
    @NonNull
    public static ActivityCastScreenDeviceSideBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        // A labeled block instead of nested ifs: each failed lookup jumps past the return to the
        // throw after the block, and the single shared id variable records which lookup failed.
        missingId: {
            // id is assigned before each lookup, so on a break it still holds the id just tried.
            // For example, if iv_add and iv_bottom are found but iv_break is not, the break leaves
            // id equal to R.id.iv_break and the message names iv_break.
            id = R.id.iv_add;
            // Assigning to ImageView casts findViewById's generic result, so a view with this id
            // but the wrong type throws ClassCastException here rather than reaching the null
            // check.
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_bottom;
            ImageView ivBottom = rootView.findViewById(id);
            if (ivBottom == null) {
                break missingId;
            }

            id = R.id.iv_break;
            ImageView ivBreak = rootView.findViewById(id);
            if (ivBreak == null) {
                break missingId;
            }

            id = R.id.iv_esc;
            ImageView ivEsc = rootView.findViewById(id);
            if (ivEsc == null) {
                break missingId;
            }

            id = R.id.iv_f1;
            ImageView ivF1 = rootView.findViewById(id);
            if (ivF1 == null) {
                break missingId;
            }

            id = R.id.iv_f2;
            ImageView ivF2 = rootView.findViewById(id);
            if (ivF2 == null) {
                break missingId;
            }

            id = R.id.iv_goto;
            ImageView ivGoto = rootView.findViewById(id);
            if (ivGoto == null) {
                break missingId;
            }

            id = R.id.iv_info;
            ImageView ivInfo = rootView.findViewById(id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = rootView.findViewById(id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_less;
            ImageView ivLess = rootView.findViewById(id);
            if (ivLess == null) {
                break missingId;
            }

            id = R.id.iv_login;
            ImageView ivLogin = rootView.findViewById(id);
            if (ivLogin == null) {
                break missingId;
            }

            id = R.id.iv_ok;
            ImageView ivOk = rootView.findViewById(id);
            if (ivOk == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_power;
            ImageView ivPower = rootView.findViewById(id);
            if (ivPower == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.iv_screen_num;
            ImageView ivScreenNum = rootView.findViewById(id);
            if (ivScreenNum == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = rootView.findViewById(id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.layout_add;
            LinearLayout layoutAdd = rootView.findViewById(id);
            if (layoutAdd == null) {
                break missingId;
            }

            // Looked up as a RelativeLayout, the only one among the layout_* views; the other
            // eight layout_* lookups expect LinearLayout.
            id = R.id.layout_context1;
            RelativeLayout layoutContext1 = rootView.findViewById(id);
            if (layoutContext1 == null) {
                break missingId;
            }

            id = R.id.layout_context2;
            LinearLayout layoutContext2 = rootView.findViewById(id);
            if (layoutContext2 == null) {
                break missingId;
            }

            id = R.id.layout_f1;
            LinearLayout layoutF1 = rootView.findViewById(id);
            if (layoutF1 == null) {
                break missingId;
            }

            id = R.id.layout_f2;
            LinearLayout layoutF2 = rootView.findViewById(id);
            if (layoutF2 == null) {
                break missingId;
            }

            id = R.id.layout_less;
            LinearLayout layoutLess = rootView.findViewById(id);
            if (layoutLess == null) {
                break missingId;
            }

            id = R.id.layout_login;
            LinearLayout layoutLogin = rootView.findViewById(id);
            if (layoutLogin == null) {
                break missingId;
            }

            id = R.id.layout_power;
            LinearLayout layoutPower = rootView.findViewById(id);
            if (layoutPower == null) {
                break missingId;
            }

            id = R.id.layout_screen_num;
            LinearLayout layoutScreenNum = rootView.findViewById(id);
            if (layoutScreenNum == null) {
                break missingId;
            }

            id = R.id.surface_view_player;
            SurfaceView surfaceViewPlayer = rootView.findViewById(id);
            if (surfaceViewPlayer == null) {
                break missingId;
            }

            id = R.id.tv_bottom;
            TextView tvBottom = rootView.findViewById(id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = rootView.findViewById(id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_net_speed;
            TextView tvNetSpeed = rootView.findViewById(id);
            if (tvNetSpeed == null) {
                break missingId;
            }

            // tvNumKey0 through tvNumKey9 and tvNumKeyDel are eleven separate TextViews, each with
            // its own id and lookup. There is no array, so code that treats them as a group must
            // list each one.
            id = R.id.tv_num_key_0;
            TextView tvNumKey0 = rootView.findViewById(id);
            if (tvNumKey0 == null) {
                break missingId;
            }

            id = R.id.tv_num_key_1;
            TextView tvNumKey1 = rootView.findViewById(id);
            if (tvNumKey1 == null) {
                break missingId;
            }

            id = R.id.tv_num_key_2;
            TextView tvNumKey2 = rootView.findViewById(id);
            if (tvNumKey2 == null) {
                break missingId;
            }

            id = R.id.tv_num_key_3;
            TextView tvNumKey3 = rootView.findViewById(id);
            if (tvNumKey3 == null) {
                break missingId;
            }

            id = R.id.tv_num_key_4;
            TextView tvNumKey4 = rootView.findViewById(id);
            if (tvNumKey4 == null) {
                break missingId;
            }

            id = R.id.tv_num_key_5;
            TextView tvNumKey5 = rootView.findViewById(id);
            if (tvNumKey5 == null) {
                break missingId;
            }

            id = R.id.tv_num_key_6;
            TextView tvNumKey6 = rootView.findViewById(id);
            if (tvNumKey6 == null) {
                break missingId;
            }

            id = R.id.tv_num_key_7;
            TextView tvNumKey7 = rootView.findViewById(id);
            if (tvNumKey7 == null) {
                break missingId;
            }

            id = R.id.tv_num_key_8;
            TextView tvNumKey8 = rootView.findViewById(id);
            if (tvNumKey8 == null) {
                break missingId;
            }

            id = R.id.tv_num_key_9;
            TextView tvNumKey9 = rootView.findViewById(id);
            if (tvNumKey9 == null) {
                break missingId;
            }

            id = R.id.tv_num_key_del;
            TextView tvNumKeyDel = rootView.findViewById(id);
            if (tvNumKeyDel == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all 44 ids were found in the tree.
            id = R.id.tv_top;
            TextView tvTop = rootView.findViewById(id);
            if (tvTop == null) {
                break missingId;
            }

            // The cast to LinearLayout comes only after all lookups. A tree that has every id but
            // a different root type passes every check and then fails here with ClassCastException
            // instead of the missing-view message.
            return new ActivityCastScreenDeviceSideBinding((LinearLayout) rootView, ivAdd, ivBottom,
                    ivBreak, ivEsc, ivF1, ivF2, ivGoto, ivInfo, ivLeft, ivLess, ivLogin, ivOk,
                    ivPlay, ivPower, ivRight, ivScreenNum, ivTop, layoutAdd, layoutContext1,
                    layoutContext2, layoutF1, layoutF2, layoutLess, layoutLogin, layoutPower,
                    layoutScreenNum, surfaceViewPlayer, tvBottom, tvLeft, tvNetSpeed, tvNumKey0,
                    tvNumKey1, tvNumKey2, tvNumKey3, tvNumKey4, tvNumKey5, tvNumKey6, tvNumKey7,
                    tvNumKey8, tvNumKey9, tvNumKeyDel, tvOk, tvRight, tvTop);
        }
        // Reached only through a break from the block above, because a full pass returns first.
        // getResourceName gives the package:type/entry form, such as com.teldatro.server:id/iv_add.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown type is NullPointerException, matching the null lookup that caused it; concat
        // appends the resource name right after the prefix's trailing space.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
