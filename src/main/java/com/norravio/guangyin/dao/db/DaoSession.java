/*
 * Holds a single ChatInfoDao over one Database. The constructor clones that DAO's config, gives
 * the clone an identity scope of the requested type, builds the DAO with this session, and
 * registers it for ChatInfo. clear empties that scope.
 */
package com.norravio.guangyin.dao.db;

import com.norravio.guangyin.dao.ChatInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatInfoDaoConfig;

    private final ChatInfoDao chatInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope in this session's own copy rather than in the shared
        // map entry. The map must contain a ChatInfoDao entry, or get returns null and clone
        // throws.
        chatInfoDaoConfig = daoConfigMap.get(ChatInfoDao.class).clone();
        chatInfoDaoConfig.initIdentityScope(type);

        chatInfoDao = new ChatInfoDao(chatInfoDaoConfig, this);

        registerDao(ChatInfo.class, chatInfoDao);
    }
    
    /**
     * Only the identity scope is emptied; stored rows stay, and later loads read them from the
     * database again.
     */
    public void clear() {
        chatInfoDaoConfig.clearIdentityScope();
    }

    public ChatInfoDao getChatInfoDao() {
        return chatInfoDao;
    }

}
