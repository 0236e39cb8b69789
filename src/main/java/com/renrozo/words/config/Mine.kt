/*
 * Returns fixed values: environment flag 0, the token's preference key, version "1" and a log flag
 * of 0.
 */
package com.renrozo.words.config

class Mine {
    public fun getEnv(): Int {
        return 0
    }

    public fun getTokenName(): String {
        return "M-Token"
    }

    public fun getVersion(): String {
        return "1"; //版本号

    }

    public fun showPrintLog(): Int {
        return 0
    }
}
