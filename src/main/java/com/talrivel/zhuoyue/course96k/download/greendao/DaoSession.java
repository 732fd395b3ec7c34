/*
 * Builds the single OwnDownloadInfo DAO from a shared config map and registers it, so the
 * session's generic entity operations route OwnDownloadInfo to that DAO. The config is cloned
 * before its identity scope is set, so each session keeps its own entity cache even when many
 * sessions come from the same map.
 */
package com.talrivel.zhuoyue.course96k.download.greendao;

import com.talrivel.zhuoyue.course96k.download.entity.OwnDownloadInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig ownDownloadInfoDaoConfig;

    private final OwnDownloadInfoDao ownDownloadInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for OwnDownloadInfoDao, or clone is called on null and throws
        // NullPointerException.
        ownDownloadInfoDaoConfig = daoConfigMap.get(OwnDownloadInfoDao.class).clone();
        ownDownloadInfoDaoConfig.initIdentityScope(type);

        ownDownloadInfoDao = new OwnDownloadInfoDao(ownDownloadInfoDaoConfig, this);

        registerDao(OwnDownloadInfo.class, ownDownloadInfoDao);
    }

    public OwnDownloadInfoDao getOwnDownloadInfoDao() {
        return ownDownloadInfoDao;
    }
}
