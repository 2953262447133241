/*
 * Opens the gallery's content activity, looked up by class name, and passes the tapped grid
 * position as the "index_position" extra. FLAG_ACTIVITY_CLEAR_TOP closes activities stacked above
 * an existing instance in the task. If the class is not found, nothing is launched.
 */
package com.evrimex.appp1;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery42279ItemClickListener implements
		AdapterView.OnItemClickListener {
	final Gallery42279 gallery;

	Gallery42279ItemClickListener(Gallery42279 gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onItemClick(AdapterView parent,
			View view, int position, long id) {		
		try {
			Class<?> cls = Class.forName("com.evrimex.appp1.Gallery42279_Content");
			Intent intent = new Intent(gallery, cls);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			IntentLauncher.startActivity(gallery, intent);
		} catch (ClassNotFoundException e) {
		}

	}
}
