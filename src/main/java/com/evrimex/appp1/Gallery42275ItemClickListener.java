/*
 * Opens the Gallery42275_Content activity when a grid item is clicked, passing the clicked
 * position under the "index_position" extra.
 */
package com.evrimex.appp1;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery42275ItemClickListener implements AdapterView.OnItemClickListener
{
    final Gallery42275 gallery;

    Gallery42275ItemClickListener(Gallery42275 g) {
        gallery = g;
    }

	@Override
	public final void onItemClick(AdapterView<?> parent,
		View view, int position, long id)
	{
		try {
			// The class is resolved by name at run time; if lookup fails, the click does nothing.
			Class<?> cls = Class.forName("com.evrimex.appp1.Gallery42275_Content");
			Intent intent = new Intent(gallery, cls);
			// Activities above an existing instance of the target in the task are closed rather
			// than another copy being stacked on top.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			IntentLauncher.startActivity(gallery, intent);
		} catch (ClassNotFoundException e) {
            // Should never occur.
		}
	}
}
