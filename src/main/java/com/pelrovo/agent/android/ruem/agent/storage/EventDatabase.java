/*
 * Stores agent events in one SQLite table, one row per action, with its session id, JSON context
 * (Obcv), JSON action (Oa), a clock-adjusted timestamp and its visit. getInstance keeps one helper
 * once AdkSettings has a context. insertEvents writes batches in one transaction, and
 * updateTimeSyncOffset pulls future timestamps back to the collector clock. sendPendingEvents
 * reads every row not already in flight, groups the rows by session into JSON reports and posts
 * each report through VisitReporter.sendReport, recording the ids as pending and each session's
 * first id as parent of the rest.
 */
package com.pelrovo.agent.android.ruem.agent.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.pelrovo.agent.android.ruem.agent.AdkSettings;
import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.EventHandler;
import com.pelrovo.agent.android.ruem.agent.lifecycle.ActivityHooks;
import com.pelrovo.agent.android.ruem.agent.request.VisitReporter;
import com.pelrovo.agent.android.ruem.agent.support.AgentLog;
import com.pelrovo.agent.android.ruem.util.RuemUtil;
import com.pelrovo.agent.android.ruem.util.UuidStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * EventDatabase UEM的事件数据库, 保存产生的事件信息(如用户操作, web昂问, activity状态变化)
 * 数据库名: Db
 * 表名: Events
 * 
 */
public class EventDatabase extends SQLiteOpenHelper {
    private static final String     TAG                     = AgentConfig.TAG_PREFIX + EventDatabase.class.getSimpleName();
    private static final String     DB_NAME                 = "Db";
    private static final String     TABLE_NAME              = "Events";
    /**
     * SQLiteOpenHelper compares this with the stored version; raising it makes Android call
     * onUpgrade on existing databases.
     */
    private static int              DB_VERSION              = 1;

    // 字段
    public static final String      COLUMN_ID               = "Id";               // 自增,主键
    public static final String      COLUMN_SESS             = "Sess";             // 会话Id
    public static final String      COLUMN_OBCV             = "Obcv";
    public static final String      COLUMN_OA               = "Oa";
    /**
     * Milliseconds stamped by insertEvents; deleteEvents compares against it when deleting older
     * sessions, and updateTimeSyncOffset caps it.
     */
    private static final String     COLUMN_CTS              = "Cts";
    public static final String      COLUMN_EV_TYPE          = "EvType";
    public static final String      COLUMN_VISIT_ID         = "VisitId";
    public static final String      COLUMN_VISIT_START_TIME = "VisitStartTime";

    private static final String     ROWS_DELETED_FORMAT     = "Rows deleted: %d";
    /**
     * Every column except Id is declared not null, so SQLite rejects a row that lacks any value.
     */
    private static final String     CREATE_TABLE_SQL        = String.format(
                                                                    "create table %s (" +
                                                                            "%s integer primary key autoincrement," +
                                                                            "%s integer not null," +
                                                                            "%s string not null," +
                                                                            "%s string not null," +
                                                                            "%s integer not null," + // Cts
                                                                            "%s integer not null," + // EvType
                                                                            "%s string not null," + // VisitId
                                                                            "%s long not null" + // VisitStartTime
                                                                            " );",
                                                                    TABLE_NAME,
                                                                    COLUMN_ID,
                                                                    COLUMN_SESS,
                                                                    COLUMN_OBCV,
                                                                    COLUMN_OA,
                                                                    COLUMN_CTS,
                                                                    COLUMN_EV_TYPE,
                                                                    COLUMN_VISIT_ID,
                                                                    COLUMN_VISIT_START_TIME);

    private static EventDatabase instance;

    /**
     * The database of the application known to the agent's settings.
     */
    public static synchronized EventDatabase getInstance() {
        // Until AdkSettings has a context, each call returns a new uncached helper with no
        // context; the first call after a context exists creates the shared instance and keeps it.
        // The method is synchronized so that two threads cannot both create it.
        if (instance == null) {
            Context context = AdkSettings.getInstance().getContext();
            if (context == null) {
                // not cached: isReady() stays false until the agent has a context
                return new EventDatabase(null);
            }
            instance = new EventDatabase(context);
        }
        return instance;
    }

    public EventDatabase(Context context) {

        super(context, DB_NAME, null, DB_VERSION);
    }

    private EventDatabase(Context context, String dbName, SQLiteDatabase.CursorFactory factory, int version) {

        super(context, dbName, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL(CREATE_TABLE_SQL);
        } catch (Exception e) {
            AgentLog.error(TAG, CREATE_TABLE_SQL, e);
        }
    }

    /**
     * The current table is kept as EventsBKP, replacing any earlier backup, and a new empty Events
     * table is created; rows are not copied back. Each step logs its own failure and goes on to
     * the next.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (AgentConfig.DEBUG) {
            AgentLog.debug(TAG, String.format("Upgrading Db.Table(%s.%s) from version %s to %s.",
                    DB_NAME, TABLE_NAME, oldVersion, newVersion));
        }

        // 升级数据库:
        // 1.删除已存在的备份表;2.将现有表重命名为备份表;3.创建新版本的表

        // 1.
        final String dropTable = String.format("DROP TABLE IF EXISTS %sBKP", TABLE_NAME);
        try {
            db.execSQL(dropTable);
        } catch (Exception e) {
            AgentLog.error(TAG, dropTable, e);
        }

        // 2.
        final String renametable = String.format("ALTER TABLE %s RENAME TO %sBKP", TABLE_NAME, TABLE_NAME);
        try {
            db.execSQL(renametable);
        } catch (Exception e) {
            AgentLog.error(TAG, renametable, e);
        }

        // 3.
        try {
            onCreate(db);
        } catch (Exception e) {
            AgentLog.error(TAG, CREATE_TABLE_SQL, e);
        }
    }

    /**
     * 获取数据库的行数
     * 
     * @return 行数
     */
    public int countEvents() throws Exception {
        final SQLiteStatement statement = getWritableDatabase().compileStatement("select count(*) from " + TABLE_NAME);
        // The cast to int truncates counts above Integer.MAX_VALUE.
        final int rowCount = (int) statement.simpleQueryForLong();
        statement.close();
        return rowCount;
    }

    /**
     * 删除与指定事件同一会话的所有事件
     * 
     * @param eventId 事件Id, deleteOlder 为 true 时为时间戳
     * @return 成功删除的行数
     */
    public int deleteEvents(long eventId, boolean deleteOlder) throws Exception {
        // Deletes whole sessions. By id, eventId 42 in session 7 removes every session 7 row, and
        // a missing row 42 removes nothing. With deleteOlder, eventId is a Cts time, and every
        // session with at least one older event is removed completely, newer events included.
        String eventStmt = String.format("%s in (select %s from %s where (%s = %d) group by %s)",
                COLUMN_SESS, COLUMN_SESS, TABLE_NAME, COLUMN_ID, eventId, COLUMN_SESS);
        if (deleteOlder) {
            eventStmt = String.format("%s in (select %s from %s where (%s < \"%d\") group by %s)",
                    COLUMN_SESS, COLUMN_SESS, TABLE_NAME, COLUMN_CTS, eventId, COLUMN_SESS);
        }

        int rowsDeleted = getWritableDatabase().delete(TABLE_NAME, eventStmt, null);
        if (AgentConfig.DEBUG) {
            AgentLog.debug(TAG, String.format(ROWS_DELETED_FORMAT, rowsDeleted));
        }
        return rowsDeleted;
    }

    /**
     * 批量插入事件
     * 
     * @param events
     */
    public void insertEvents(LinkedList<EventRecord> events) throws Exception {
        if (null == events) {
            return;
        }

        Iterator<EventRecord> records = events.iterator();
        SQLiteDatabase db = getWritableDatabase();
        // setTransactionSuccessful is reached only if nothing throws, so one exception rolls back
        // the whole batch; it is logged and not rethrown.
        try {
            db.beginTransaction();
            while (records.hasNext()) {
                final EventRecord record = records.next();
                // Each row is stamped at insert time with the device clock plus AgentLog's offset,
                // not with a time from the record.
                Long tick = System.currentTimeMillis() + AgentLog.getTimeOffset();
                final ContentValues eventRecord = new ContentValues();

                eventRecord.put(COLUMN_SESS, record.session.id);
                eventRecord.put(COLUMN_OBCV, record.obcv.toJson().toString());
                eventRecord.put(COLUMN_OA, record.action.toJson().toString());
                eventRecord.put(COLUMN_CTS, tick);
                // The visit id and its start time come from UuidStore's current visit at insert
                // time, not from the record.
                eventRecord.put(COLUMN_VISIT_ID, UuidStore.visitId);
                eventRecord.put(COLUMN_EV_TYPE, record.action.getType());

                long visitId = RuemUtil.getVisitStartTime(UuidStore.visitId);
                eventRecord.put(COLUMN_VISIT_START_TIME, visitId);

                // insert returns -1 instead of throwing when a row is rejected, so such a row does
                // not roll back the batch.
                db.insert(TABLE_NAME, null, eventRecord);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            AgentLog.error(TAG, "Error inserting batch record into database.", e);
        } finally {
            try {
                db.endTransaction();
            } catch (Exception e) {
                AgentLog.error(TAG, "Database error.", e);
            }
        }
    }

    /**
     * 删除指定的事件
     * 
     * @param eventId 事件Id
     * @return 是否删除成功
     */
    public boolean deleteEvent(long eventId) throws Exception {

        return getWritableDatabase().delete(TABLE_NAME,
                COLUMN_ID + "=" + eventId, null) > 0;
    }

    /**
     * replace obcv
     * 
     * @param sessionId
     * @param key
     * @param value
     * @return
     * @throws Exception
     */
    public boolean replaceObcv(final long sessionId, String key, String value) throws Exception {
        // Replaces the first occurrence of key with value in each Obcv string of the session, as
        // plain text rather than JSON. Returns true only if every row contained key and was
        // updated; after one miss the result is false, but later rows are still updated. A session
        // with no rows returns true.
        final String[] columns = new String[] { COLUMN_ID, COLUMN_OBCV };
        String selection = COLUMN_SESS + "=" + sessionId;
        boolean updated = true;
        long eventId = 0;

        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query(true, TABLE_NAME, columns, selection, null, null, null, null, null);
        if (cursor == null) {
            return false;
        }

        final int eventId_i = cursor.getColumnIndexOrThrow(COLUMN_ID);
        final int obcv_i = cursor.getColumnIndexOrThrow(COLUMN_OBCV);

        if (cursor.moveToFirst()) {
            do {

                eventId = cursor.getLong(eventId_i);
                String obcvString = cursor.getString(obcv_i);

                // update obcv
                if (obcvString.contains(key)) {
                    StringBuilder obcv = new StringBuilder(obcvString);
                    int i = obcv.indexOf(key);
                    obcv.replace(i, i + key.length(), value);
                    // set content value
                    ContentValues update = new ContentValues();
                    update.put(COLUMN_OBCV, obcv.toString());
                    if (db.update(TABLE_NAME, update, COLUMN_ID + "=" + eventId, null) > 0 && updated) {
                        updated = true;
                    } else {
                        updated = false;
                    }
                } else {
                    updated = false;
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return updated;
    }

    /**
     * 删除所有事件
     * 
     * @return 是否删除成功
     */

    public boolean deleteAllEvents() throws Exception {
        return getWritableDatabase().delete(TABLE_NAME, null, null) > 0;
    }

    /**
     * 查询所有事件
     * 
     * @return 所有事件集合
     */
    public Cursor queryEvents() throws Exception {
        // The cursor is already on its first row if there is one; the caller closes it.
        final String[] tableColumns = new String[] { COLUMN_ID, COLUMN_SESS, COLUMN_OBCV,
                COLUMN_OA, COLUMN_CTS, COLUMN_EV_TYPE, COLUMN_VISIT_ID, COLUMN_VISIT_START_TIME };
        SQLiteDatabase db = getReadableDatabase();
        Cursor eventBeans = db
                .query(true, TABLE_NAME, tableColumns, null, null, null, null, null, null);

        if (eventBeans != null) {
            eventBeans.moveToFirst();
        }

        return eventBeans;
    }

    /**
     * @return true if the database can be opened for writing
     */
    public boolean isReady() {
        try {
            // On the first open, SQLiteOpenHelper creates the table through onCreate.
            getWritableDatabase();
            return true;
        } catch (Exception e) {
            AgentLog.warn(TAG, "Database not available: " + e);
            return false;
        }
    }

    /**
     * 删除与指定事件同一会话的所有事件, 出错时只记录日志
     */
    public void deleteSession(long eventId, boolean deleteOlder) {
        try {
            deleteEvents(eventId, deleteOlder);
        } catch (Exception e) {
            AgentLog.error(TAG, "Error deleting session of event " + eventId, e);
        }
    }

    /**
     * 删除已发送的事件
     */
    public boolean removeEventData(long eventId) {
        try {
            return deleteEvent(eventId);
        } catch (Exception e) {
            AgentLog.error(TAG, "Error deleting event " + eventId, e);
            return false;
        }
    }

    /**
     * 查询所有事件, 出错时返回 null
     */
    public Cursor queryVisits() {
        try {
            return queryEvents();
        } catch (Exception e) {
            AgentLog.error(TAG, "Error querying events", e);
            return null;
        }
    }

    /**
     * Events stamped later than the collector's clock allows (device clock ahead) are
     * set to the collector's current time.
     */
    public void updateTimeSyncOffset(ActivityHooks hook) {
        // Example: with now 1000, a row with Cts 1500 becomes 1000 and one with 900 is left alone;
        // now comes from the hook rather than from the device clock.
        long now = hook.currentTimeMillis();
        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_CTS, now);
            int rows = getWritableDatabase().update(TABLE_NAME, values, COLUMN_CTS + " > " + now, null);
            if (AgentConfig.DEBUG) {
                AgentLog.debug(TAG, "Rows re-timed: " + rows);
            }
        } catch (Exception e) {
            AgentLog.error(TAG, "Error updating event times", e);
        }
    }

    /**
     * 按会话发送未在发送中的事件: 每个会话一份报告, 其第一个事件为父事件, 其余为子事件.
     * 发送结果由 sender 回调给通信管理器, 成功时删除这些事件. 发送失败时停止, 下次再发.
     */
    public void sendPendingEvents(Vector<Long> pendingIds, AdkSettings settings,
                                  Map<Long, ArrayList<Long>> parentChildIds, AtomicLong sessionId,
                                  VisitReporter sender, EventHandler handler) {
        if (pendingIds == null || sender == null) {
            return;
        }
        // Sessions keep the order of their first row in the cursor, which sets the send order and
        // puts the first-read event at the head of each id list.
        LinkedHashMap<Long, JSONObject> reports = new LinkedHashMap<>();
        LinkedHashMap<Long, ArrayList<Long>> reportIds = new LinkedHashMap<>();
        Cursor cursor = queryVisits();
        try {
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                final int id_i = cursor.getColumnIndexOrThrow(COLUMN_ID);
                final int sess_i = cursor.getColumnIndexOrThrow(COLUMN_SESS);
                final int obcv_i = cursor.getColumnIndexOrThrow(COLUMN_OBCV);
                final int oa_i = cursor.getColumnIndexOrThrow(COLUMN_OA);
                final int cts_i = cursor.getColumnIndexOrThrow(COLUMN_CTS);
                final int visit_i = cursor.getColumnIndexOrThrow(COLUMN_VISIT_ID);
                final int start_i = cursor.getColumnIndexOrThrow(COLUMN_VISIT_START_TIME);
                do {
                    long id = cursor.getLong(id_i);
                    // Rows in pendingIds are in flight from an earlier call; continue in a
                    // do-while still reaches moveToNext, so the loop moves on.
                    if (pendingIds.contains(id)) {
                        continue;
                    }
                    long sess = cursor.getLong(sess_i);
                    try {
                        JSONObject action = new JSONObject(cursor.getString(oa_i));
                        action.put("cts", cursor.getLong(cts_i));
                        // Visit id, start time and Obcv come from the first row read for a
                        // session; later rows add only their action and cts. Example: rows 1 and 3
                        // in session A and row 2 in session B give report A with actions 1 and 3,
                        // and report B with action 2.
                        JSONObject report = reports.get(sess);
                        if (report == null) {
                            report = new JSONObject();
                            report.put("sessionId", sess);
                            report.put("visitId", cursor.getString(visit_i));
                            report.put("visitStartTime", cursor.getLong(start_i));
                            report.put("obcv", new JSONObject(cursor.getString(obcv_i)));
                            report.put("actions", new JSONArray());
                            reports.put(sess, report);
                            reportIds.put(sess, new ArrayList<Long>());
                        }
                        report.getJSONArray("actions").put(action);
                        reportIds.get(sess).add(id);
                    } catch (Exception e) {
                        AgentLog.warn(TAG, "Dropping unreadable event " + id + ": " + e);
                        // An unreadable row is deleted so that later calls do not read it again;
                        // the other rows of its session still go out.
                        removeEventData(id);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            AgentLog.error(TAG, "Error reading events", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        for (Map.Entry<Long, JSONObject> report : reports.entrySet()) {
            ArrayList<Long> ids = reportIds.get(report.getKey());
            Long parentId = ids.get(0);
            // Ids become pending and parent-child links are recorded before the send: in the
            // example, A goes with parent 1 and children [3], then B with parent 2 and none. These
            // entries are not undone here when a send fails.
            pendingIds.addAll(ids);
            parentChildIds.put(parentId, new ArrayList<>(ids.subList(1, ids.size())));
            sessionId.set(report.getKey());
            boolean sent = sender.sendReport(VisitReporter.NEW_VISITOR_TYPE, parentId,
                    report.getValue().toString(), true);
            // compareAndSet runs first, so a pending new-visitor flag is cleared whether or not
            // the send worked; only a successful send also marks the visitor as sent and stores
            // that. After a failure, the next sendReport appends the data again.
            if (settings != null && settings.newVisitorSentPending.compareAndSet(true, false) && sent) {
                settings.newVisitorSent.set(true);
                settings.savePrefValue(AdkSettings.NEW_VISITOR_SENT_KEY, "true");
            }
            // After a failure, later sessions are neither marked pending nor sent, so the next
            // call picks them up.
            if (!sent) {
                break;
            }
        }
    }
}
