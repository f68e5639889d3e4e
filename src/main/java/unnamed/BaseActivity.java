/*
 * Base of the app's screens: sets the system bar colours when created and lets a screen draw
 * behind the system bars (isSystemBarsPadding false) instead of inside them.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), isSystemBarsPadding());
        initSystemBarColor();
    }

    public void initSystemBarColor() {
    }

    public boolean isSystemBarsPadding() {
        return true;
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }
}
