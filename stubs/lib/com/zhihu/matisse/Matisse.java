// Stand-in for Matisse (com.zhihu.matisse.Matisse): entry point of the image picker
// (ui.MatisseActivity) and reader of its result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.List;
import java.util.Set;

public final class Matisse {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /** Starts a fresh selection spec limited to the given types. */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        SelectionSpec spec = SelectionSpec.getCleanInstance();
        spec.mimeTypes = mimeTypes;
        return new SelectionCreator(this, spec);
    }

    /** The absolute paths of the images picked in MatisseActivity. */
    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }
}
