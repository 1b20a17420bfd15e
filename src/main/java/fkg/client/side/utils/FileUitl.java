/*
 * Moves data between files, bitmaps and Base64 text: static methods encode a file or a
 * JPEG-compressed bitmap as Base64, decode Base64 into one fixed path under external storage, and
 * load an image downsampled by a power of two. savePicture is an instance method that writes a
 * bitmap as JPEG into a caller-given folder. The encode, decode and save methods print and swallow
 * I/O errors, while decodeFile passes them to the caller.
 */
package fkg.client.side.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUitl {

	//文件名
	private static final String fileName = "testFile.amr";
	//文件目录
	private static final String dir = "/Petssions/record/";


	/**
	 * 采用Base64把录音文件转成字符串
	 * @param mFile
	 * 				声音文件
	 * @return String
	 */
	public static String fileToBase64(File mFile){
		FileInputStream in = null;
		String str = null;
		try {
			in = new FileInputStream(mFile);
			// The buffer is sized from available() and filled by a single read; the encoded length
			// is whatever that read returned.
			byte[] data = new byte[in.available()];
			int readLength = in.read(data);
			str = Base64.encodeToString(data, 0, readLength, Base64.DEFAULT);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}finally{
			try {
				if(in != null){
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return str;
	}

	//采用Base64把图片(JPEG)转成字符串
	public static String fileToBase64(Bitmap bitmap){
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
	}

	/**采用Base64把字符串转换成文件
	 * 
	 * @param base64
	 * 				字符串
	 * @return File
	 */
	public static File base64ToFile(String base64){
		FileOutputStream out = null;
		// Every call writes to the same path, so each decode overwrites the previous one; the File
		// is returned even if writing failed.
		File file = new File(Environment.getExternalStorageDirectory(),dir+fileName);
		try {
			if(!file.exists()){
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
			byte[] bytes = Base64.decode(base64, Base64.DEFAULT); 
			ByteArrayInputStream in = new ByteArrayInputStream(bytes);  
			byte[] buffer = new byte[1024];
			out = new FileOutputStream(file);  
			int byteread = 0;  
			while ((byteread = in.read(buffer)) != -1) {
				out.write(buffer, 0, byteread);
			}  
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			try {
				if(out != null){
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;
	}

	//解码图片，过大时按比例缩小
	public static Bitmap decodeFile(String path) throws IOException {
		//解码图像大小
		final int IMAGE_MAX_SIZE = 600;

		File file = new File(path);
		//解码图像大小
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		FileInputStream fis = new FileInputStream(file);
		BitmapFactory.decodeStream(fis, null, o);
		fis.close();
		//找到正确的刻度值，它应该是2的幂。
		int scale = 1;
		if (o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE) {
			// Picks the power of two nearest to longest side over 600. E.g. 2400x1800: 600/2400 =
			// 0.25, log base 0.5 gives 2, so scale is 4 and the decode is 600x450; for a 1000 px
			// side, 0.6 gives about 0.74, rounding to 1, so scale 2 and 500 px.
			scale = (int) Math.pow(2, (int) Math.round(Math.log(IMAGE_MAX_SIZE / (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
		}
		//解码到inSampleSize决定
		BitmapFactory.Options o2 = new BitmapFactory.Options();
		o2.inSampleSize = scale;
		// The first pass only filled the dimensions in o, so the stream is reopened for the real
		// decode.
		fis = new FileInputStream(file);
		Bitmap b = BitmapFactory.decodeStream(fis, null, o2);
		fis.close();
		return b;
	}


	/**
	 *保存图片.
	 *
	 * @param bmp the bmp
	 * @param dirname the dirname
	 * @param imgname the imgname
	 */
	public void savePicture(Bitmap bmp,String dirname,String imgname) {
		// A null bitmap or an empty dirname returns without writing anything.
		if (bmp==null || TextUtils.isEmpty(dirname)) {
			return;
		}
		File dir = new File(dirname);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// The path is plain concatenation, so dirname must end with a separator for the image to
		// land inside that folder.
		File sourceFile = new File(dirname + imgname);
		try {

			sourceFile.createNewFile();

			FileOutputStream fos = new FileOutputStream(dirname + imgname);

			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos); // 把位图输出到指定的文件中
			fos.flush();
			fos.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
