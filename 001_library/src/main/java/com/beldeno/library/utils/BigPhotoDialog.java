/*
 * A dialog showing one image named by a string. It first decodes the string as a local file path
 * with BitmapFactory; if that fails, it hands the string to GlideLoadUtils, which loads it into
 * the same ImageView. The view is built in onCreate, and tapping the image dismisses the dialog.
 */
package com.beldeno.library.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.beldeno.library.R;

import java.util.Objects;

public class BigPhotoDialog extends Dialog {

    private final Context mContext;
    private final LayoutInflater inflater;
    private final String url;
    //整体布局
    private View contentView;


    public BigPhotoDialog(Context context,String url) {
        // Uses the library's R.style.Dialog theme instead of the default dialog theme.
        super(context, R.style.Dialog);
        this.mContext = context;
        this.url=url;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViews();
    }

    private void setViews() {
        // Inflated with no parent, so layout attributes on the layout's root element are dropped.
        contentView = inflater.inflate(R.layout.library_layout_dialog_bigphoto, null);
        setContentView(contentView);
        ImageView imageView = contentView.findViewById(R.id.image_view);
        try {
            // Treats url as a local file path. Glide loads it instead when decoding gives null (no
            // image file there) or throws.
            imageView.setImageBitmap(Objects.requireNonNull(BitmapFactory.decodeFile(url)));
        }catch (Exception e){
            e.printStackTrace();
            GlideLoadUtils.loadResource(mContext,url,imageView);
        }
        // The image fills the tap area, so any tap on the picture closes the dialog.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface Listener {
        void callBack();
    }
}
