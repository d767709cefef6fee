package com.norvarel.framework.web;

public final class R {
    public static final class string {
        public static final int app_name               = 0x7f09006b;
        public static final int error_ssl_cert_invalid = 0x7f0900a7;
    }
}
