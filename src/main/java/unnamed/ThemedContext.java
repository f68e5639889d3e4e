/*
 * Base of the camera pages: colours the system bar, keeps the page's toolbar in mToolBar and
 * offers the hooks that a page overrides.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.calverex.smart.camera.base.activity.BaseCameraActivity;

public class ThemedContext extends BaseCameraActivity {
    protected Toolbar mToolBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBarColor();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setDisplayHomeAsUpEnabled(View.OnClickListener listener) {
    }

    public void initSystemBarColor() {
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public void initToolbar() {
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }
}
