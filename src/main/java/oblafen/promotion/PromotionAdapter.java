/*
 * Turns a list of PromotionApp objects into TextView rows, each showing the app's name with an
 * icon from assets on its left. getItem and getItemId return null and 0, so callers reach each app
 * only through the list they passed in.
 */
package oblafen.promotion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.R;

import java.util.List;

public final class PromotionAdapter extends BaseAdapter {
	private List items;
	private Context context;

	public PromotionAdapter(List items, Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public final int getCount() {
		// A null list shows as empty.
		return items != null ? items.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	@SuppressLint("InflateParams")
	public final View getView(int position, View v, ViewGroup parent) {
		TextView textView = (TextView)v;

		// A recycled row is reused; only a new one is inflated and, before Honeycomb, given black
		// text.
		if(textView == null) {
			textView = (TextView)LayoutInflater.from(context).inflate(R.layout.promotion_item, null);

			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				textView.setTextColor(Color.BLACK);
			}
		}

		PromotionApp app = (PromotionApp)items.get(position);
		textView.setText(app.name);
		// The icon is read from assets by package name on every bind; a null icon leaves the row
		// without a drawable.
		textView.setCompoundDrawables(PromotionLoader.loadIcon(app.packageName, context), null, null, null);

		return textView;
	}
}
