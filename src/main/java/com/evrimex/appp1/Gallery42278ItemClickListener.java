/*
 * Opens the Gallery42278_Content activity when a grid item is clicked, putting the clicked
 * position in the "index_position" extra.
 */
package com.evrimex.appp1;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery42278ItemClickListener implements AdapterView.OnItemClickListener
{
    final Gallery42278 gallery;

    Gallery42278ItemClickListener(Gallery42278 g) {
        gallery = g;
    }

	@Override
	public final void onItemClick(AdapterView<?> parent,
		View view, int position, long id)
	{
		try {
			// The class is found by name at run time; when lookup fails the click has no effect.
			Class<?> cls = Class.forName("com.evrimex.appp1.Gallery42278_Content");
			Intent intent = new Intent(gallery, cls);
			// If the target is already in the task, the activities above it are closed rather than
			// a new copy being stacked.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			IntentLauncher.startActivity(gallery, intent);
		} catch (ClassNotFoundException e) {
            // Should never occur.
		}
	}
}
