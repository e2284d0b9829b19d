/*
 * Shows the wallpaper choices from Adapter in a four-column grid; the adapter finishes this
 * activity once a choice is made.
 */
package spiderman.screenlock;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BGChooser extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

         RecyclerView Backgrounds=findViewById(R.id.recycler);

        Backgrounds.setLayoutManager(new GridLayoutManager(this,4));
        // The list's own size does not change with its contents, so RecyclerView can skip a full
        // layout pass when items change.
        Backgrounds.setHasFixedSize(true);
        // Keeps up to 20 off-screen item views without rebinding them.
        Backgrounds.setItemViewCacheSize(20);
        Backgrounds.setDrawingCacheEnabled(true);
        Backgrounds.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);



        Backgrounds.setAdapter(new Adapter(this));


    }
}
