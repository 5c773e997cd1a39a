/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation.ISupportFragment): a fragment that
 * SupportActivity can load as a root, show and hide, and ask first about the back key.
 */
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    /** Return true when the fragment has handled the back key itself. */
    boolean onBackPressedSupport();
}
