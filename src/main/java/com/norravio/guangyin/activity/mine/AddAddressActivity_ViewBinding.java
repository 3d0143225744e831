/*
 * Finds AddAddressActivity's title bar, form inputs, arrows and default switch by id and stores
 * them in the activity's fields. Taps on the back button, the right-hand save text and the area
 * text all go to the activity's single onViewClicked, which switches on the view id. The three
 * clickable views are kept in their own fields so unbind can detach their listeners. unbind also
 * nulls every activity field and can run only once.
 */
package com.norravio.guangyin.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
    private AddAddressActivity target;

    /**
     * view7f080127 holds the back button, view7f080212 the save text and view7f080123 the area
     * text; each is kept so unbind can remove its listener.
     */
    private View view7f080127;
    private View view7f080212;
    private View view7f080123;

    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        // The decor view is searched, so this form of the constructor needs the content view set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout, and castView throws if the view
        // is not of the named type; the message names the field.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
        target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
        view7f080127 = view;
        // The debouncing listener ignores repeat taps until the main thread re-enables clicks, so
        // a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
        target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
        view7f080212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // partLine is bound as a plain View, so no cast is made.
        target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
        target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.m_name_et, "field 'mNameEt'", EditText.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.m_phone_et, "field 'mPhoneEt'", EditText.class);
        target.mArrowPhoneIv = Utils.findRequiredViewAsType(source, R.id.m_arrow_phone_iv, "field 'mArrowPhoneIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.m_area_tv, "field 'mAreaTv' and method 'onViewClicked'");
        target.mAreaTv = Utils.castView(view, R.id.m_area_tv, "field 'mAreaTv'", TextView.class);
        view7f080123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAreaDetailEt = Utils.findRequiredViewAsType(source, R.id.m_area_detail_et, "field 'mAreaDetailEt'", EditText.class);
        target.mArrowAreaIv = Utils.findRequiredViewAsType(source, R.id.m_arrow_area_iv, "field 'mArrowAreaIv'", ImageView.class);
        target.mDefaultAddressSwitch = Utils.findRequiredViewAsType(source, R.id.m_default_address_switch, "field 'mDefaultAddressSwitch'", Switch.class);
    }

    @Override
    public void unbind() {
        AddAddressActivity target = this.target;
        // A second unbind throws rather than running on nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.mTitleTv = null;
        target.mRightIv = null;
        target.mRightTv = null;
        target.partLine = null;
        target.mRootCl = null;
        target.mNameEt = null;
        target.mPhoneEt = null;
        target.mArrowPhoneIv = null;
        target.mAreaTv = null;
        target.mAreaDetailEt = null;
        target.mArrowAreaIv = null;
        target.mDefaultAddressSwitch = null;

        // The listeners are removed so the views stop referencing the activity through the
        // anonymous classes. The order among the three does not matter.
        view7f080127.setOnClickListener(null);
        view7f080127 = null;
        view7f080123.setOnClickListener(null);
        view7f080123 = null;
        view7f080212.setOnClickListener(null);
        view7f080212 = null;
    }
}
