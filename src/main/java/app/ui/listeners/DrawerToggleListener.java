/*
 * Extends ActionBarDrawerToggle so that when the side drawer finishes closing, MainActivity's
 * current fragment is made visible. The fragment is shown if it is already added, or added into
 * main_fragment_container otherwise. The MainActivity argument supplies the fragment state, and
 * the plain Activity goes to the superclass.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cimoc.selvofen.R;
import com.selvofen.cimoc.ui.activity.MainActivity;

/**
 * 抽屉切换监听器
 * 处理侧边栏关闭时的操作
 */
public class DrawerToggleListener extends ActionBarDrawerToggle {

    public final MainActivity activity;

    public DrawerToggleListener(MainActivity activity, Activity activity2, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity2, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        // The fragment manager rejects adding a fragment that is already added, so an added
        // fragment is only shown, which un-hides it. Both transactions are committed
        // asynchronously.
        if (activity.isCurrentFragmentAdded()) {
            this.activity.getFragmentManager().beginTransaction().show(this.activity.mCurrentFragment).commit();
        } else {
            this.activity.getFragmentManager().beginTransaction().add(R.id.main_fragment_container, this.activity.mCurrentFragment).commit();
        }
    }
}
