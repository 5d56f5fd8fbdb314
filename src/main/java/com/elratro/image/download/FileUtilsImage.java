/*
 * Saves JPEG bitmaps into a project temp folder and reads, sizes, checks and clears files there.
 * Every path starts from getBaseDirectory, which uses external storage when it is mounted and the
 * app cache directory otherwise. The cache path comes from the static mDataRootPath, which only
 * the constructor assigns, so an instance must be created before any path is built without mounted
 * storage. Public save methods create the target folder and then hand off to the private
 * savaBitmap(path, bitmap), which does the actual write.
 */
package com.elratro.image.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.elratro.api.ApiAddress;
import com.elratro.log.LogUtils;
import com.elratro.sdCard.SDCard;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtilsImage {
	private String TAG = "FileUtilsImage";

	/**
	 * Read once when the class loads, so later changes to the storage path are not seen.
	 */
	private static String mSdRootPath = Environment.getExternalStorageDirectory().getPath();
	private static String mDataRootPath = null;
	private static final String mFolder_Name = "/" + ApiAddress.getProjectName()
			+ "/temp";

	private final String PIC = "Pic";
	private final String Other = "Other";

	public FileUtilsImage(Context context) {
		super();
		makeRootDirectory();
		mDataRootPath = context.getCacheDir().getPath();
		LogUtils.d(TAG, "mDataRootPath = " + mDataRootPath);
	}

	/**
	 * mkdirs creates the project folder too. This always targets external storage, whatever its
	 * state.
	 */
	private void makeRootDirectory() {
		try {
			File file = new File(Environment.getExternalStorageDirectory().getPath()
					+ mFolder_Name);
			if (!file.exists()) {
				file.mkdirs();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*******************************************************************************
	 * @return 返回保存图片的路径
	 ******************************************************************************/
	private static String getBaseDirectory() {
		String path = "";
		// The storage state is checked on every call, so the chosen root can switch between the
		// external and cache paths while the app runs.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			path = mSdRootPath + mFolder_Name;
		} else {
			path = mDataRootPath + mFolder_Name;
		}
		return path;
	}

	private String getPicPath() {
		return getBaseDirectory() + File.separator + PIC;
	}

	protected String getOtherPath() {
		return getBaseDirectory() + File.separator + Other;
	}

	/*********************************************************************************
	 * @param fileName
	 *            文件名
	 * @param bitmap
	 *            图片
	 * @throws IOException
	 ********************************************************************************/
	public void savaBitmapToPicJpg(String fileName, Bitmap bitmap)
			throws IOException {
		if (bitmap != null) {
			String path = getPicPath();
			File folderFile = new File(path);
			if (!folderFile.exists()) {
				folderFile.mkdirs();
			}
			// ".jpg" is added here, so callers pass a bare name; a null bitmap is skipped without
			// any error.
			savaBitmap(path + File.separator + fileName + ".jpg", bitmap);
		}
	}

	// 保存图片
	@SuppressLint("NewApi")
	public void savaBitmap(String folder, String fileName, Bitmap bitmap)
			throws IOException {
		// Nothing is written and no error is raised when the SD card check fails or the bitmap is
		// null.
		if (!SDCard.isSDCardExist()) {
			return;
		}
		if (bitmap == null) {
			return;
		}
		// Example: folder "avatar" and fileName "a.jpg" give base/avatar/a.jpg. A null folder
		// throws inside the try, is caught, and the file goes straight into the base folder.
		String path = getBaseDirectory();// 跟文件夹
		try {
			if (!folder.isEmpty()) {
				path += File.separator + folder; // 子文件夹
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		mkdirFile(path);/*
		 * 创建文件夹
		 */
		savaBitmap(path + File.separator + fileName, bitmap);
	}

	public static boolean isExists(String path) {
		boolean isExists = false;
		try {
			// A null path throws here and is reported as not existing.
			File file = new File(path);
			if (file.exists()) {
				isExists = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isExists;
	}

	private void mkdirFile(String path) {
		File folderFile = new File(path);
		if (!folderFile.exists()) {
			folderFile.mkdirs();
		}
	}

	private void savaBitmap(String fileName, Bitmap bitmap) throws IOException {
		File file = new File(fileName);
		try {
			// A failed createNewFile only logs and tries to recreate the external temp folder; the
			// FileOutputStream below then throws if the file still cannot be opened, and that
			// IOException reaches the caller.
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			try {
				File files = new File(Environment.getExternalStorageDirectory()
						.getPath() + mFolder_Name);
				if (files.exists()) {
					files.delete();
					files.mkdir();
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		FileOutputStream fos = new FileOutputStream(file);
		try {
			// Quality 100 is the highest JPEG setting; the finally block closes the stream even
			// when compress or flush throws.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
		} finally {
			fos.close();
		}
	}

	// 读取图片
	public Bitmap getBitmapPic(String fileName) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 2; // width，hight设为原来的二分之一
		// Sampling by 2 leaves a quarter of the pixels; decodeFile returns null when the file is
		// missing or cannot be decoded.
		return BitmapFactory.decodeFile(getPicPath() + File.separator + fileName,
				options);
	}

	public Bitmap getBitmap(String fileName) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 2; // width，hight设为原来的二分之一
		return BitmapFactory.decodeFile(
				getBaseDirectory() + File.separator + fileName, options);
	}

	// 判断文件是否存在
	public boolean isFileExists(String fileName) {
		return new File(getBaseDirectory() + File.separator + fileName).exists();
	}

	// 获取文件大小
	public long getFileSize(String fileName) {
		return new File(getBaseDirectory() + File.separator + fileName)
				.length();
	}

	// 删除目录下的文件
	public void deleteFile() {
		File dirFile = new File(getBaseDirectory());
		// 检查目录是否存在，若不存在则不处理
		if (!dirFile.exists()) {

		} else {
			// 检查该路径对应是否为一个目录
			if (dirFile.isDirectory()) {
				// Only entries directly under the base folder are deleted; File.delete does not
				// recurse, so subfolders such as Pic and Other go away only when they are already
				// empty.
				String[] tempList = dirFile.list();
				for (int i = 0; i < tempList.length; i++) {
					// 一次删除文件夹下的文件
					new File(dirFile, tempList[i]).delete();
				}
			}
		}
	}
}
