/*
 * Opens the gallery's content screen at the clicked photo. The activity class is resolved by name
 * at runtime, and the grid position travels as the index_position extra.
 */
package com.evrimex.appp1;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery42272ItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The gallery to apply this listener.
     */
    final Gallery42272 gallery;
    
    /**
     * Constructor.
     * @param gallery The associated gallery.
     */
    Gallery42272ItemClickListener(Gallery42272 gallery) {
        this.gallery = gallery;
    }
    
    /** {@inheritDoc} */
    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        try {
            // If the class cannot be found, the click is silently ignored.
            Class<?> cls = Class.forName("com.evrimex.appp1.Gallery42272_Content");
            Intent intent = new Intent(gallery, cls);
            
            // CLEAR_TOP reuses an existing content activity in the task and finishes the
            // activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", pos);
    		
    		IntentLauncher.startActivity(gallery, intent);
        } catch(ClassNotFoundException e){ }
    }
}
