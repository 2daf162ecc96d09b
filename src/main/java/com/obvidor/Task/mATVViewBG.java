/*
 * Shows a cached background picture, or a bundled drawable when none is cached. Each constructor
 * stores the context and a self reference and then calls loadImage, which depends on both. It uses
 * the same lookup as the other image view but reads the image1 names, so the two views never share
 * a file.
 */
package com.obvidor.Task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;

import unitv.newplay.R;

public class mATVViewBG extends ImageView {

    private ImageView mImageView;
	public Context mContext;

    public mATVViewBG(Context context) {
        super(context);
		mContext = context;
        mImageView = this;
        init(context);
    }

    public mATVViewBG(Context context, AttributeSet attrs) {
        super(context, attrs);
		mContext = context;
        mImageView = this;
        init(context);
    }

    public mATVViewBG(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
		mContext = context;
        mImageView = this;
        init(context);
    }

    private void init(Context context) {
        loadImage();
    }

    public void loadImage() {
        try {
            File cacheDir = mContext.getCacheDir();
            // The old_ variant is checked first and wins whenever both files exist.
            File oldImageFile = new File(cacheDir, "old_image1.jpg");
            File newImageFile = new File(cacheDir, "image1.jpg");

            if (oldImageFile.exists()) {
                // Menampilkan gambar dari penyimpanan sebagai Bitmap
                Bitmap bitmap = BitmapFactory.decodeFile(oldImageFile.toString());
                // decodeFile gives null for a file it cannot decode, and the view then shows no
                // image instead of the drawable.
                mImageView.setImageBitmap(bitmap);
            } else if (newImageFile.exists()) {
                // Menampilkan gambar dari penyimpanan sebagai Bitmap
                Bitmap bitmap = BitmapFactory.decodeFile(newImageFile.toString());
                mImageView.setImageBitmap(bitmap);
            } else {
                // Gambar default jika tidak ada gambar yang disimpan
                mImageView.setImageResource(R.drawable.carlos_ae_7a);
            }

        } catch (Exception e) {
            // Gambar default jika terjadi pengecualian
            mImageView.setImageResource(R.drawable.carlos_ae_7a);
        }
    }
}
