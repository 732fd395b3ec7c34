// Stand-in for ShareSDK cn.sharesdk.framework.Platform (MobSDK not served; share and 3rd-party sign-in are not rebuilt):
// share() reports onError to the listener, and so does authorize() unless a test's own call (signInNextAs) has set
// the platform account that the next sign-in answers.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    /** The account each platform's next sign-in answers (PlatformDb's keys), set only by a test's own call. */
    private static final Map<String, HashMap<String, String>> NEXT_SIGN_IN = new HashMap<>();

    /** A test's own call: the next sign-in with the platform of that name answers this account (unionid, nickname, icon). */
    public static void signInNextAs(String name, String unionid, String nickname, String icon) {
        HashMap<String, String> account = new HashMap<>();
        account.put("unionid", unionid);
        account.put("userID", unionid);
        account.put("nickname", nickname);
        account.put("icon", icon);
        NEXT_SIGN_IN.put(name, account);
    }

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Single sign-on through the platform's app; there is no such client here. */
    public void SSOSetting(boolean disable) {
    }

    /** No share or sign-in client is available in this build, unless a test has set the account of a sign-in. */
    public boolean isClientValid() {
        return NEXT_SIGN_IN.containsKey(name);
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Answers the account a test has set (once), else an error. */
    public void authorize() {
        HashMap<String, String> account = NEXT_SIGN_IN.remove(name);
        if (account == null) {
            fail(ACTION_AUTHORIZING);
        } else if (listener != null) {
            db.values.putAll(account);
            final PlatformActionListener l = listener;
            new Handler(Looper.getMainLooper()).post(() -> l.onComplete(this, ACTION_AUTHORIZING, new HashMap<>(account)));
        }
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    private void fail(int action) {
        final PlatformActionListener l = listener;
        if (l != null) {
            final Throwable error = new UnsupportedOperationException(name + ": share and sign-in service is not available here");
            new Handler(Looper.getMainLooper()).post(() -> l.onError(this, action, error));
        }
    }

    /** What a share carries. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private String url;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
