/*
 * Holds permission name strings as compile-time constants, so code can refer to them without
 * repeating the literals.
 */
package com.calsarel.app;

public final class Manifest {
    public static final class permission {
        /**
         * Unlike the other constants here, this value does not begin with this package's name.
         */
        public static final String app = "getui.permission.GetuiService.com.hzlt.app";
        public static final String C2D_MESSAGE = "com.calsarel.app.permission.C2D_MESSAGE";
        public static final String PROCESS_PUSH_MSG = "com.calsarel.app.permission.PROCESS_PUSH_MSG";
        public static final String MESSAGE = "com.calsarel.app.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.calsarel.app.permission.MIPUSH_RECEIVE";
    }
}
