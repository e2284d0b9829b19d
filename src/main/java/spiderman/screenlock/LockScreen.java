/*
 * Full-screen lock activity shown over the keyguard, styled from stored preferences. It closes on
 * a tap, or after a four-digit passcode when that option is on. onCreate reads the unlock count,
 * hint text, passcode and background. Unlock either reveals the passcode pad or goes straight to
 * Ad, and click collects digits and calls Ad on a match. Ad finishes the activity, first showing
 * an interstitial on every fifth count. onResume and onPause toggle LockApp.show, so AService
 * blocks navigation keys only while this screen is in front.
 */
package spiderman.screenlock;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LockScreen extends AppCompatActivity {
    SharedPreferences settings, ulock;

    /**
     * Number of unlocks so far, stored as "count" in the "Unlock" preferences and raised by one on
     * each unlock that reaches Ad.
     */
    int unlock;
    RelativeLayout lock, pass;
    InterstitialAd ad;
    List<View> fields;
    RelativeLayout backlayout;
    /**
     * Number of passcode digits entered, from 0 to 4; at 4, further taps are ignored.
     */
    int i = 0;
    /**
     * wpass holds "a" as the marker for no digits entered; onCreate replaces back and password
     * with values from preferences.
     */
    String back = "s15", password = "N",wpass="a";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ulock = getSharedPreferences("Unlock", MODE_PRIVATE);
        // Writes the stored count back unchanged, or 0 when it is absent, so the key exists before
        // it is read.
        ulock.edit().putInt("count", ulock.getInt("count", 0)).apply();
        unlock = ulock.getInt("count", 0);
        settings = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
        boolean hint = settings.getBoolean("show", true);
        String custom = settings.getString("custom", "Tap to unlock");
        password = settings.getString("passcustom", "N");
        back = getSharedPreferences("BackGround", MODE_PRIVATE).getString("back", "bigbang");
        setContentView(R.layout.activity_lock_screen);
        TextView clock = findViewById(R.id.clock);
        TextView date = findViewById(R.id.date);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        ad = new InterstitialAd(this);
        ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        ad.loadAd(new AdRequest.Builder().build());


        // colorL is used whenever back is non-empty, and colorD only when it is empty.
        if (!back.equals("") && !back.equals("")) {
            clock.setTextColor(getResources().getColor(R.color.colorL));
            date.setTextColor(getResources().getColor(R.color.colorL));
        } else {
            clock.setTextColor(getResources().getColor(R.color.colorD));
            date.setTextColor(getResources().getColor(R.color.colorD));
        }
        backlayout = findViewById(R.id.lockmain);
        backlayout.setBackground(getResources().getDrawable(getResources().getIdentifier(back, "drawable", getPackageName())));

        date.setText(new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(new Date()));


        fields = new ArrayList<>();
        fields.add(findViewById(R.id.fieldone));
        fields.add(findViewById(R.id.fieldtwo));
        fields.add(findViewById(R.id.fieldthree));
        fields.add(findViewById(R.id.fieldfour));





        TextView Un = findViewById(R.id.unlock);
        if (custom.isEmpty()) {
            Un.setText("Tap to unlock");
        } else {
            Un.setText(custom);
        }
        if (!hint) {
            Un.setVisibility(View.GONE);
        }
        lock = findViewById(R.id.lock);
        pass = findViewById(R.id.pass);


        makeFullScreen();

    }


    public void makeFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // SYSTEM_UI_FLAG_IMMERSIVE exists only from API 19, so older versions only hide the
        // navigation bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    public void Unlock(final View view) {
        final boolean Pass = settings.getBoolean("pass", false);
        // With the passcode option on, the tap swaps the lock view for the passcode view instead
        // of unlocking.
        if (Pass) {
            lock.setVisibility(View.GONE);
            pass.setVisibility(View.VISIBLE);
        } else {
            Ad();
        }

    }

    public void click(View view) {

        TextView cl = (TextView) view;


        if (i != 4) {
            // The first digit replaces the marker and later ones are appended. Example: taps 1, 2,
            // 3, 4 give "1", "12", "123", "1234".
            if (wpass.equals("a")){
                wpass=cl.getText().toString();
            }
            else {
                wpass=wpass+cl.getText();
            }


            fields.get(i).setBackgroundResource(R.drawable.pass_fill_lock);
            i++;
            if (i == 4) {
                // On a match, i stays at 4, so further taps do nothing while Ad runs. On a
                // mismatch, all four indicators are emptied and entry restarts.
                if (wpass.equals(password)) {
                    Ad();
                } else {
                    i = 0;
                    for (int j = 0; j < 4; j++) {
                        fields.get(j).setBackgroundResource(R.drawable.pass_empty_lock);
                    }
                    wpass="a";
                    Toast.makeText(this, "Wrong password try again", Toast.LENGTH_SHORT).show();


                }
            }
        }
    }

    void Ad() {

        // An ad shows only when one is loaded and the count is a non-zero multiple of 5. Example:
        // at 5 with a loaded ad, the ad shows and the count becomes 6 once it opens. At 3, the
        // count becomes 4 and the activity finishes at once.
        if (ad.isLoaded() && unlock != 0 && unlock % 5 == 0) {
            ad.show();
            // The listener is attached after show; the activity finishes when the ad closes or the
            // user leaves the app through it.
            ad.setAdListener(new AdListener() {
                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    unlock++;
                    ulock.edit().putInt("count", unlock).apply();

                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    finish();
                }
            });
        } else {
            unlock++;
            ulock.edit().putInt("count", unlock).apply();
            finish();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        // Dismisses a non-secure keyguard, keeps the screen on and lets this window show above the
        // lock screen.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        // Adds to the flags makeFullScreen set, so immersive mode stays.
        this.getWindow().getDecorView().setSystemUiVisibility(this.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        super.onAttachedToWindow();
    }

    /**
     * Left empty so that Back does not leave the lock screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        ((LockApp) getApplication()).show = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((LockApp) getApplication()).show = true;
    }
}
