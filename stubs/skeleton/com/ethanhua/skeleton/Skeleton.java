/*
 * Stand-in for Skeleton (com.ethanhua.skeleton.Skeleton): starts a placeholder for a list
 * (rows of a skeleton layout in place of its adapter) or for any view (a skeleton layout in its
 * place in the parent).
 */
package com.ethanhua.skeleton;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
