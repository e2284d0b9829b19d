/*
 * Collects a four-digit passcode from digit buttons and, depending on the "operation" extra that
 * Settings sends, sets, removes or changes the passcode stored under "passcustom". Each press
 * calls click, which appends the pressed label to the entry being typed, fills the next of four
 * indicators through Field, and on the fourth digit checks or stores the entry. Progress is kept
 * in three count/string pairs (old, new, confirm), and a flow steps through them in that order. A
 * wrong entry resets only its own pair, while success writes the "pass" flag and finishes the
 * activity.
 */
package spiderman.screenlock;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class PassActivity extends AppCompatActivity {

    /**
     * Same file Settings opens, so its switches read the "passcustom" and "pass" values written
     * here.
     */
    SharedPreferences settings;
    /**
     * Indicator views in entry order: index i is filled by the (i+1)th digit of the current stage.
     */
    List<View> fields;
    /**
     * Digits typed in each stage; each runs from 0 to 4, and a stage counts as complete only at 4.
     */
    int newCount = 0, confirmCount = 0, oldCount = 0;
    // "a" marks a password that has no digits entered yet
    String oldPass = "a", newPass = "a", confirmPass = "a";
    /**
     * pass starts as the stored passcode, or "N" when none is stored; the set and change flows
     * overwrite it with the first new entry. operation must be "set", "remove" or "change".
     */
    String pass, operation;
    TextView title;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = this.getSharedPreferences(this.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        pass = settings.getString("passcustom", "N");

        // The activity needs this extra: switching on a null String throws NullPointerException,
        // and an unknown value leaves the title as laid out and makes click ignore every press.
        operation = getIntent().getStringExtra("operation");
        setContentView(R.layout.pass);
        title = findViewById(R.id.sp);
        switch (operation) {
            case "set":
                title.setText("Set Your Password");
                break;
            case "change":
            case "remove":
                title.setText("Enter Your Password");
                break;
        }

        // The order of these adds fixes which indicator each digit position fills.
        fields = new ArrayList<>();
        fields.add(findViewById(R.id.fieldone));
        fields.add(findViewById(R.id.fieldtwo));
        fields.add(findViewById(R.id.fieldthree));
        fields.add(findViewById(R.id.fieldfour));
    }

    public void click(final View view) {
        // The pressed view must be a TextView whose text is the digit to append.
        final TextView clicked = (TextView) view;
        switch (operation) {
            case "set":
                if (newCount != 4) {
                    // The first press replaces the "a" marker and later presses append, so
                    // pressing 1, 2, 3, 4 gives "1", "12", "123", "1234".
                    newPass = newPass.equals("a") ? clicked.getText().toString() : newPass + clicked.getText();
                    Field("fill", newCount);
                    newCount++;
                    if (newCount == 4) {
                        // After the fourth digit the indicators are cleared and the entry becomes
                        // the target that the confirm stage must match.
                        Field("empty", 0);
                        pass = newPass;
                        title.setText("Confirm Your Password");
                    }
                } else if (confirmCount != 4) {
                    confirmPass = confirmPass.equals("a") ? clicked.getText().toString() : confirmPass + clicked.getText();
                    Field("fill", confirmCount);
                    confirmCount++;
                    if (confirmCount == 4) {
                        if (confirmPass.equals(pass)) {
                            // The passcode and the flag are applied as two separate edits to the
                            // same file.
                            settings.edit().putString("passcustom", pass).apply();
                            settings.edit().putBoolean("pass", true).apply();
                            finish();
                            Toast.makeText(this, "Password succesfully set", Toast.LENGTH_SHORT).show();
                        } else {
                            // Only the confirm stage restarts, so the first entry stays as the
                            // target and just the confirmation is retyped.
                            confirmCount = 0;
                            Field("empty", 0);
                            confirmPass = "a";
                            Toast.makeText(this, "Wrong password try again.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case "remove":
                // Remove has a single stage compared against the passcode read in onCreate.
                if (newCount != 4) {
                    newPass = newPass.equals("a") ? clicked.getText().toString() : newPass + clicked.getText();
                    Field("fill", newCount);
                    newCount++;
                    if (newCount == 4) {
                        Field("empty", 0);
                        if (newPass.equals(pass)) {
                            settings.edit().remove("passcustom").apply();
                            settings.edit().putBoolean("pass", false).apply();
                            finish();
                            Toast.makeText(this, "Password succesfully removed.", Toast.LENGTH_SHORT).show();
                        } else {
                            newCount = 0;
                            Field("empty", 0);
                            newPass = "a";
                            Toast.makeText(this, "Wrong password try again.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case "change":
                // Change runs old, new, confirm in turn; the new stage is reached only after the
                // old entry matched, because a mismatch puts oldCount back to 0.
                if (oldCount != 4) {
                    oldPass = oldPass.equals("a") ? clicked.getText().toString() : oldPass + clicked.getText();
                    Field("fill", oldCount);
                    oldCount++;
                    if (oldCount == 4) {
                        Field("empty", 0);
                        if (oldPass.equals(pass)) {
                            Toast.makeText(this, "Password succesfully removed. Now, time to set new password.", Toast.LENGTH_SHORT).show();
                            title.setText("Set Your Password");
                        } else {
                            oldCount = 0;
                            Field("empty", 0);
                            oldPass = "a";
                            Toast.makeText(this, "Wrong password try again.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (newCount != 4) {
                    newPass = newPass.equals("a") ? clicked.getText().toString() : newPass + clicked.getText();
                    Field("fill", newCount);
                    newCount++;
                    if (newCount == 4) {
                        Field("empty", 0);
                        // Replacing pass makes the confirm stage compare against the new entry
                        // rather than the old passcode.
                        pass = newPass;
                        title.setText("Confirm Your Password");
                    }
                } else if (confirmCount != 4) {
                    confirmPass = confirmPass.equals("a") ? clicked.getText().toString() : confirmPass + clicked.getText();
                    Field("fill", confirmCount);
                    confirmCount++;
                    if (confirmCount == 4) {
                        if (confirmPass.equals(pass)) {
                            settings.edit().putString("passcustom", pass).apply();
                            settings.edit().putBoolean("pass", true).apply();
                            finish();
                            Toast.makeText(this, "Password succesfully set", Toast.LENGTH_SHORT).show();
                        } else {
                            confirmCount = 0;
                            Field("empty", 0);
                            confirmPass = "a";
                            Toast.makeText(this, "Wrong password try again.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }

    /**
     * "fill" colours the single indicator at count, which must be 0 to 3; "empty" resets all four;
     * any other string does nothing. The parameter hides the operation field.
     */
    void Field(final String operation, final int count) {
        if (operation.equals("fill")) {
            fields.get(count).setBackgroundResource(R.drawable.pass_fill);
        } else if (operation.equals("empty")) {
            for (int i = 0; i < 4; i++) {
                fields.get(i).setBackgroundResource(R.drawable.pass_empty);
            }
        }
    }
}
