/*
 * Writes a UserInfo into the app's UserDatabase by opening it, calling clearUser, then saveUser,
 * then closing it. The two-argument form fills in only the id and type, then hands off to the full
 * form.
 */
package com.dalvavel;

import module.auth.UserInfo;
import module.database.UserDatabase;

import org.robolectric.RuntimeEnvironment;

/** Test helper: the signed-in user that the app keeps in its database. */
final class SavedUser {

    private SavedUser() {
    }

    static UserInfo save(String userId, String userType) {
        UserInfo user = new UserInfo();
        user.userId = userId;
        user.userType = userType;
        return save(user);
    }

    static UserInfo save(UserInfo user) {
        UserDatabase db = UserDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.open();
        db.clearUser();
        db.saveUser(user);
        db.close();
        return user;
    }
}
