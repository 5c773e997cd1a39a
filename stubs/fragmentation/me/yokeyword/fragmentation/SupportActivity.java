/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation.SupportActivity): an AppCompatActivity
 * that loads several root fragments into one container (one shown, the others hidden), switches
 * the shown one, finds them again by class after re-creation, and routes the back key through
 * onBackPressedSupport, which asks the shown fragments first. post() runs work on the main thread.
 */
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SupportActivity extends AppCompatActivity {

    /** Adds the fragments to containerId, tagged by class name, showing only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /** Shows this fragment and hides every other ISupportFragment of the activity. */
    public void showHideFragment(ISupportFragment showFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ISupportFragment && fragment != showFragment) {
                transaction.hide(fragment);
            }
        }
        transaction.show((Fragment) showFragment).commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /** Runs the runnable on the main thread, after the fragment transactions already queued there. */
    public void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** The shown fragments may take the back key; otherwise it pops the back stack or closes the activity. */
    public void onBackPressedSupport() {
        FragmentManager manager = getSupportFragmentManager();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof ISupportFragment && fragment.isVisible()
                    && ((ISupportFragment) fragment).onBackPressedSupport()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
