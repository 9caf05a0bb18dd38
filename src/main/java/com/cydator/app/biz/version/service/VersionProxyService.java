/*
 * Declares one lookup that turns an app version string into a version-check response.
 */
package com.cydator.app.biz.version.service;

import com.cydator.app.biz.version.dataobject.MobileAppVersionResponse;

public interface VersionProxyService {
    MobileAppVersionResponse checkVersion(String version);

}
