// Stand-in for JCropImageView (com.github.jimcoven, not served by the registries reached here):
// the plain image view of the notice grid item, inflated from its layout.
package com.github.jimcoven.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class JCropImageView extends AppCompatImageView {
    public JCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
