/*
 * Turns image Uris into filesystem paths and encodes images as Base64 strings. getRealPathFromUri
 * sends a file Uri to string slicing, a document Uri to a MediaStore lookup by media id, and any
 * other Uri to a query of its DATA column. getImgStr Base64-encodes the bytes of a file at a path,
 * and bitmapToBase64 does the same for a Bitmap compressed as JPEG. Null or empty input makes each
 * public method return null, and getImgStr and bitmapToBase64 also return null when reading or
 * compressing throws.
 */
package com.vallavel.debugtreasure.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import androidx.loader.content.CursorLoader;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtils {

  // 根据Uri获取图片的绝对路径
  public static String getRealPathFromUri(Context context, Uri contentUri) {

    // Null context or Uri returns null before any scheme check.
    if (context == null || contentUri == null) return null;
    // The file scheme is handled by string slicing, a document Uri by its media id and any other
    // Uri by querying the DATA column.
    if ("file".equalsIgnoreCase(contentUri.getScheme())) {
      return getRealPathFromUri_Byfile(context, contentUri);
    } else if (DocumentsContract.isDocumentUri(context, contentUri)) {
      return getRealPathFromUri_AboveApi19(context, contentUri);
    } else {
      return getRealPathFromUri_Api11To18(context, contentUri);
    }
  }

  private static String getRealPathFromUri_Byfile(Context context, Uri uri) {
    String uriString = uri.toString();
    // 跳过 "file://" 前缀
    int pathPosition = uriString.indexOf(":") + 3;
    return uriString.substring(pathPosition);
  }

  private static String getRealPathFromUri_AboveApi19(Context context, Uri uri) {
    String filePath = null;
    String wholeID = DocumentsContract.getDocumentId(uri);
    // 使用':'分割
    String id = wholeID.split(":")[1];
    String[] projection = { MediaStore.Images.Media.DATA };
    String selection = MediaStore.Images.Media._ID + "=?";
    String[] selectionArgs = { id };
    // Only the external images table is searched, so a document id from another collection gets no
    // match.
    Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null);
    int columnIndex = cursor.getColumnIndex(projection[0]);
    // When no row matches, filePath stays null.
    if (cursor.moveToFirst()) {
      filePath = cursor.getString(columnIndex);
    }
    cursor.close();
    return filePath;
  }

  private static String getRealPathFromUri_Api11To18(Context context, Uri contentUri) {
    String[] projection = { MediaStore.Images.Media.DATA };
    String result = null;
    // loadInBackground runs the query on the calling thread and returns its cursor directly.
    CursorLoader cursorLoader = new CursorLoader(context, contentUri, projection, null, null, null);
    Cursor cursor = cursorLoader.loadInBackground();
    if (cursor != null) {
      int column_index =
              cursor.getColumnIndex(MediaStore.Images.Media.DATA);
      // getColumnIndex gives -1 when the provider has no DATA column; that case returns null.
      if (cursor.moveToFirst() && column_index >= 0) {
        result = cursor.getString(column_index);
      }
      cursor.close();
    }
    return result;
  }

  /**
   * android api < 11
   */
  private static String getRealPathFromUri_BelowApi11(Context context, Uri contentUri) {
    String[] projection = { MediaStore.Images.Media.DATA };
    String result = null;
    // Queries the Uri itself for DATA and reads the first row without checking that it exists.
    Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
    if (cursor != null) {
      cursor.moveToFirst();
      int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
      result = cursor.getString(column_index);
      cursor.close();
    }
    return result;
  }

  public static String getImgStr(String imgPath) {
    if (TextUtils.isEmpty(imgPath)) {
      return null;
    }
    String imgStr = null;
    FileInputStream fis = null;
    byte[] buffer;
    try {
      fis = new FileInputStream(imgPath);
      // The buffer is sized by available(), and a single read call fills it.
      buffer = new byte[fis.available()];
      fis.read(buffer);
      // Base64.DEFAULT inserts line breaks into the output string.
      imgStr = Base64.encodeToString(buffer, Base64.DEFAULT);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return imgStr;
  }

  public static String bitmapToBase64(Bitmap bitmap) {
    String result = null;
    ByteArrayOutputStream baos = null;
    try {
      if (bitmap != null) {
        baos = new ByteArrayOutputStream();
        // JPEG at quality 100 drops any alpha channel from the Bitmap.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        baos.flush();
        baos.close();
        // A ByteArrayOutputStream keeps its bytes after close, so toByteArray still returns the
        // compressed data.
        byte[] bytes = baos.toByteArray();
        result = Base64.encodeToString(bytes, Base64.DEFAULT);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      // A second flush and close on a ByteArrayOutputStream has no effect, so repeating them here
      // is harmless.
      try {
        if (baos != null) {
          baos.flush();
          baos.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
}
