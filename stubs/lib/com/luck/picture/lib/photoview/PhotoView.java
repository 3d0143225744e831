// Stand-in for PictureSelector's com.luck.picture.lib.photoview.PhotoView: an image view that
// shows its picture (fit-centre); the zoom and pan gestures are left out.
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
