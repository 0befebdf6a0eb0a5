/*
 * Turns Android document and content Uris into file system paths, and decodes image files at
 * reduced size. getPath chooses by platform level. From KitKat on it calls getDocumentPath, which
 * picks a branch by the Uri's authority or scheme and either builds the path from the document id
 * or queries one column through getDataColumn. Before KitKat it queries the content resolver
 * directly. decodeSampledBitmap reads the image file twice: once for its size and once with a
 * power-of-two sample factor.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class UriPathUtils {

	public static String getDataColumn(Context context, Uri uri,
			String selection, String[] selectionArgs) {

		StringDecoder.decode("");
		Cursor cursor = null;
		String[] projection = { StringDecoder.decode("") };

		try {
			cursor = context.getContentResolver().query(uri, projection,
					selection, selectionArgs, null);
			// Returns the single projected column from the first row, or null when there is no
			// cursor or no rows. The finally block closes the cursor on every path, including the
			// early return.
			if (cursor != null && cursor.moveToFirst()) {
				int column_index = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
				return cursor.getString(column_index);
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	public static boolean isExternalStorageDocument(Uri uri) {
		return StringDecoder.decode("")
				.equals(uri.getAuthority());
	}

	public static boolean isNumericIdDocument(Uri uri) {
		return StringDecoder.decode("")
				.equals(uri.getAuthority());
	}

	public static boolean isMediaDocument(Uri uri) {
		return StringDecoder.decode("")
				.equals(uri.getAuthority());
	}

	public static boolean hasPathInLastSegment(Uri uri) {
		return StringDecoder.decode("")
				.equals(uri.getAuthority());
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static String getDocumentPath(final Context c, Uri uri) {
		final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

		if (isKitKat && DocumentsContract.isDocumentUri(c, uri)) {
			if (isExternalStorageDocument(uri)) {
				// The id is split on a separator into a type and a path relative to external
				// storage. An id without a separator makes split[1] throw
				// ArrayIndexOutOfBoundsException.
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(StringDecoder
						.decode(""));
				final String type = split[0];

				if (StringDecoder
						.decode("")
						.equalsIgnoreCase(type)) {
					// Any other type falls through to the final return null.
					return Environment.getExternalStorageDirectory()
							+ StringDecoder.decode("")
							+ split[1];
				}
			} else if (isNumericIdDocument(uri)) {
				final String id = DocumentsContract.getDocumentId(uri);

				// Long.valueOf throws NumberFormatException when the document id is not a plain
				// number.
				final Uri contentUri = ContentUris.withAppendedId(
						Uri.parse(StringDecoder
								.decode("")),
						Long.valueOf(id));

				return UriPathUtils.getDataColumn(c, contentUri, null, null);
			} else if (isMediaDocument(uri)) {

				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(StringDecoder
						.decode(""));

				final String type = split[0];

				// Stays null when the type matches none of the three constants, and is still
				// passed on to getDataColumn.
				Uri contentUri = null;
				if (StringDecoder.decode("").equals(type)) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder.decode("")
						.equals(type)) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder.decode("")
						.equals(type)) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}

				StringDecoder.decode("");
				final String selection = StringDecoder.decode("");
				// The part after the separator becomes the only selection argument.
				final String[] selectionArgs = new String[] { split[1] };
				return UriPathUtils.getDataColumn(c, contentUri, selection,
						selectionArgs);
			}
		} else if (StringDecoder.decode("")
				.equalsIgnoreCase(uri.getScheme())) {

			// Under the first scheme, one authority keeps the path in its last segment, so no
			// query is needed.
			if (hasPathInLastSegment(uri)) {
				return uri.getLastPathSegment();
			}

			return UriPathUtils.getDataColumn(c, uri, null, null);
		} else if (StringDecoder
				.decode("")
				.equalsIgnoreCase(uri.getScheme())) {
			// Under the second scheme the path is read straight from the Uri.
			return uri.getPath();
		}

		return null;
	}

	public static Bitmap decodeSampledBitmap(String pathName, int reqWidth,
			int reqHeight) {

		try {
			File file = new File(pathName);
			// First decode with inJustDecodeBounds=true to check dimensions
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// The bounds-only pass sets outWidth and outHeight without allocating pixels.
			BitmapFactory.decodeStream(new FileInputStream(file), null, options);

			// Calculate inSampleSize
			int inSampleSize = 1;
			// Doubles the factor while halving once more still meets both requested sizes. For
			// example, a 4000x3000 image with a 1000x700 request gives factor 2 (2000≥1000,
			// 1500≥700), then 4 (1000≥1000, 750≥700), then stops at 500<1000, so the final factor
			// is 4.
			while ((options.outWidth / inSampleSize / 2) >= reqWidth
					&& (options.outHeight / inSampleSize / 2) >= reqHeight) {
				inSampleSize *= 2;
			}

			// Decode bitmap with inSampleSize set
			final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
			// The decoder shrinks each dimension by this power-of-two factor, giving about
			// 1000x750 in the example above.
			decodeOptions.inSampleSize = inSampleSize;
			Bitmap map = BitmapFactory.decodeStream(new FileInputStream(file),
					null, decodeOptions);
			return map;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String getPath(Context context, Uri uri) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			return UriPathUtils.getDocumentPath(context, uri);
		} else {

			if (uri != null) {
				String fstr = uri.toString();
				// Drops the first ten characters of the Uri string; a string shorter than ten
				// throws StringIndexOutOfBoundsException.
				fstr = fstr.substring(10, fstr.length());
				// Uris whose remaining text starts with this prefix are refused with null before
				// any query.
				if (fstr.startsWith(StringDecoder
						.decode(""))) {
					return null;
				}
			}

			String[] projection = {
					StringDecoder.decode("")
			};

			Cursor cursor = context.getContentResolver().query(uri, projection,
					null, null, null);

			String path = null;
			// A null cursor leaves path null, so the method returns null.
			if (cursor != null) {
				cursor.moveToFirst();
				int column_index = cursor
						.getColumnIndex(projection[0]);
				path = cursor.getString(column_index);
				cursor.close();
			}

			return path;
		}
	}
}
