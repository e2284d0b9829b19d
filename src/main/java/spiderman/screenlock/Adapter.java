/*
 * Fills a grid with one image per name in Arkaplan's Liste, loading each as a drawable of that
 * name. Tapping an image stores the name with "_p" removed under "back" in the "BackGround"
 * preferences, which LockScreen reads for its background. It then sets the drawable of that
 * stripped name as the system wallpaper and finishes the host activity.
 */
package spiderman.screenlock;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

public class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

    private Context c;
    private String[] array= new Arkaplan().Liste;
    private SharedPreferences BackG;



    /**
     * con must be an Activity, because the click handler casts it to Activity to finish it.
     */
    Adapter(Context con){

        c=con;

        BackG=con.getSharedPreferences("BackGround",Context.MODE_PRIVATE);


    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(c).inflate(R.layout.background, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {


        // The cast requires the root view of R.layout.background to be an ImageView.
        ImageView imageView=(ImageView)holder.itemView;



        // getIdentifier looks the name up at run time and yields 0 when no drawable has that name.
        imageView.setImageResource(c.getResources().getIdentifier(array[position],"drawable",c.getPackageName()));



        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: an entry "s15_p" is stored as "s15", so the grid shows the "_p" image
                // while the lock screen and wallpaper use the plain one.
                BackG.edit().putString("back", array[position].replace("_p","")).apply();

                WallpaperManager myWallpaperManager = WallpaperManager.getInstance(c.getApplicationContext());
                try {
                    myWallpaperManager.setResource(c.getResources().getIdentifier(array[position].replace("_p",""),"drawable",c.getPackageName()));
                    Toast.makeText(c,"Wallpaper set successfully!",Toast.LENGTH_SHORT).show();

                }
                catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(c,"Wallpaper could not be set",Toast.LENGTH_SHORT).show();
                }

                ((Activity)c).finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return array.length;
    }



    class Holder extends RecyclerView.ViewHolder {


        Holder(@NonNull View itemView) {
            super(itemView);

        }

    }
}
