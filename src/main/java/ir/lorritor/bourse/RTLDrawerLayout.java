package ir.lorritor.bourse;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Root of activity_main: the drawer layout whose side menu (side_nav_view) opens from the end
 * (right) edge, where MainActivity opens and closes it with GravityCompat.END.
 */
public class RTLDrawerLayout extends DrawerLayout {
    public RTLDrawerLayout(Context context) {
        super(context);
    }

    public RTLDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTLDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void open() {
        openDrawer(GravityCompat.END);
    }

    @Override
    public void close() {
        closeDrawer(GravityCompat.END);
    }
}
