/*
 * Background thread that stores the current GCM registration id in the user database, opening and
 * closing the database around that single save and only printing any exception.
 */
package com.dalvavel;

import com.google.android.gcm.GCMRegistrar;

import module.database.UserDatabase;

class GcmRegisterThread extends Thread {
	final ActivityHome.RegisterTask owner;

	GcmRegisterThread(ActivityHome.RegisterTask owner) {
		this.owner = owner;
	}

	public void run() {
		try {
			UserDatabase db = UserDatabase.getInstance(owner.context);
			db.open();
			db.saveRegId(GCMRegistrar.getRegistrationId(owner.context));
			db.close();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
}
