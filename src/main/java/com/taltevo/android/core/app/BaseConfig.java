/*
 * Holds the app's build and start settings in one lazily made, process-wide instance. The
 * application gets it through getInstance(Context) and fills it by chaining the setters, each of
 * which returns the same instance, e.g. setDebug(true).setVersionCode(12). Later code reads it
 * through getInstance().
 */
package com.taltevo.android.core.app;

import android.content.Context;

/**
 * The app's build and start settings, filled once by the application and read everywhere.
 */
public class BaseConfig {
    /**
     * Assigned inside the synchronized getInstance(Context); the no-argument getInstance reads it
     * without taking the lock.
     */
    private static BaseConfig sInstance;

    private String applicationId;
    private String buildType;
    private boolean debug;
    private int versionCode;
    private String versionName;
    private String gitRevision;
    private int namespace;
    private boolean aclinkWanglong;
    private boolean aclinkLingling;

    /**
     * The one config; the application fills it at its start.
     */
    public static synchronized BaseConfig getInstance(Context context) {
        // The first call creates the instance under the class lock, so concurrent first calls
        // share one; the context is not read here.
        if (sInstance == null) {
            sInstance = new BaseConfig();
        }
        return sInstance;
    }

    /**
     * The instance the application filled; null before the application starts.
     */
    public static BaseConfig getInstance() {
        // Nothing is created here, so this returns null until getInstance(Context) has run.
        return sInstance;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public BaseConfig setApplicationId(String applicationId) {
        this.applicationId = applicationId;
        return this;
    }

    public String getBuildType() {
        return buildType;
    }

    public BaseConfig setBuildType(String buildType) {
        this.buildType = buildType;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    public BaseConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public BaseConfig setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public BaseConfig setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getGitRevision() {
        return gitRevision;
    }

    public BaseConfig setGitRevision(String gitRevision) {
        this.gitRevision = gitRevision;
        return this;
    }

    public int getNamespace() {
        return namespace;
    }

    public BaseConfig setNamespace(int namespace) {
        this.namespace = namespace;
        return this;
    }

    public boolean isAclinkWanglong() {
        return aclinkWanglong;
    }

    public BaseConfig setAclinkWanglong(boolean aclinkWanglong) {
        this.aclinkWanglong = aclinkWanglong;
        return this;
    }

    public boolean isAclinkLingling() {
        return aclinkLingling;
    }

    public BaseConfig setAclinkLingling(boolean aclinkLingling) {
        this.aclinkLingling = aclinkLingling;
        return this;
    }
}
