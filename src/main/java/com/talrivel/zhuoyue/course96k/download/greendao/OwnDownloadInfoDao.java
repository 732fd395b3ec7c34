/*
 * Maps OwnDownloadInfo to the OWN_DOWNLOAD_INFO table. createTable and dropTable manage the
 * schema, bindValues writes an entity into a prepared insert or update statement, and readEntity
 * fills an entity from a cursor row. All of these depend on one column order, ordinals 0 through
 * 21, the same order as the Properties constants. Bind indexes are the ordinal plus one because
 * SQLite parameters start at 1, while cursor columns start at 0. The primary key is the nullable
 * Long id, which is filled in after an insert.
 */
package com.talrivel.zhuoyue.course96k.download.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talrivel.zhuoyue.course96k.download.entity.OwnDownloadInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OWN_DOWNLOAD_INFO".
 */
public class OwnDownloadInfoDao extends AbstractDao<OwnDownloadInfo, Long> {

    /**
     * Must match the quoted table name written in createTable and dropTable; changing one of them
     * without the others leaves queries pointing at a missing table.
     */
    public static final String TABLENAME = "OWN_DOWNLOAD_INFO";

    /**
     * Properties of entity OwnDownloadInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal. The ordinal must equal the offset
         * readEntity adds and be one less than the bind index in bindValues: Status is ordinal 17,
         * read at offset + 17 and bound at index 18. Only Id is marked as the primary key, and its
         * column is named _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DownloadId = new Property(1, String.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Video = new Property(4, boolean.class, "video", false, "VIDEO");
        public final static Property IsCatalog = new Property(5, boolean.class, "isCatalog", false, "IS_CATALOG");
        public final static Property CourseId = new Property(6, String.class, "courseId", false, "COURSE_ID");
        public final static Property CourseName = new Property(7, String.class, "courseName", false, "COURSE_NAME");
        public final static Property CourseTitle = new Property(8, String.class, "courseTitle", false, "COURSE_TITLE");
        public final static Property CourseIndex = new Property(9, int.class, "courseIndex", false, "COURSE_INDEX");
        public final static Property CourseNum = new Property(10, int.class, "courseNum", false, "COURSE_NUM");
        public final static Property CourseDoneNum = new Property(11, int.class, "courseDoneNum", false, "COURSE_DONE_NUM");
        public final static Property ImageUrl = new Property(12, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property CatalogName = new Property(13, String.class, "catalogName", false, "CATALOG_NAME");
        public final static Property ParentName = new Property(14, String.class, "parentName", false, "PARENT_NAME");
        public final static Property CatalogIndex = new Property(15, int.class, "catalogIndex", false, "CATALOG_INDEX");
        public final static Property ParentCatalogIndex = new Property(16, int.class, "parentCatalogIndex", false, "PARENT_CATALOG_INDEX");
        public final static Property Status = new Property(17, int.class, "status", false, "STATUS");
        public final static Property Progress = new Property(18, long.class, "progress", false, "PROGRESS");
        public final static Property Size = new Property(19, long.class, "size", false, "SIZE");
        public final static Property Speed = new Property(20, long.class, "speed", false, "SPEED");
        /**
         * CHECK is an SQL keyword, so it works as a column name only when quoted, as createTable
         * writes it.
         */
        public final static Property Check = new Property(21, boolean.class, "check", false, "CHECK");
    }

    public OwnDownloadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing; the statement then begins CREATE TABLE IF NOT EXISTS "OWN_DOWNLOAD_INFO".
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // String fields become nullable TEXT, and every primitive field becomes INTEGER NOT NULL;
        // booleans are stored as 0 or 1. AUTOINCREMENT on _id keeps SQLite from reusing the id of
        // a deleted row. Long values such as SIZE fit because SQLite integers are 64-bit.
        db.execSQL("CREATE TABLE " + constraint + "\"OWN_DOWNLOAD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"DOWNLOAD_ID\" TEXT," + // 1: downloadId
                "\"URL\" TEXT," + // 2: url
                "\"TYPE\" TEXT," + // 3: type
                "\"VIDEO\" INTEGER NOT NULL," + // 4: video
                "\"IS_CATALOG\" INTEGER NOT NULL," + // 5: isCatalog
                "\"COURSE_ID\" TEXT," + // 6: courseId
                "\"COURSE_NAME\" TEXT," + // 7: courseName
                "\"COURSE_TITLE\" TEXT," + // 8: courseTitle
                "\"COURSE_INDEX\" INTEGER NOT NULL," + // 9: courseIndex
                "\"COURSE_NUM\" INTEGER NOT NULL," + // 10: courseNum
                "\"COURSE_DONE_NUM\" INTEGER NOT NULL," + // 11: courseDoneNum
                "\"IMAGE_URL\" TEXT," + // 12: imageUrl
                "\"CATALOG_NAME\" TEXT," + // 13: catalogName
                "\"PARENT_NAME\" TEXT," + // 14: parentName
                "\"CATALOG_INDEX\" INTEGER NOT NULL," + // 15: catalogIndex
                "\"PARENT_CATALOG_INDEX\" INTEGER NOT NULL," + // 16: parentCatalogIndex
                "\"STATUS\" INTEGER NOT NULL," + // 17: status
                "\"PROGRESS\" INTEGER NOT NULL," + // 18: progress
                "\"SIZE\" INTEGER NOT NULL," + // 19: size
                "\"SPEED\" INTEGER NOT NULL," + // 20: speed
                "\"CHECK\" INTEGER NOT NULL);"); // 21: check
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table succeeds silently; otherwise SQLite raises
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OWN_DOWNLOAD_INFO\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings has to come first because null strings are skipped, not bound. A skipped
     * parameter reads as NULL only after a clear; without it, a reused statement would keep the
     * previous entity's value. If one entity bound url "a", the next entity with a null url would
     * then be written with "a".
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OwnDownloadInfo entity) {
        stmt.clearBindings();

        // When id is null, parameter 1 stays NULL, and on insert SQLite assigns the next row id to
        // the INTEGER PRIMARY KEY.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String downloadId = entity.getDownloadId();
        if (downloadId != null) {
            stmt.bindString(2, downloadId);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        // Booleans are bound as 1 or 0 to fit their INTEGER NOT NULL columns; readEntity turns any
        // nonzero value back into true.
        stmt.bindLong(5, entity.isVideo() ? 1L : 0L);
        stmt.bindLong(6, entity.getIsCatalog() ? 1L : 0L);
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(7, courseId);
        }
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(8, courseName);
        }
        String courseTitle = entity.getCourseTitle();
        if (courseTitle != null) {
            stmt.bindString(9, courseTitle);
        }
        // Primitive ints and longs are always bound, so their NOT NULL columns never receive NULL;
        // a field that was never set is stored as 0.
        stmt.bindLong(10, entity.getCourseIndex());
        stmt.bindLong(11, entity.getCourseNum());
        stmt.bindLong(12, entity.getCourseDoneNum());
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(13, imageUrl);
        }
        String catalogName = entity.getCatalogName();
        if (catalogName != null) {
            stmt.bindString(14, catalogName);
        }
        String parentName = entity.getParentName();
        if (parentName != null) {
            stmt.bindString(15, parentName);
        }
        stmt.bindLong(16, entity.getCatalogIndex());
        stmt.bindLong(17, entity.getParentCatalogIndex());
        stmt.bindLong(18, entity.getStatus());
        stmt.bindLong(19, entity.getProgress());
        stmt.bindLong(20, entity.getSize());
        stmt.bindLong(21, entity.getSpeed());
        // Index 22 is the last parameter and matches CHECK, ordinal 21; adding a column means
        // adding a bind after it, in both overloads.
        stmt.bindLong(22, entity.isCheck() ? 1L : 0L);
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for Android's raw SQLiteStatement. The
     * two bodies must stay identical, or rows written through one path would differ from rows
     * written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OwnDownloadInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String downloadId = entity.getDownloadId();
        if (downloadId != null) {
            stmt.bindString(2, downloadId);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        stmt.bindLong(5, entity.isVideo() ? 1L : 0L);
        stmt.bindLong(6, entity.getIsCatalog() ? 1L : 0L);
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(7, courseId);
        }
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(8, courseName);
        }
        String courseTitle = entity.getCourseTitle();
        if (courseTitle != null) {
            stmt.bindString(9, courseTitle);
        }
        stmt.bindLong(10, entity.getCourseIndex());
        stmt.bindLong(11, entity.getCourseNum());
        stmt.bindLong(12, entity.getCourseDoneNum());
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(13, imageUrl);
        }
        String catalogName = entity.getCatalogName();
        if (catalogName != null) {
            stmt.bindString(14, catalogName);
        }
        String parentName = entity.getParentName();
        if (parentName != null) {
            stmt.bindString(15, parentName);
        }
        stmt.bindLong(16, entity.getCatalogIndex());
        stmt.bindLong(17, entity.getParentCatalogIndex());
        stmt.bindLong(18, entity.getStatus());
        stmt.bindLong(19, entity.getProgress());
        stmt.bindLong(20, entity.getSize());
        stmt.bindLong(21, entity.getSpeed());
        stmt.bindLong(22, entity.isCheck() ? 1L : 0L);
    }

    /**
     * offset is where this entity's columns start in the cursor row. The key sits at offset + 0,
     * and a NULL value there returns null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a fresh entity and hands it to the three-argument overload, so the column-to-field
     * mapping lives in one place.
     */
    @Override
    public OwnDownloadInfo readEntity(Cursor cursor, int offset) {
        OwnDownloadInfo entity = new OwnDownloadInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OwnDownloadInfo entity, int offset) {
        // Nullable TEXT columns, and the key, are checked with isNull so that NULL becomes null.
        // NOT NULL columns are read directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDownloadId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // getShort(...) != 0 converts the stored 0 or 1 back to a boolean; a VIDEO value of 1
        // becomes true.
        entity.setVideo(cursor.getShort(offset + 4) != 0);
        entity.setCatalog(cursor.getShort(offset + 5) != 0);
        entity.setCourseId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCourseName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCourseTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCourseIndex(cursor.getInt(offset + 9));
        entity.setCourseNum(cursor.getInt(offset + 10));
        entity.setCourseDoneNum(cursor.getInt(offset + 11));
        entity.setImageUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCatalogName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setParentName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCatalogIndex(cursor.getInt(offset + 15));
        entity.setParentCatalogIndex(cursor.getInt(offset + 16));
        entity.setStatus(cursor.getInt(offset + 17));
        // progress, size and speed are read with getLong to match their long fields, so values
        // beyond int range survive a round trip, for example a size of 3221225472 bytes.
        entity.setProgress(cursor.getLong(offset + 18));
        entity.setSize(cursor.getLong(offset + 19));
        entity.setSpeed(cursor.getLong(offset + 20));
        entity.setCheck(cursor.getShort(offset + 21) != 0);
    }

    /**
     * Copies the database row id into the entity after an insert, so a later update or delete of
     * the same object targets that row. With an INTEGER PRIMARY KEY, the row id and _id are the
     * same value.
     */
    @Override
    protected final Long updateKeyAfterInsert(OwnDownloadInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Accepts a null entity and returns null for it.
     */
    @Override
    public Long getKey(OwnDownloadInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * entity must be non-null here, unlike in getKey. A null id means the entity has not been
     * inserted yet.
     */
    @Override
    public boolean hasKey(OwnDownloadInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true because every column has a setter, so readEntity(cursor, entity, offset) can
     * refill an existing instance in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
