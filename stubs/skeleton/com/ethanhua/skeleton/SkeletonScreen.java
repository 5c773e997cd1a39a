/*
 * Stand-in for Skeleton (com.ethanhua.skeleton.SkeletonScreen): a placeholder shown while the
 * real content loads.
 */
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
