/*
 * Handles a dialog item click by passing the chosen PromotionApp's package name and the context to
 * AppLinks.open; which indexes the list, so the list order must match the dialog's items.
 */
package oblafen.promotion;

import android.content.Context;
import android.content.DialogInterface;

import com.app.AppLinks;

import java.util.List;

public final class PromotionClickListener implements DialogInterface.OnClickListener {
	private final List items;
	private final Context context;
	
	public PromotionClickListener(List items, Context context) {
		this.items = items;
		this.context = context;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppLinks.open(((PromotionApp)items.get(which)).packageName, context);
	}
}
