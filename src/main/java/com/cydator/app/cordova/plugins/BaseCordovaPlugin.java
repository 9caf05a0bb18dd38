/*
 * Forwards context, message and permission calls to the host's cordova interface, so subclasses
 * can offer these methods without reimplementing them. The cordova field is set when the plugin is
 * initialised, so these calls work only after that.
 */
package com.cydator.app.cordova.plugins;

import android.content.Context;

import org.apache.cordova.CordovaPlugin;

/**
 * 插件基类：插件实现CordovaInterface时，其余方法交给宿主的cordova
 *
 */
public abstract class BaseCordovaPlugin extends CordovaPlugin {

    public Context getContext() {
        return cordova.getContext();
    }

    public Object onMessage(String id, Object data) {
        return cordova.onMessage(id, data);
    }

    /**
     * The plugin argument is passed through, so the permission result goes to that plugin rather
     * than to this one.
     */
    public void requestPermission(CordovaPlugin plugin, int requestCode, String permission) {
        cordova.requestPermission(plugin, requestCode, permission);
    }

    public void requestPermissions(CordovaPlugin plugin, int requestCode, String[] permissions) {
        cordova.requestPermissions(plugin, requestCode, permissions);
    }

    public boolean hasPermission(String permission) {
        return cordova.hasPermission(permission);
    }
}
