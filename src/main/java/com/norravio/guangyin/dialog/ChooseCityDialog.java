/*
 * Three columns walk a location tree from province to city to area. The selected province and city
 * are kept in fields between taps. Each column is rebuilt by fill from a node list, so a tapped
 * position indexes straight into the list that column was filled from. Nothing appears until
 * setIssetdata(true) parses the tree and fills the first column.
 */
package com.norravio.guangyin.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norravio.guangyin.R;
import com.norravio.guangyin.bean.LocationInfo;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup choosing province, city and area from three lists. The tree is res/raw/city.json
 * (a LocationInfo whose locationList holds the provinces). Picking an area reports all six names
 * and codes and closes the popup.
 */
public class ChooseCityDialog extends PopupWindow {
    private final Context context;
    private final TextView mTitleTv;
    /**
     * Columns by index: 0 provinces, 1 cities of the chosen province, 2 areas of the chosen city;
     * fill(column, ...) addresses them by these indexes.
     */
    private final ListView[] lists = new ListView[3];
    private List<LocationInfo> provinces = new ArrayList<>();
    /**
     * Current selection, which area taps read. A city has always been tapped since the last
     * province tap, because the area column stays empty until then.
     */
    private LocationInfo province, city;
    private OnAddressListener onAddressListener;

    public ChooseCityDialog(Context context) {
        super(context);
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mTitleTv = new TextView(context);
        mTitleTv.setGravity(Gravity.CENTER);
        mTitleTv.setTextColor(Color.parseColor("#333333"));
        // 12 dp converted to pixels, e.g. density 3 gives 36 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mTitleTv.setPadding(pad, pad, pad, pad);
        root.addView(mTitleTv);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            lists[i] = new ListView(context);
            // Width 0 with weight 1 splits the row into three equal columns.
            row.addView(lists[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Height 0 with weight 1 lets the row take all the height left under the title.
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Half the screen height in pixels.
        setHeight(context.getResources().getDisplayMetrics().heightPixels / 2);
        setFocusable(true);
        // With the background drawable set below, a touch outside the popup dismisses it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        lists[0].setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                province = provinces.get(position);
                // Clearing city and emptying the area column means no area of a previously chosen
                // province can still be tapped.
                city = null;
                fill(1, province.citylist);
                fill(2, null);
            }
        });
        lists[1].setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                city = province.citylist.get(position);
                fill(2, city.arealist);
            }
        });
        lists[2].setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LocationInfo area = city.arealist.get(position);
                if (onAddressListener != null) {
                    onAddressListener.onClick(province.name, province.code, city.name, city.code, area.name, area.code);
                }
                dismiss();
            }
        });
    }

    /**
     * true loads the province list from res/raw/city.json.
     */
    public void setIssetdata(boolean issetdata) {
        if (!issetdata) {
            // false leaves the columns as they are.
            return;
        }
        InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.city), StandardCharsets.UTF_8);
        LocationInfo tree = new Gson().fromJson(reader, LocationInfo.class);
        // The root node itself is not shown; only its locationList becomes the province column.
        provinces = tree.locationList;
        fill(0, provinces);
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setOnAddressListener(OnAddressListener onAddressListener) {
        this.onAddressListener = onAddressListener;
    }

    private void fill(int column, List<LocationInfo> nodes) {
        List<String> names = new ArrayList<>();
        // A null list, as from a node without cities or areas, leaves the column empty.
        if (nodes != null) {
            for (LocationInfo node : nodes) {
                names.add(node.name);
            }
        }
        // A new adapter each time replaces all rows of that column.
        lists[column].setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }

    public interface OnAddressListener {
        /**
         * Names and codes arrive in the order province, city, area.
         */
        void onClick(String privnce, String privnceId, String city, String cityId, String area, String areaId);
    }
}
