/*
 * Loads remote images through two cache levels: a static in-memory LRU shared by all instances,
 * and files kept by FileUtilsImage. showCacheBitmap looks only at the caches and reports
 * synchronously on the caller's thread. downloadImage fetches on a new thread, fills both caches,
 * then reports on the main thread. Both methods use getKey to name their entries.
 */
package com.elratro.image.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片下载：内存缓存 + FileUtilsImage 的文件缓存<br>
 * 缓存的名字是地址去掉非字母数字的字符
 */
public class ImageDownLoader {

	/** 内存缓存，最多用可用内存的 1/8 */
	private static LruCache<String, Bitmap> mMemoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			// Sizes entries in bytes so they match the byte budget given to the cache.
			return bitmap.getByteCount();
		}
	};

	private FileUtilsImage mFileUtils;

	private Handler mHandler = new Handler(Looper.getMainLooper());

	public ImageDownLoader(Context context) {
		mFileUtils = new FileUtilsImage(context);
	}

	private static String getKey(String url) {
		// Strips everything but letters, digits and underscores: a/b_c.jpg becomes ab_cjpg.
		return url.replaceAll("[^\\w]", "");
	}

	/**
	 * 从内存或文件取缓存的图片，没有时回调 null
	 */
	public void showCacheBitmap(String url, onImageLoaderListener listener) {
		String key = getKey(url);
		Bitmap bitmap = mMemoryCache.get(key);
		if (bitmap == null) {
			bitmap = mFileUtils.getBitmapPic(key + ".jpg");
			if (bitmap != null) {
				// Copies a file hit into memory so the next lookup skips the disk.
				mMemoryCache.put(key, bitmap);
			}
		}
		listener.onImageLoader(bitmap, url);
	}

	/**
	 * 在子线程下载图片并缓存，在主线程回调（失败时图片为 null）
	 */
	public void downloadImage(final String url, ImageView imageView, final onImageLoaderListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				HttpURLConnection conn = null;
				try {
					conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(30 * 1000);
					conn.setReadTimeout(30 * 1000);
					InputStream in = conn.getInputStream();
					bitmap = BitmapFactory.decodeStream(in);
					in.close();
					if (bitmap != null) {
						String key = getKey(url);
						mMemoryCache.put(key, bitmap);
						mFileUtils.savaBitmapToPicJpg(key, bitmap);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
				// Copied to a final local because the posted Runnable can only capture final
				// variables; it is null after any failure.
				final Bitmap result = bitmap;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						listener.onImageLoader(result, url);
					}
				});
			}
		}).start();
	}

	public interface onImageLoaderListener {
		void onImageLoader(Bitmap bitmap, String url);
	}
}
