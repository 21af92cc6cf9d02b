/*
 * Reads promotion data from assets under the promotion folder. loadApps parses the apps file as a
 * JSON array of objects with name and package keys into PromotionApp objects. loadIcon decodes the
 * asset named after a package into a drawable sized by a dimension resource. Both log any
 * exception and return null instead of throwing.
 */
package oblafen.promotion;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.app.R;
import com.lorvotix.io.StreamUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PromotionLoader {
	private static final String APPS = "apps";

	public static Drawable loadIcon(String file, Context context) {
		Drawable image = null;

		try {
			InputStream is = context.getAssets().open(FOLDER + "/" + file);
			image = Drawable.createFromStream(is, FOLDER + "/" + file);
			is.close();
			int iconSize = context.getResources().getDimensionPixelSize(R.dimen.promotion_icon_size);
			// Bounds are needed for setCompoundDrawables; if decoding returned null this call
			// throws and the catch returns null.
			image.setBounds(0, 0, iconSize, iconSize);
		} catch(Exception e) {
			Log.i("oblafen", e.getMessage());
			image = null;
		}

		return image;
	}

	public static List loadApps(Context context) {
		List apps = null;

		try {
			String filePath = FOLDER + File.separator + APPS;
			InputStream inputStream = context.getAssets().open(filePath);
			String inputStreamString = StreamUtils.readStream(inputStream);
			inputStream.close();
			JSONArray jsonData = new JSONArray(inputStreamString);
			apps = new ArrayList(jsonData.length());

			// An entry missing name or package makes getString throw, so the whole load returns
			// null rather than a partial list.
			for(int i = 0; i < jsonData.length(); i++) {
				JSONObject appJson = jsonData.getJSONObject(i);
				PromotionApp app = new PromotionApp();
				app.name = appJson.getString("name");
				app.packageName = appJson.getString("package");
				apps.add(app);
			}
		} catch(Exception e) {
			Log.i("oblafen", e.getMessage());
			apps = null;
		}

		return apps;
	}

	private static final String FOLDER = "promotion";
}
