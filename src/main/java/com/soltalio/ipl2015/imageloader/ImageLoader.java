package com.soltalio.ipl2015.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.soltalio.ipl2015.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from their web addresses off the UI thread and shows them in their ImageViews.
 */
public class ImageLoader {
	private ExecutorService executorService = Executors.newFixedThreadPool(3);

	public ImageLoader(Context context) {
	}

	/**
	 * The image is set only while the view's tag is still this url. A failed load shows no_image.
	 * Either way the loader is hidden.
	 */
	public void DisplayImage(final String url, final Activity activity,
			final ImageView imageView, final ProgressBar loader) {
		executorService.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = getBitmap(url);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (!url.equals(imageView.getTag())) {
							return;
						}
						if (bitmap != null) {
							imageView.setImageBitmap(bitmap);
						} else {
							imageView.setImageResource(R.drawable.no_image);
						}
						loader.setVisibility(View.GONE);
					}
				});
			}
		});
	}

	private Bitmap getBitmap(String url) {
		try {
			InputStream is = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(is);
			} finally {
				is.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
