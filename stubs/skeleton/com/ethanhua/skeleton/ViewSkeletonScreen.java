/*
 * Stand-in for Skeleton (com.ethanhua.skeleton.ViewSkeletonScreen): while shown, the view is
 * replaced in its parent (same place, same layout params) by the inflated skeleton layout,
 * pulsing for `duration` ms a beat; hide() puts the view back.
 */
package com.ethanhua.skeleton;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;

public class ViewSkeletonScreen implements SkeletonScreen {

    private final View mActualView;
    private final int mSkeletonResID;
    private final int mDuration;
    private View mSkeletonView;
    private ObjectAnimator mPulse;

    private ViewSkeletonScreen(Builder builder) {
        mActualView = builder.mView;
        mSkeletonResID = builder.mSkeletonLayoutResID;
        mDuration = builder.mDuration;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) mActualView.getParent();
        if (parent == null || mSkeletonView != null) {
            return;
        }
        int index = parent.indexOfChild(mActualView);
        ViewGroup.LayoutParams params = mActualView.getLayoutParams();
        mSkeletonView = LayoutInflater.from(mActualView.getContext()).inflate(mSkeletonResID, parent, false);
        parent.removeView(mActualView);
        parent.addView(mSkeletonView, index, params);
        if (mDuration > 0) {
            mPulse = SkeletonPulse.create(mSkeletonView, mDuration);
            mPulse.start();
        }
    }

    @Override
    public void hide() {
        if (mSkeletonView == null) {
            return;
        }
        if (mPulse != null) {
            mPulse.cancel();
            mPulse = null;
        }
        ViewGroup parent = (ViewGroup) mSkeletonView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(mSkeletonView);
            parent.removeView(mSkeletonView);
            parent.addView(mActualView, index, mActualView.getLayoutParams());
        }
        mSkeletonView = null;
    }

    public static class Builder {
        private final View mView;
        private int mSkeletonLayoutResID;
        private int mDuration = 1000;

        public Builder(View view) {
            this.mView = view;
        }

        public Builder load(@LayoutRes int skeletonLayoutResID) {
            this.mSkeletonLayoutResID = skeletonLayoutResID;
            return this;
        }

        /** Length of one pulse in milliseconds; 0 shows the skeleton still. */
        public Builder duration(int shimmerDuration) {
            this.mDuration = shimmerDuration;
            return this;
        }

        /** The shimmer's slant and colour are not drawn by this stand-in; the pulse stands for them. */
        public Builder angle(int shimmerAngle) {
            return this;
        }

        public Builder color(@ColorRes int shimmerColor) {
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
