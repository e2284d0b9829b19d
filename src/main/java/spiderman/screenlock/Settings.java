/*
 * Shows the app's settings screen: the activity opens two preference files, inserts
 * SettingsFragment, loads a banner ad and, on some openings, an interstitial. The fragment links
 * each preference to an action: the main switch drives the Lock singleton, the pass switch and the
 * custompass entry open PassActivity with an operation extra, background opens BGChooser, and
 * shuffle applies a random wallpaper. The activity and the fragment share state through static
 * fields. Change listeners return false and set the checked state themselves, so each switch shows
 * only what the code decided.
 */
package spiderman.screenlock;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.io.IOException;

public class Settings extends AppCompatActivity {
    /**
     * Static so the static nested fragment can use them; settings is the default preference file,
     * and BackG holds the chosen wallpaper name under "back".
     */
    public static SharedPreferences settings,BackG;
    /**
     * Assigned by SettingsFragment, and onResume uses pass.
     */
    public static SwitchPreferenceCompat mainswitch,pass;
    /**
     * Count of openings of this screen, read from and written back to "CountAd".
     */
    int CountAd;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = getSharedPreferences(getPackageName()+ "_preferences", Context.MODE_PRIVATE);
        BackG = getSharedPreferences("BackGround", Context.MODE_PRIVATE);
        setContentView(R.layout.settings_activity);
        getSupportFragmentManager().beginTransaction().replace(R.id.settings, new SettingsFragment()).commit();
        MobileAds.initialize(this, (InitializationStatus initializationStatus) -> {});
        final InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.loadAd(new AdRequest.Builder().build());
        CountAd = settings.getInt("CountAd",0);
        // interstitial on every fifth opening, shown once the load started above completes
        if(CountAd%5==0&&CountAd!=0) interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitial.show();
            }
        });
        CountAd+=1;
        settings.edit().putInt("CountAd",CountAd).apply();
        final AdView mAdView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // PassActivity writes "pass", and the pass listener never changes the switch itself, so
        // this sync is what makes the switch reflect a completed set or remove.
        if (settings.getBoolean("pass",false)) pass.setChecked(true);
        else pass.setChecked(false);
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(final Bundle savedInstanceState, final String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            mainswitch = findPreference("mainswitch");
            // Turning on needs the CheckServiceRun result for AService; without it the user is
            // sent to ShowAccessibility and the switch stays off. setContext is called before each
            // use of Lock.
            mainswitch.setOnPreferenceChangeListener((preference, newValue) -> {
                if (!mainswitch.isChecked()){
                    Lock.getInstance().setContext(getContext());
                    if (Lock.getInstance().CheckServiceRun(AService.class)) {
                        mainswitch.setChecked(!mainswitch.isChecked());
                        Lock.getInstance().setContext(getContext());
                        Lock.getInstance().Active();
                    }
                    else {
                        Lock.getInstance().ShowAccessibility();
                    }
                } else {
                    mainswitch.setChecked(!mainswitch.isChecked());
                    Lock.getInstance().setContext(getContext());
                    Lock.getInstance().DeActive();
                }
                // Returning false stops the preference from saving newValue itself; only the
                // setChecked call above changes the switch.
                return false;
            });

            // A stored "on" state is rechecked at creation: if the AService check fails, KService
            // is deactivated when its check passes and the switch is turned off.
            if (mainswitch.isChecked()) {
                Lock.getInstance().setContext(getContext());
                if ( Lock.getInstance().CheckServiceRun(AService.class)) {
                    Lock.getInstance().Active();
                } else {
                    if ( Lock.getInstance().CheckServiceRun(KService.class)) {
                        Lock.getInstance().DeActive();
                    }
                    Lock.getInstance().ShowAccessibility();
                    mainswitch.setChecked(false);
                }

            }

            final Preference background = findPreference("background");
            background.setOnPreferenceClickListener((preference) -> {
                startActivity(new Intent(getContext(),BGChooser.class));
                return false;
            });

            pass = findPreference("pass");
            pass.setOnPreferenceChangeListener((preference, newValue) -> {
                // A checked switch opens PassActivity to remove the passcode, and an unchecked one
                // opens it to set a new one.
                if(pass.isChecked()){
                    final Intent passact = new Intent(getContext(), PassActivity.class);
                    passact.putExtra("operation","remove");
                    startActivity(passact);
                } else{
                    final Intent passact = new Intent(getContext(), PassActivity.class);
                    passact.putExtra("operation","set");
                    startActivity(passact);
                }
                return false;
            });

            final SwitchPreferenceCompat shuffle = findPreference("shuffle");
            shuffle.setOnPreferenceChangeListener((preference, newValue) -> {
                // While shuffle is on, the manual background chooser is disabled, and turning
                // shuffle off enables it again.
                if (shuffle.isChecked()){
                    background.setEnabled(true);
                    shuffle.setChecked(false);
                } else {
                    background.setEnabled(false);
                    shuffle.setChecked(true);
                    final String name = new Arkaplan().random();
                    final WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getContext());
                    try {
                        // The random name is resolved to a drawable resource id in this package
                        // before the wallpaper is set.
                        myWallpaperManager.setResource(getResources().getIdentifier(name,"drawable",getContext().getPackageName()));
                        Toast.makeText(getContext(),"Random wallpaper set successfully!",Toast.LENGTH_SHORT).show();
                    } catch (final IOException e) { e.printStackTrace(); Toast.makeText(getContext(),"Random wallpaper could not be set",Toast.LENGTH_SHORT).show(); }
                    // The name is saved even when setting the wallpaper failed.
                    BackG.edit().putString("back",name).apply();
                }
                return false;
            });

            final Preference custompass = findPreference("custompass");
            // Opens PassActivity in "change" mode, where the old passcode must be entered before a
            // new one.
            custompass.setOnPreferenceClickListener((preference) -> {
                final Intent passact = new Intent(getContext(), PassActivity.class);
                passact.putExtra("operation","change");
                startActivity(passact);
                return false;
            });
        }
    }
}
