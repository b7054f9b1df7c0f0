/*
 * Holds a dotted three-part version number and decides whether an installed version is older by
 * major or minor number.
 */
package com.selberel.ui.welcome.splash.updateversion

class VersionName(val major: Int, val minor: Int, val patch: Int) {
    constructor(versionNameStr: String) : this(
            major = versionNameStr.split(".")[0].toInt(),
            minor = versionNameStr.split(".")[1].toInt(),
            patch = versionNameStr.split(".")[2].toInt()
    )

    /**
     * Patch is ignored, so 2.3.9 against installed 2.3.1 gives false, while 2.4.0 against
     * installed 2.3.9 gives true.
     */
    fun doesRequireUpdate(installedVersion: VersionName): Boolean {
        return major > installedVersion.major ||
                (major == installedVersion.major && minor > installedVersion.minor)
    }
}
