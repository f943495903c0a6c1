package com.galnovio.manager.app;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * The manifest's application: Tinker's loader creates AppLike and hands it the lifecycle.
 */
public class ManagerApplication extends TinkerApplication {

    public ManagerApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.galnovio.manager.app.AppLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
