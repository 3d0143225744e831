/*
 * Fires onFragmentFirstVisible once per fragment instance, from whichever of setUserVisibleHint
 * and onResume first sees the page both visible and resumed.
 */
package cn.lorrilia.baselibrary.base;

import androidx.fragment.app.Fragment;

/**
 * Defers work until the fragment is first seen. In a FragmentPagerAdapter the pages get
 * setUserVisibleHint, so a page is first visible on the first of these that finds it both resumed
 * and marked visible; outside a pager the hint stays true and onResume alone decides.
 */
public abstract class BaseLazyFragment extends Fragment {

    /**
     * Cleared before the hook runs, so later hints or resumes on this instance never fire it
     * again; only a new instance starts over.
     */
    private boolean mIsFirstVisible = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter sets the hint before the page is added, when it has no view yet; that case
        // is left to onResume.
        if (isVisibleToUser && isResumed()) {
            dispatchFirstVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers both a page that was hinted visible before it resumed and a fragment outside any
        // pager.
        if (getUserVisibleHint()) {
            dispatchFirstVisible();
        }
    }

    private void dispatchFirstVisible() {
        if (mIsFirstVisible) {
            mIsFirstVisible = false;
            onFragmentFirstVisible();
        }
    }

    /**
     * 第一次对用户可见时调用，只调用一次
     */
    protected void onFragmentFirstVisible() {

    }
}
