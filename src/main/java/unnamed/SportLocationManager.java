/*
 * The running workout session: its state (1 running, 2 ended, 3 paused), timing, request,
 * locations and sport manager. dispatchState tells the state listeners.
 */
package unnamed;

import com.calverex.listener.ILocation;
import com.calverex.smart.messagepush.api.bean.SportRequest;
import com.calverex.smart.messagepush.sport.SportManagerServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntConsumer;

/**
 * One process-wide instance from getInstance. Its fields are public and set directly by the
 * callers of the sport flow.
 */
public class SportLocationManager {
    private static final SportLocationManager INSTANCE = new SportLocationManager();

    /**
     * Uses the values in the header; it stays 0 until a caller first sets it.
     */
    public int state;
    public ILocation location;
    public long resumeTime;
    public long activeDuration;
    public long pauseTime;
    public long startTime;
    public Object lastLocation;
    public Object summary;
    public SportRequest request;
    public String devId;
    public int counter;
    public final List<Object> locations = new ArrayList<>();
    /**
     * Copy-on-write, so dispatchState iterates a snapshot. A listener may add or remove listeners
     * during a dispatch, and the change takes effect from the next dispatch.
     */
    public final List<IntConsumer> stateListeners = new CopyOnWriteArrayList<>();
    public final SportManagerServiceImpl sportManager = new SportManagerServiceImpl();

    public static SportLocationManager getInstance() {
        return INSTANCE;
    }

    /**
     * Calls the listeners in registration order on the caller's thread. An exception from one
     * listener skips all the later ones.
     */
    public void dispatchState(int state) {
        for (IntConsumer listener : stateListeners) {
            listener.accept(state);
        }
    }
}
