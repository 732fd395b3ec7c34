/*
 * Opens own_download.db lazily, once per process, and hands out sessions from one DaoMaster.
 * Double-checked locking on the volatile field means concurrent first calls build only one
 * instance. The first call needs the application context and opens a writable database on the
 * calling thread.
 */
package com.talrivel.zhuoyue.course96k.download.greendao;

import com.talrivel.zhuoyue.app.DemoApplication;

/**
 * 下载记录数据库(greenDAO)的单例入口
 */
public final class GreenDaoManager {
    private static final String DB_NAME = "own_download.db";
    private static volatile GreenDaoManager instance;
    private final DaoMaster daoMaster;

    private GreenDaoManager() {
        // DevOpenHelper drops and recreates all tables when the schema version changes, so stored
        // download rows do not survive such an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(DemoApplication.getAppContext(), DB_NAME, null);
        daoMaster = new DaoMaster(helper.getWritableDb());
    }

    public static GreenDaoManager getInstance() {
        if (instance == null) {
            synchronized (GreenDaoManager.class) {
                if (instance == null) {
                    instance = new GreenDaoManager();
                }
            }
        }
        return instance;
    }

    /**
     * 每次返回新的会话，查询结果不受其他会话缓存的实体影响
     */
    public DaoSession getNewSession() {
        return daoMaster.newSession();
    }
}
