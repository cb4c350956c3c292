/*
 * A lazily created singleton that holds a level and links state changes to UpdateScheduler.
 * start(Context) must run before resume() or pause(), because both use the LevelObserver it
 * creates. resume makes this object the monitor's listener and starts the monitor, scheduler and
 * observer; pause stops all three. setLevel stores the level and pushes it to every listener in
 * the shared registry.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Handler;

import java.util.Collections;

public final class MotionController implements StateChangeListener {

    public static MotionController instance;

    public LevelObserver orientationListener;

    public  float level;

    public ListenerRegistry listenerRegistry;

    /**
     * Both arguments are ignored; the constructor only sets the level to 0.
     */
    public MotionController(ViewStateHolder orientedViewInvisibleDataHolder, VisibleListenerStore visibleListenerRegistry) {
        this.level = 0;
    }

    public static MotionController getInstance() {
        if (instance == null) {
            VisibleListenerStore visibleListenerRegistry = new VisibleListenerStore(0);
            ViewStateHolder orientedViewInvisibleDataHolder = new ViewStateHolder(0);
            instance = new MotionController(orientedViewInvisibleDataHolder, visibleListenerRegistry);
        }
        return instance;
    }

    public float getLevel() {
        return level;
    }

    @Override
    public void onStateChanged(boolean isVisible) {
        if (isVisible)
            UpdateScheduler.instance.start();
        else {
            // Becoming invisible cancels the pending update task and drops the handler; a null
            // handler means nothing is scheduled, so nothing is done.
            Handler handler = UpdateScheduler.handler;
            if (handler != null) {
                handler.removeCallbacks(UpdateScheduler.updateTask);
                UpdateScheduler.handler = null;
            }
        }
    }

    public void start(Context context) {
        LevelCallback callBack = new LevelCallback(0);
        // new Handler() binds to the calling thread's Looper, so start must be called on a thread
        // that has one.
        Handler mainThreadHandler = new Handler();
        orientationListener = new LevelObserver(mainThreadHandler, context, callBack, this);
    }

    public void setLevel(float level) {
        this.level = level;
        if (listenerRegistry == null) {
            // The shared registry is looked up the first time a level is set and reused
            // afterwards.
            listenerRegistry = ListenerRegistry.INSTANCE;
        }
        // The unmodifiable view stops the loop from changing the collection, and each listener's
        // target receives the same level.
        for (Object item : Collections.unmodifiableCollection(listenerRegistry.listeners)) {
            RegisteredListener listener = (RegisteredListener) item;
            listener.target.setLevel(level);
        }
    }

    public void resume() {
        StateMonitor sensor = MonitorHolder.monitor;
        // Makes this controller receive the monitor's state changes through onStateChanged.
        sensor.listener = this;
        sensor.start();
        UpdateScheduler.instance.start();
        this.orientationListener.register();
    }

    public void pause() {
        UpdateScheduler.instance.stop();
        MonitorHolder.monitor.stop();
        this.orientationListener.unregister();
    }
}
