/* Stand-in for Fresco's SimpleDraweeView: an ImageView that keeps its URI, shows res URIs and loads nothing from the net. */
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SimpleDraweeView extends ImageView {

    private Uri imageUri;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A res URI (res:///<id> or res:<id>) shows that drawable resource; any other URI is only
     * kept, and the view shows nothing.
     */
    @Override
    public void setImageURI(Uri uri) {
        imageUri = uri;
        if (uri != null && "res".equals(uri.getScheme())) {
            String path = uri.getPath() != null ? uri.getPath() : uri.getSchemeSpecificPart();
            setImageResource(Integer.parseInt(path.replaceFirst("^/+", "")));
        } else {
            setImageDrawable(null);
        }
    }

    public void setImageURI(String uri) {
        setImageURI(uri == null ? null : Uri.parse(uri));
    }

    public Uri getImageUri() {
        return imageUri;
    }
}
