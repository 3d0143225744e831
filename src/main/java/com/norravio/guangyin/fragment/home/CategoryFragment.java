/*
 * Shows a fixed set of category entries in a four-column grid and makes no network call of its
 * own. The caller passes the list and a page count to the two-argument constructor, which stores
 * them in the fragment arguments. initView, called once the views are bound, reads them back and
 * gives both to CategoryFragmentAdapter. Tapping an entry only shows a short toast with its
 * position.
 */
package com.norravio.guangyin.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norravio.guangyin.BaseFragment;
import com.norravio.guangyin.R;
import com.norravio.guangyin.adapter.CategoryFragmentAdapter;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment {

    @BindView(R.id.m_category_rv)
    RecyclerView mCategoryRv;

    /**
     * Replaced in initView by the list read from the arguments; this empty default lasts only
     * until then.
     */
    private List<Data> items = new ArrayList<>();

    private int mPageCount;

    /**
     * Android needs a public no-argument constructor to recreate the fragment; the data then comes
     * only from the saved arguments.
     */
    public CategoryFragment() {
    }

    /**
     * Keeps a copy of the caller's list and mPageCount in the arguments, which a fragment made
     * again after the activity is recreated gets back; initView hands both to the adapter.
     */
    public CategoryFragment(List<Data> items, int mPageCount) {
        Bundle args = new Bundle();
        args.putSerializable("items", new ArrayList<>(items));
        args.putInt("pageCount", mPageCount);
        setArguments(args);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initView() {
        items = (List<Data>) getArguments().getSerializable("items");
        mPageCount = getArguments().getInt("pageCount");

        // Four columns, so 10 entries fill three rows and the last row holds two.
        mCategoryRv.setLayoutManager(new GridLayoutManager(getContext(),4));
        CategoryFragmentAdapter adapter =new CategoryFragmentAdapter(getContext());
        mCategoryRv.setAdapter(adapter);
        adapter.setItems(items,mPageCount);
        adapter.setClickListener(new CategoryFragmentAdapter.CategoryClickListener() {
            @Override
            public void itemClick(View view, int position) {
                ToastUtil.showShort("position = "+position);
            }
        });
    }
}
