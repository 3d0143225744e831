/*
 * Opens a titled preview and picks the loader by the content's form: Glide for remote addresses,
 * ConstantUtil.base64ToImage otherwise.
 */
package com.norravio.guangyin.activity.chat;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.R;
import com.norravio.guangyin.utils.ConstantUtil;

/**
 * Full-size view of a chat picture. "picContent" is a URL, or Base64 image data while the picture
 * is still being sent.
 */
public class ChatPicPreviewActivity extends BaseActivity {

    @Override
    public int setLayout() {
        return R.layout.activity_chat_pic_preview;
    }

    @Override
    protected void initView() {
        LinearLayout rootCl = findViewById(R.id.m_root_cl);
        TextView titleTv = findViewById(R.id.m_title_tv);
        ImageView picIv = findViewById(R.id.m_pic_iv);
        ConstantUtil.setStatusBar(this, rootCl);
        rootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        titleTv.setText("图片预览");
        findViewById(R.id.m_back_iv).setOnClickListener(v -> finish());
        // Tapping the picture closes the preview, as the back icon does.
        picIv.setOnClickListener(v -> finish());

        // When the extra is absent neither branch runs and the image view keeps whatever the
        // layout gave it.
        String picContent = getIntent().getStringExtra("picContent");
        // Same test as ChatAdapter: values containing "http" are remote pictures.
        if (picContent != null && picContent.contains("http")) {
            Glide.with(this).load(picContent).into(picIv);
        } else if (picContent != null) {
            picIv.setImageBitmap(ConstantUtil.base64ToImage(picContent));
        }
    }
}
