/*
 * Runs a day-scoped playback timeline query against a camera over P2P. startQuery detaches any
 * earlier QueryState, builds a new one holding the day, the event-type filter and the protocol
 * flags, and posts message 100 to that state's main-looper handler. The handler passes each
 * request to the state's single-thread executor. There the year, month and day are parsed from the
 * day string, and the matching camera query is called with a callback built around the QueryState
 * itself. Page counters, piece lists and the listener all live on the QueryState, so each run
 * keeps its own results apart from earlier runs.
 */
package com.calverex.smart.camera.panelimpl.playback.model.tool;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P;
import com.calverex.smart.camera.panelimpl.playback.bean.QueryDataByDayAndPageResult;
import com.calverex.smart.ipc.panel.api.playback.bean.PlayBackSupportEventBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DateStringParser;
import unnamed.CameraLog;
import unnamed.LogAppender;
import unnamed.QueryResultListenerWrapper;

public final class PlayBackDataQueryHelper {

    /**
     * The current query run; replaced on every startQuery call after the previous run is detached.
     */
    public QueryState queryState;
    /**
     * Camera handed to every QueryState this helper creates.
     */
    public final IThingSmartCameraP2P<Object> camera;
    public final QueryBusiness business = new QueryBusiness();
    public final ArrayMap cache = new ArrayMap<>();

    public final class QueryBusiness extends Business {
    }

    public interface QueryResultListener {
        void onResult(QueryDataByDayAndPageResult result);
    }

    public interface QueryEventInfoListener {
    }

    public PlayBackDataQueryHelper(IThingSmartCameraP2P<Object> camera) {
        this.camera = camera;
    }

    /**
     * Per-run state: the inputs are fixed at construction, while the page counters, piece lists
     * and listener slot change over the run, and startQuery empties them when a newer run replaces
     * this one.
     */
    public final class QueryState {

        public final String day;

        public final List<PlayBackSupportEventBean> eventTypes;

        /**
         * useV2Query selects the unpaged fragment query and the V2 event query.
         */
        public final boolean useV2Query;

        /**
         * Only consulted when useV2Query is also true, where it switches the fragment query to
         * queryRecordTimeSliceByDayV3; there is no V3 event query.
         */
        public final boolean useV3Query;

        public final IThingSmartCameraP2P<Object> camera;

        public QueryResultListenerWrapper resultListener;

        /**
         * Page index sent only with the paged fragment query, used when useV2Query is false;
         * starts at 0.
         */
        public int fragmentPage = 0;

        /**
         * Page index sent with both event query variants.
         */
        public int eventPage = 0;

        /**
         * One worker thread, so camera calls run off the main thread and in the order their
         * messages were handled.
         */
        public final ExecutorService resultExecutor = Executors.newSingleThreadExecutor();

        /**
         * Emptied when a run starts and when it is replaced.
         */
        public final ArrayList<TimePieceBean> fragmentPieces = new ArrayList<>();

        public final ArrayList<TimePieceBean> eventPieces = new ArrayList<>();

        public QueryState(
                IThingSmartCameraP2P<Object> camera,
                String day,
                List<PlayBackSupportEventBean> eventTypes,
                boolean useV2Query,
                boolean useV3Query
        ) {
            this.camera = camera;
            this.day = day;
            this.eventTypes = eventTypes;
            this.useV2Query = useV2Query;
            this.useV3Query = useV3Query;
        }

        /**
         * Keeps event pieces whose type equals the event id of some requested type. When the list
         * is empty or the filter is null, eventPieces itself is returned, not a copy. A non-null
         * but empty filter yields an empty list. Example: types with ids 1 and 3 over pieces of
         * type 1, 2 and 3 keep the pieces of type 1 and 3. Two filter entries with the same id add
         * a matching piece twice.
         */
        public final ArrayList<TimePieceBean> filterEventPieces() {
            if (eventPieces.isEmpty()) {
                return eventPieces;
            }
            if (eventTypes == null) {
                return eventPieces;
            }
            ArrayList<TimePieceBean> list = new ArrayList<>();
            for (TimePieceBean eventPieceBean : eventPieces) {
                for (PlayBackSupportEventBean bean : eventTypes) {
                    if (eventPieceBean.getType() == bean.getEventId()) {
                        list.add(eventPieceBean);
                    }
                }
            }
            return list;
        }

        // 100 queries the record fragments of the day, 101 queries the event records
        public Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Only dispatch happens on the main looper; the camera call itself is queued on
                // resultExecutor.
                if (msg.what == 100) {
                    resultExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Copies the day string before the local int day shadows the field;
                            // below this line, day means the day of the month.
                            String date = day;
                            int year = DateStringParser.getYear(date);
                            int month = DateStringParser.getMonth(date);
                            int day = DateStringParser.getDay(date);
                            CameraLog.debug(
                                    "PlayBackDataQueryHelper",
                                    "getFragmentTimePieceByDayAndPage: " + year + " " + month + " " + day + " fragmentPage=" + fragmentPage
                            );
                            // The callback is given this QueryState, not the outer helper.
                            RecordTimeSliceCallback timeQueryCallback = new RecordTimeSliceCallback(QueryState.this);
                            // With V2 and V3 set, the unpaged V3 query is used; with V2 alone, the
                            // unpaged query; without V2, the paged query with fragmentPage. For
                            // example, useV2 false with useV3 true still takes the paged path.
                            if (useV2Query) {
                                if (useV3Query) {
                                    camera.queryRecordTimeSliceByDayV3(
                                            year,
                                            month,
                                            day,
                                            timeQueryCallback
                                    );
                                }else {
                                    camera.queryRecordTimeSliceByDay(
                                            year,
                                            month,
                                            day,
                                            timeQueryCallback
                                    );
                                }

                            } else {
                                camera.queryRecordTimeSliceByDay(
                                        year,
                                        month,
                                        day,
                                        fragmentPage,
                                        timeQueryCallback
                                );
                            }
                        }
                    });
                    // Stops a what-100 message from also reaching the event branch.
                    return;
                }

                if(msg.what == 101){
                    resultExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            String date = day;
                            int year = DateStringParser.getYear(date);
                            int month = DateStringParser.getMonth(date);
                            int day = DateStringParser.getDay(date);
                            StringBuilder builder = new StringBuilder("getEventTimePieceByDayAndPage: ")
                                    .append(year).append(" ").append(month).append(" ").append(day)
                                    .append(" eventPage=");
                            // Appends eventPage to the builder and logs the finished message under
                            // the helper's tag.
                            LogAppender.appendAndLog(eventPage, "PlayBackDataQueryHelper", builder);

                            // With no camera the request is dropped and no callback is created.
                            if(camera != null){
                                EventTimeSliceCallback eventTimeQueryCallback = new EventTimeSliceCallback(QueryState.this);
                                // Only useV2Query selects the event query variant; useV3Query has
                                // no effect here.
                                if(useV2Query){
                                    camera.queryEventRecordTimeSliceByDayV2(
                                            year,
                                            month,
                                            day,
                                            eventPage,
                                            eventTimeQueryCallback
                                    );
                                }else{
                                    camera.queryEventRecordTimeSliceByDay(
                                            year,
                                            month,
                                            day,
                                            eventPage,
                                            eventTimeQueryCallback
                                    );
                                }
                            }

                        }
                    });
                }
            }
        };
    }

    /**
     * Restarts the query for a day. The previous run's listener slot is emptied and its
     * undelivered messages are removed. A fresh state is then started at page 0 with the caller's
     * listener.
     */
    public final void startQuery(
            String day,
            List<PlayBackSupportEventBean> eventTypes,
            boolean useV2 ,
            boolean useV3,
            QueryResultListener listener
    ) {
        if (queryState != null) {
            queryState.resultListener = null;
            // Removes queued 100/101 messages; a request already handed to the old executor is not
            // cancelled by this.
            queryState.handler.removeCallbacksAndMessages(null);
            queryState.resultExecutor.shutdown();
            queryState.handler = null;
            queryState.fragmentPieces.clear();
            queryState.eventPieces.clear();
        }
        QueryState qs = new QueryState(
                camera ,
                day,
                eventTypes,
                useV2,
                useV3
        );
        queryState = qs;
        // The caller's listener is stored wrapped, not directly.
        qs.resultListener = new QueryResultListenerWrapper(listener);
        qs.fragmentPage = 0;
        qs.eventPage = 0;
        qs.fragmentPieces.clear();
        qs.eventPieces.clear();
        // Only the fragment query is started here; the event query runs only on a separate 101
        // message.
        qs.handler.sendEmptyMessage(100);
    }

}
