/*
 * Starts a DeviceRegistrationTask for the activity held by the enclosing
 * ActivityBase.UserPointsTask. It passes the query and type captured at construction and executes
 * with an empty argument array.
 */
package com.dalvavel;

import module.common.task.DeviceRegistrationTask;

class BackgroundTaskRunnable implements Runnable {
    final ActivityBase.UserPointsTask parent;
    private final String query;

    private final String type;

    BackgroundTaskRunnable(ActivityBase.UserPointsTask userPointsTask, String query, String type) {
        this.parent = userPointsTask;
        this.query = query;
        this.type = type;
    }

    @Override
    public void run() {
        new DeviceRegistrationTask(this.parent.activity, this.query, this.type).execute(new String[0]);
    }
}
